package gotone.eagle.pos.util.ext

/**
 * Default error callback for launchMain: ignores the throwable.
 */
internal object KotlinExtLaunchMainClosure2 : (Throwable) -> Unit {
    /**
     * Swallows the throwable: nothing is logged, shown or rethrown.
     */
    override fun invoke(throwable: Throwable) {}
}
