package restriction

// State mapper applied when the join alert request flow starts and when it completes.
object CopyStateMapper : (RestrictionState) -> RestrictionState {
    /**
     * Copies showLoading unchanged, so the result equals the input state.
     */
    override fun invoke(state: RestrictionState): RestrictionState = state.copy(showLoading = state.showLoading)
}
