/*
 * Routes choose-username intents. A typed name is written into the state, and a new delayed check
 * job replaces the old one. Continue invokes the save lambda at once.
 */
package app.chooseusername

import kotlinx.coroutines.launch

/**
 * Handles one intent of the choose-username screen: a typed name replaces the state's name and
 * restarts the delayed availability check (a newer name cancels the pending check); continue
 * saves the name.
 */
internal suspend fun ChooseUsernameViewModel.handleActionJob(intent: UserAction) {
    when (intent) {
        is EnterUsername -> {
            reduceState { copy(username = intent.username) }
            // Cancelling first means only the job for the latest text can still run, so fast
            // typing of "ab" then "abc" checks just "abc".
            usernameCheckJob?.cancel()
            usernameCheckJob = launch(block = DelayedSubmitUsernameLambda(this))
        }
        ClickContinue -> SetUsernameLambda(this).invoke(this)
    }
}
