package gotone.eagle.pos

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start: the backend replacement and an MQTT broker come up on loopback, Robolectric plays the device: it
 * creates EagleApplication (the manifest's application), launches the launcher Activity pointed at the backend
 * and prints what the screen shows. Run with the command in the README.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @get:Rule
    val app = AppDriver(Broker())

    @Test
    fun start() {
        val activity = app.launch()
        println("== backend ${app.backend.url} ==")
        println("== ${activity.javaClass.simpleName} ==")
        println(AppDriver.screen(activity))
    }
}
