/*
 * Reduces the view model's state, enabling it from the user storage's day-streak check.
 */
package app.feed6

import app.login.LoginStateReducer

internal suspend fun FeedLoadCoroutine2(viewModel: FeedViewModel) {
    viewModel.reduceState(
        reducer = LoginStateReducer(
            enabled = viewModel.userStorage.checkDayStreak()
        ),
    )
}
