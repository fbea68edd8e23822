package app.feed5

/** The thread's state reducers, run one after another on the main thread (the store's reduceState). */
internal suspend fun PostCommentsViewModel.dispatch(reducer: (ThreadScreenState) -> ThreadScreenState) = reduceState(reducer)

/** A dialog effect for the thread screen (the store's effect channel). */
internal suspend fun PostCommentsViewModel.emit(effect: DialogState) = emitValue(effect)
