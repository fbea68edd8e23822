/*
 * Adapts one-argument callbacks to OnboardingViewModel: one kind reacts to a Boolean, another maps
 * LoginState to a copy holding the model's email.
 */
package app.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Callbacks of the login view model, selected by kind.
internal class ViewModelLambda(
      val owner: OnboardingViewModel,
      val kind: Int,
) : Function1<Any?, Any?> {
   override operator fun invoke(p0: Any?): Any? {
      return when (this.kind) {
         0 -> {
            // A non-Boolean argument throws ClassCastException; the Boolean value itself is
            // ignored.
            p0 as Boolean
            owner.sendIntent(CreateNotification)
            Unit
         }
         1 -> {
            val state = p0 as LoginState
            // Reducer: returns a new state with email taken from the view model, leaving the input
            // unchanged.
            state.copy(email = owner.email)
         }
         else -> {
            p0 as Boolean
            // Runs in viewModelScope, so the check is cancelled when the view model is cleared.
            owner.viewModelScope.launch { checkStateAndAskPermission(owner) }
            Unit
         }
      }
   }
}
