package app.feed6

private suspend fun PostActionFlow(
    ch: ChannelFlowHolder<String?>,
    viewModel: FeedViewModel,
    event: String
) {
    // Signals the channel before any state change is made.
    ch.signal(Unit)
    // Reset creating post.
    viewModel.reduceState { it.copy(isCreatingPost = false) }
    // Processing events update the pending post, any other event becomes the context.
    if (event.contains("process")) {
        // With no pending post, the event string becomes the first element and the post stays
        // null.
        val post = viewModel.state.value.createPost ?: Pair(event, null)
        val updatedPost = Pair(event, post.second)
        viewModel.reduceState { it.copy(createPost = updatedPost) }
    } else {
        // Any event without "process" in it leaves createPost untouched.
        viewModel.reduceState { it.copy(context = event) }
    }
}
