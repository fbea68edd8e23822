/*
 * On a GoBack action, hands its bio data to the screen result provider, then navigates back.
 */
package app.profile.bio

import app.analytics.ScreenResultProvider
import navigation.Navigator

class SaveUserBioHandler(private val bioSaver: ScreenResultProvider, private val navigator: Navigator) {
  suspend fun handle(state: UserBioAction) {
    // Any action other than GoBack does nothing here.
    when (state) {
      is GoBack -> {
        bioSaver.setResult(state.setUserBioDto)
        navigator.goBack()
      }
    }
  }
}
