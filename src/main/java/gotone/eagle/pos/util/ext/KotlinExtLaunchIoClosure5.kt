package gotone.eagle.pos.util.ext

/**
 * Default value callback for launchIo: ignores the value.
 */
internal object KotlinExtLaunchIoClosure5 : (Any?) -> Unit {
    /**
     * Discards every value, null included, just as KotlinExtLaunchIoClosure does.
     */
    override fun invoke(value: Any?) {}
}
