package gotone.eagle.pos.util.ext

/**
 * Default value callback for launchMain: ignores the value.
 */
internal object KotlinExtLaunchMainClosure : (Any?) -> Unit {
    /**
     * Empty body: every value passed in is discarded, null included.
     */
    override fun invoke(value: Any?) {}
}
