/*
 * Removes the first suggestion whose id equals channelId from a copy of welnetixSuggestions and
 * reduces state with that copy. A missing id still reduces, with an unchanged list.
 */
package app.profile

internal suspend fun RemoveSocialLinkCoroutine(viewModel: FeedViewModel, channelId: Int) {

    val state = viewModel.state

    val data = state.mutableState.value as ProfileState

    val tempList = (data.welnetixSuggestions ?: listOf()).toMutableList()

    val position = tempList.indexOfFirst {
        it?.id == channelId
    }

    if (position != -1)

        tempList.removeAt(position)

    val bindingReducer = app.profile.StateReducer {
        copy(welnetixSuggestions = tempList)
    }

    viewModel.reduceState(bindingReducer)

}
