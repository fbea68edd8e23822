/*
 * Turns a zero-argument callback into one fixed intent for onIntent, so one class serves buttons
 * from the login, preference, match, notification, image-picker, guideline, auth and pronoun
 * packages. The kind is fixed at construction, and each invocation sends exactly one intent and
 * returns Unit.
 */
package app.login

import restriction.ClickBack
import app.preference.ClickNext
import app.match.ClearErrors
import app.match.ClickNotify
import app.notification.PullRefreshing
import app.imagepicker.events.ToggleImagePicker
import app.preference.SelectAlly as SelectAllyIntent
import app.preference.ClickNext as ClickNextIntent
import app.login2.ShowAlreadyRegistered
import app.login2.ClickLoginAccount
import app.login2.SelectTermsCondition
import app.login2.SelectReceiveEmail
import app.guidelines.GuidelineAction.AcceptGuidelines
import app.guidelines.GuidelineAction.ClickLetsGo
import zenlatix.WelnetixTheoryShown as ToggleSpoon
import zenlatix.ClickSkip
import zenlatix.ClickDone
import zenlatix.SetZenlaTix
import app.auth.ToggleSendCode
import app.auth.ClickSendCodeAgain
import app.pronouns.ShowDobNote
import app.pronouns.SelectPronoun

// Sends a fixed intent to the screen's intent handler, selected by kind.
internal class IntentDispatchLambda(
      val onIntent: Function1<Any?, Any?>,
      val kind: Int,
) : Function0<Any?> {
   /**
    * The kind picks a fixed intent; any kind outside 0 to 28 sends ShowDobNote(true), so
    * adding a case must not reuse that fallback by accident.
    */
   override operator fun invoke(): Any? {
      when (this.kind) {
         // Kinds 0 and 1 both send the same ShowDialog(false).
         0 -> onIntent.invoke(ShowDialog(false))
         1 -> onIntent.invoke(ShowDialog(false))
         // ClickNextIntent at kind 10 is only an import alias of this ClickNext, so kinds 2 and 10
         // send the same object.
         2 -> onIntent.invoke(ClickNext)
         3 -> onIntent.invoke(ClickBack)
         4 -> onIntent.invoke(ClearErrors)
         5 -> onIntent.invoke(ClickNotify)
         6 -> onIntent.invoke(PullRefreshing(true))
         // Kinds 7 and 8 are the open and close forms of one toggle intent.
         7 -> onIntent.invoke(ToggleImagePicker(isImagePickerOn = true))
         8 -> onIntent.invoke(ToggleImagePicker(isImagePickerOn = false))
         9 -> onIntent.invoke(SelectAllyIntent)
         10 -> onIntent.invoke(ClickNextIntent)
         11 -> onIntent.invoke(ShowAlreadyRegistered(false))
         12 -> onIntent.invoke(ClickLoginAccount)
         13 -> onIntent.invoke(SelectTermsCondition)
         14 -> onIntent.invoke(SelectReceiveEmail)
         15 -> onIntent.invoke(AcceptGuidelines)
         16 -> onIntent.invoke(ClickLetsGo)
         // ToggleSpoon is an import alias of WelnetixTheoryShown; kind 17 sends false and kind 19
         // sends true.
         17 -> onIntent.invoke(ToggleSpoon(false))
         18 -> onIntent.invoke(ClickSkip)
         19 -> onIntent.invoke(ToggleSpoon(true))
         20 -> onIntent.invoke(ClickDone)
         // Kinds 21 to 23 each send one of three preset text values through SetZenlaTix.
         21 -> onIntent.invoke(SetZenlaTix(zenlaTix = "No spoons to give"))
         22 -> onIntent.invoke(SetZenlaTix(zenlaTix = "Running low"))
         23 -> onIntent.invoke(SetZenlaTix(zenlaTix = "Full of spoons"))
         // Kinds 24 and 25 differ only in the isTypingVerificationCode flag.
         24 -> onIntent.invoke(ToggleSendCode(isTypingVerificationCode = false))
         25 -> onIntent.invoke(ToggleSendCode(isTypingVerificationCode = true))
         26 -> onIntent.invoke(ClickSendCodeAgain)
         // Kind 27 is the false form of the fallback's ShowDobNote(true).
         27 -> onIntent.invoke(ShowDobNote(false))
         28 -> onIntent.invoke(SelectPronoun(false))
         else -> onIntent.invoke(ShowDobNote(true))
      }
      // Whatever onIntent returns is dropped; the caller always gets Unit.
      return Unit
   }
}
