package gotone.eagle.pos.ui.vm

// Ignores the returned count.
internal object ChangePswViewModelGetSmsCodeCountClosure : (Int) -> Unit {
    /**
     * One shared instance is enough because this handler holds no state.
     */
    override fun invoke(it: Int) {}
}
