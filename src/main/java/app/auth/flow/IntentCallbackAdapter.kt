/*
 * Turns raw values from UI controls into intent objects. A composable hands an
 * IntentCallbackAdapter a value, and the stored kind decides how that value is cast and which
 * intent wraps it before onIntent receives it. Because one class serves many controls, the kind
 * chosen at construction must match both the value type the control delivers and what the
 * receiving handler accepts; a mismatch fails as a ClassCastException on the first call. All
 * branches except kind 3 return Unit and drop onIntent's result.
 */
package app.auth.flow

import app.aboutyou.IamOptionName
import app.aboutyou.SelectIamTypeIntent
import app.auth.EnterCode
import app.chat.actions.EnterSearchIntent
import app.chooseusername.EnterUsername
import app.dto.IceBreakersDto
import app.login.EnterPassword
import app.login2.EnterConfirmPassword
import app.login2.EnterPassword as LoginEnterPassword
import app.notification.ActionWrapper
import app.notifications.permission.ClickTurnOnNotification
import app.preference.SelectIamType as PreferenceSelectIamTypeIntent
import app.preference.SetShowThisOnMyProfile as ToggleChanged
import app.profile.ClickOnReportUser
import app.profile.ClickOnUnBlockUser
import app.profile.ShowAltText
import app.profile.ShowReportOptions
import app.profile.ShowUserBlockAlert
import app.pronouns.EnterName as EnterNameEffect
import profile.edit.EnableDisplaySetting as EnabledChanged
import profile.edit.ChangeProfileSetting as SelectedChanged
import profile.edit.ToggleVisibility as VisibleChanged

/**
 * Wraps a value callback: [kind] selects which intent the value is turned into
 * before it is passed to [onIntent].
 */
class IntentCallbackAdapter(
    private val kind: Int,
    private val onIntent: (Any?) -> Any?,
) : (Any?) -> Any? {
    /**
     * Several kinds share a body: 5 to 7, 15 to 17, and 27 and 28 together with every unlisted
     * kind, so different kinds can produce identical intents.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val iceBreakersDto = p1 as IceBreakersDto
                onIntent(ClickOnIceBreaker(iceBreakersDto))
                Unit
            }

            1 -> {
                val search = p1 as String
                onIntent(EnterSearchIntent(search))
                Unit
            }

            2 -> {
                val password = p1 as String
                onIntent(EnterPassword(password))
                Unit
            }

            // Kind 3 ignores p1 and does not call onIntent; it returns a new ActionWrapper around
            // onIntent, so the caller gets back an object instead of Unit.
            3 -> {
                ActionWrapper(onIntent)
            }

            4 -> {
                val turnOn = p1 as Boolean
                // Only true sends ClickTurnOnNotification; false produces no intent at all.
                if (turnOn) {
                    onIntent(ClickTurnOnNotification)
                }
                Unit
            }

            5, 6, 7 -> {
                val iamType = p1 as String
                onIntent(PreferenceSelectIamTypeIntent(iamType))
                Unit
            }

            8 -> {
                val enable = p1 as Boolean
                onIntent(ToggleChanged(enable))
                Unit
            }

            9 -> {
                val username = p1 as String
                onIntent(EnterUsername(username))
                Unit
            }

            10 -> {
                val password = p1 as String
                onIntent(LoginEnterPassword(password))
                Unit
            }

            11 -> {
                val confirmPassword = p1 as String
                onIntent(EnterConfirmPassword(confirmPassword))
                Unit
            }

            12 -> {
                val code = p1 as String
                onIntent(EnterCode(code))
                Unit
            }

            13 -> {
                val email = p1 as String
                // Kinds 13, 21 and 22 forward the raw value without wrapping it, so onIntent must
                // accept a bare String or Boolean for them.
                onIntent(email)
                Unit
            }

            14 -> {
                val name = p1 as String
                onIntent(EnterNameEffect(name))
                Unit
            }

            15, 16, 17 -> {
                val iamType = p1 as String
                // The label is uppercased with Kotlin's locale-independent uppercase() and spaces
                // become underscores before valueOf, so "open to all" becomes "OPEN_TO_ALL"; a
                // label with no matching constant makes valueOf throw IllegalArgumentException.
                onIntent(SelectIamTypeIntent(IamOptionName.valueOf(iamType.uppercase().replace(' ', '_'))))
                Unit
            }

            18 -> {
                val authState = p1 as Boolean
                onIntent(EnabledChanged(authState))
                Unit
            }

            19 -> {
                val enabled = p1 as Boolean
                onIntent(VisibleChanged(enabled))
                Unit
            }

            20 -> {
                val enabled = p1 as Boolean
                onIntent(SelectedChanged(enabled))
                Unit
            }

            21 -> {
                val show = p1 as Boolean
                onIntent(show)
                Unit
            }

            22 -> {
                val show = p1 as Boolean
                onIntent(show)
                Unit
            }

            23 -> {
                // Kinds 23 and 24 ignore p1 entirely and always send their show request with true.
                onIntent(ShowUserBlockAlert(true))
                Unit
            }

            24 -> {
                onIntent(ShowReportOptions(true))
                Unit
            }

            25 -> {
                // Cast to Int, so the caller must pass an Int id; a Long or String here throws
                // ClassCastException.
                val userId = p1 as Int
                onIntent(ClickOnUnBlockUser(userId))
                Unit
            }

            26 -> {
                val reportMsg = p1 as String
                onIntent(ClickOnReportUser(reportMsg))
                Unit
            }

            27, 28 -> {
                val todo = p1 as String
                // Kinds 27, 28 and any other unlisted kind wrap the String as alt text with the
                // show flag set to true.
                onIntent(ShowAltText(true, todo))
                Unit
            }

            else -> {
                val todo = p1 as String
                onIntent(ShowAltText(true, todo))
                Unit
            }
        }
}
