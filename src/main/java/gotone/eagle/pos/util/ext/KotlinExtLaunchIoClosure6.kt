package gotone.eagle.pos.util.ext

/**
 * Default error callback for launchIo: ignores the throwable.
 */
internal object KotlinExtLaunchIoClosure6 : (Throwable) -> Unit {
    /**
     * Swallows the throwable without logging, just as KotlinExtLaunchIoClosure2 does.
     */
    override fun invoke(throwable: Throwable) {}
}
