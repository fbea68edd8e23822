/*
 * Dispatches each SpoonIntent to a save, a state reduction or an effect. Other SpoonIntent
 * subtypes do nothing, since the when has no else branch.
 */
package zenlatix

import kotlinx.coroutines.launch

suspend fun ZenlaTixViewModel.processIntent(intent: SpoonIntent){
        when(intent){
            is ClickDone->{
                // Launched so the save flow runs without holding up the handling of this intent.
                launch{
                    saveZenlaTix()}


            }
            is SetZenlaTix->{
                reduceState { copy(zenlaTix = intent.zenlaTix) }
            }
            is ClickSkip->{
                emitValue(OpenAllowNotificationScreen)

            }
            is WelnetixTheoryShown->{
                reduceState { copy(showWelnetixTheory = intent.show) }
            }

        }

}
