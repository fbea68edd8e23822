package restriction

// State mapper applied when the join alert request flow starts (showLoading true) and when it
// completes (false).
class CopyStateMapper(private val showLoading: Boolean) : (RestrictionState) -> RestrictionState {
    override fun invoke(state: RestrictionState): RestrictionState = state.copy(showLoading = showLoading)
}
