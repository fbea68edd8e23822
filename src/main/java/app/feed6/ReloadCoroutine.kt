/*
 * Reduces the state with StateUpdater kind 1, which stores the current scroll position.
 */
package app.feed6

suspend fun FeedViewModel.reload(){
        this.reduceState(StateUpdater(this, 1));
}
