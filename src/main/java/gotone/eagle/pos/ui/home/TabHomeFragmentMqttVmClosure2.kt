/*
 * Looks up MqttViewModel through the appViewModelProvider held by EagleApplication, so the view
 * model comes from the application, not from a single screen.
 */
package gotone.eagle.pos.ui.home

import gotone.eagle.pos.EagleApplication
import gotone.eagle.pos.ui.vm.MqttViewModel
import gotone.eagle.pos.util.AppUtils

import java.util.Objects

@Suppress("unused")
internal object TabHomeFragmentMqttVmClosure2 : Function0<MqttViewModel> {
    override fun invoke(): MqttViewModel {
        // If the application context is not an EagleApplication, the safe cast gives null and
        // requireNonNull throws a NullPointerException carrying the given message.
        return Objects.requireNonNull<EagleApplication>(
            AppUtils.getContext().applicationContext as? EagleApplication,
            "用法不对"
        )
            .appViewModelProvider
            .get(MqttViewModel::class.java)
    }
}
