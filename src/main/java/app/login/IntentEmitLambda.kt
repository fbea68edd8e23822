/*
 * Turns a captured nullable string into one callback call, either passed raw or wrapped in a
 * create-account, profile-edit or filter intent, chosen by a kind fixed at construction.
 */
package app.login

import profile.edit.ClickOnInstagram
import profile.edit.ClickOnTiktok
import profile.edit.ShowImageAction
import profile.edit.ShowChooseImageOptionPopup
import app.feed6.SelectFilter

// Passes a captured string, or an intent built from it, to the callback, selected by kind.
internal class IntentEmitLambda(
      val kind: Int,
      val value: String?,
      val onIntent: Function1<Any?, Any?>,
) : Function0<Any?> {
   override operator fun invoke(): Any? {
      when (this.kind) {
         // Every kind except 1 and 2, including the else branch, requires a non-null value; null
         // throws NullPointerException.
         0 -> onIntent.invoke(ClickCreateAccount(`value`!!))
         // Only kinds 1 and 2 accept null, replacing it before building the intent.
         1 -> onIntent.invoke(ClickOnInstagram(value ?: ""))
         2 -> onIntent.invoke(ClickOnTiktok(value ?: ""))
         // The value must parse as a decimal Int, for example "2" gives imagePosition 2; otherwise
         // toInt throws NumberFormatException.
         3 -> onIntent.invoke(ShowImageAction(isShow = true, imagePosition = `value`!!.toInt()))
         4 -> onIntent.invoke(ShowChooseImageOptionPopup(isShow = true, imagePosition = `value`!!.toInt()))
         // Kinds 5 to 8 pass the raw string itself, not an intent.
         5 -> onIntent.invoke(`value`!!)
         6 -> onIntent.invoke(`value`!!)
         7 -> onIntent.invoke(`value`!!)
         8 -> onIntent.invoke(`value`!!)
         else -> onIntent.invoke(SelectFilter(`value`!!))
      }
      return Unit
   }
}
