/*
 * Re-invokes one of thirty composable branches from a single reusable restart callback. A caller
 * builds a ComposeContentLambda with the values a composable received. When Compose calls
 * invoke(composer, changed), the stored kind picks which composable runs again with those same
 * values. Each branch casts payload and callback2 back to the types its composable expects, so the
 * kind passed to a constructor must agree with the objects stored beside it, or invoke throws
 * ClassCastException. The invisible-member suppression at the top applies to every reference in
 * the file, including the updateChangedFlags import.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.flow

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.aboutyou.AboutYouScreen
import app.account3.MainSettingsState
import app.address.LocationScreen
import app.auth.AuthScreen
import app.chat.actions.InterestState
import app.chat.ui2.ActionDispatcher
import app.dob.EditDobScreen
import app.dto.IceBreakersDto
import app.dto5.NotificationDto
import app.dto3.PeldaBexDto
import app.dto3.IceBreakerPromptDto
import app.dto3.InterestDto
import app.dto3.SocialTypeWiseDto
import app.editname.EditNameScreen
import app.editusername.UpdateUsernameScreen
import app.email.edit.EmailUpdateScreen
import app.email.edit.VerifyEmailScreen
import app.homeaddress2.HomeAddressResultDto
import app.icebreaker.IceBreakersScreen
import app.icebreaker.ScreenContent
import app.ipc.CoroutineLauncher
import app.auth.flow.AltTextContent
import app.layout.LayoutLines
import app.links.UrlHelper
import app.login2.RegistrationScreen
import app.mainsettings.MainSettingsViews
import app.messages.DiscardDialogs
import app.chat.ui.SocialScreenHeader as MessageContentKt
import cafe.adriel.voyager.navigator.Navigator
import app.notifications.settings.NotificationSettingsScreen
import app.onboarding3.EditPasswordScreen
import app.profile.bio.BioScreen
import app.profile.bio.ScreenContent
import app.pronouns.PronounsScreen as ItemEvent
import app.auth.flow.ListRows as StringResources
import cafe.adriel.voyager.core.screen.Screen
import app.auth.flow.ListRows as TypeUtils
import app.auth.flow.ListRows as AddressSection
import app.widgets.ResponseUtils
import profile.edit.ItemClick as IntentThunk
import zenlatix.ZenlaTixScreen
import zenlatix.Content

/**
 * Recomposition callback shared by several composables; [kind] selects which one
 * is invoked again with the captured [payload], [callback2] and [flag].
 */
class ComposeContentLambda : Function2<Composer, Int, Unit> {
    /**
     * Branch selector read only in invoke: 0 to 28 each pick a specific composable, and any other
     * value, negative ones included, falls through to the discard-changes dialog.
     */
    val kind: Int
    /**
     * First argument handed to the chosen composable; depending on kind it is a screen, a DTO, a
     * state object, a String, a Modifier, a Navigator (kind 19) or the cancel lambda (default
     * branch).
     */
    val payload: Any?
    val callback2: Any?
    val flag: Boolean
    /**
     * Changed flags captured from the original call; invoke ORs in 1 before every re-invocation,
     * so a captured 6 is forwarded as 7 and then passed through updateChangedFlags.
     */
    val changedBits: Int

    /**
     * Suits kinds 1, 9, 10, 20, 22 to 24 and 26 to 28, where payload is a Screen and callback2 the
     * Navigator; nothing here checks the kind against the screen's class, so a mismatch only shows
     * up as a ClassCastException in invoke.
     */
    constructor(screen: Screen, navigator: Navigator, flag: Boolean, changedBits: Int, kind: Int) {
        this.kind = kind
        this.payload = screen
        this.callback2 = navigator
        this.flag = flag
        this.changedBits = changedBits
    }

    /**
     * Generic form taking payload before flag; it stores the same four values as the flag-first
     * constructor below, and Kotlin picks between the two by where the Boolean sits in the call.
     */
    constructor(payload: Any?, flag: Boolean, callback: Any?, changedBits: Int, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.flag = flag
        this.callback2 = callback
        this.changedBits = changedBits
    }

    /**
     * Fixes kind to 21, matching the branch that reads payload as MainSettingsState and callback2
     * as the settings dispatcher, so callers cannot pick a mismatching kind.
     */
    constructor(flag: Boolean, callback: ActionDispatcher, payload: MainSettingsState, changedBits: Int) {
        this.kind = 21
        this.flag = flag
        this.callback2 = callback
        this.payload = payload
        this.changedBits = changedBits
    }

    /**
     * Generic form with flag first; for the same values it yields exactly the fields the
     * payload-first constructor does.
     */
    constructor(flag: Boolean, payload: Any?, callback: Any?, changedBits: Int, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.payload = payload
        this.callback2 = callback
        this.changedBits = changedBits
    }

    /**
     * Re-runs the composable chosen by kind inside composer. The changed argument Compose passes
     * in is not read; only the changedBits captured at construction are forwarded, together with
     * the stored payload, callback2 and flag.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val payload = payload as IceBreakersDto
                @Suppress("UNCHECKED_CAST")
                val callback = callback2 as (Any?) -> Unit
                // Bit 0 is forced on before updateChangedFlags, so the stored flags are never
                // forwarded with that bit clear; the same expression repeats in every branch
                // below.
                val i1 = updateChangedFlags(changedBits or 1)
                ResponseUtils.IceBreakersItem(flag, payload, callback, composer, i1)
            }

            1 -> {
                val screen = payload as IceBreakersScreen
                val navigator = callback2 as Navigator
                // Screen branches take the flags and composer first and the navigator and flag
                // last, the reverse of the item branches, which take composer and flags at the
                // end.
                screen.ScreenContent(updateChangedFlags(changedBits or 1), composer, navigator, flag)
            }

            2 -> {
                val state = payload as InterestState
                @Suppress("UNCHECKED_CAST")
                val callback = callback2 as (Any?) -> Unit
                val i1 = updateChangedFlags(changedBits or 1)
                CoroutineLauncher.InterestContent(state, flag, callback as IceBreakerPrompt, composer, i1)
            }

            3 -> {
                val payload = payload as NotificationDto
                @Suppress("UNCHECKED_CAST")
                val callback = callback2 as (Any?, Any?, Any?) -> Unit
                val i1 = updateChangedFlags(changedBits or 1)
                // Kind 3 is the only branch whose callback takes three arguments; a one-argument
                // lambda stored under this kind fails on the cast above.
                ResponseUtils.NotificationItem(payload, flag, callback, composer, i1)
            }

            4 -> {
                val notification = payload as NotificationDto
                val callback = callback2 as (NotificationDto) -> Unit
                val i1 = updateChangedFlags(changedBits or 1)
                // Kinds 3 and 4 both carry a NotificationDto but route to different composables: 3
                // to the item with a three-argument callback, 4 to the reactions row, whose
                // callback receives the notification itself.
                AddressSection.NotificationReactions(notification, flag, callback, composer, i1)
            }

            5 -> {
                val screen = payload as RegistrationScreen
                @Suppress("UNCHECKED_CAST")
                val callback = callback2 as (Any?) -> Unit
                val i1 = updateChangedFlags(changedBits or 1)
                screen.Content(flag, callback as IceBreakerPrompt, composer, i1)
            }

            6 -> {
                val screen = payload as ZenlaTixScreen
                @Suppress("UNCHECKED_CAST")
                val callback = callback2 as (Any?) -> Unit
                val i1 = updateChangedFlags(changedBits or 1)
                screen.Content(flag, callback as IceBreakerPrompt, composer, i1)
            }

            7 -> {
                val screen = payload as AuthScreen
                @Suppress("UNCHECKED_CAST")
                val callback = callback2 as (Any?) -> Unit
                val i1 = updateChangedFlags(changedBits or 1)
                screen.Content(flag, callback, composer, i1)
            }

            8 -> {
                val itemEvent = payload as ItemEvent
                @Suppress("UNCHECKED_CAST")
                val callback = callback2 as () -> Unit
                val i1 = updateChangedFlags(changedBits or 1)
                itemEvent.Content(flag, callback, composer, i1)
            }

            9 -> {
                val screen = payload as AboutYouScreen
                val navigator = callback2 as Navigator
                screen.ScreenContent(updateChangedFlags(changedBits or 1), composer, navigator, flag)
            }

            10 -> {
                val screen = payload as LocationScreen
                val navigator = callback2 as Navigator
                screen.ScreenContent(updateChangedFlags(changedBits or 1), composer, navigator, flag)
            }

            11 -> {
                val dto = payload as HomeAddressResultDto
                @Suppress("UNCHECKED_CAST")
                val callback = callback2 as (Any?) -> Unit
                val i1 = updateChangedFlags(changedBits or 1)
                LayoutLines.HomeAddressItem(flag, dto, callback, composer, i1)
            }

            12 -> {
                val payload = payload as String
                @Suppress("UNCHECKED_CAST")
                val callback = callback2 as (Any?) -> Unit
                val i1 = updateChangedFlags(changedBits or 1)
                // Kind 12 stores a String payload, which this call receives after composer rather
                // than first.
                CoroutineLauncher.AltTextContent(i1, callback as IceBreakerPrompt, composer, payload, flag)
            }

            13 -> {
                val modifier = payload as Modifier
                @Suppress("UNCHECKED_CAST")
                val callback = callback2 as () -> Unit
                // Kind 13 is the only branch whose payload is a Modifier, and here the flag is
                // passed last.
                StringResources.ClickableItem(updateChangedFlags(changedBits or 1), composer, modifier, callback, flag)
            }

            14 -> {
                val dto = payload as PeldaBexDto
                @Suppress("UNCHECKED_CAST")
                val callback = callback2 as () -> Unit
                val i1 = updateChangedFlags(changedBits or 1)
                ResponseUtils.PeldaBexItem(dto, flag, callback, composer, i1)
            }

            15 -> {
                val payload = payload as String
                @Suppress("UNCHECKED_CAST")
                val callback = callback2 as () -> Unit
                val i1 = updateChangedFlags(changedBits or 1)
                ResponseUtils.PronounItem(payload, flag, callback as IntentThunk, composer, i1)
            }

            16 -> {
                val interest = payload as InterestDto
                @Suppress("UNCHECKED_CAST")
                val callback = callback2 as () -> Unit
                val i1 = updateChangedFlags(changedBits or 1)
                UrlHelper.InterestItem(interest, flag, callback, composer, i1)
            }

            17 -> {
                val dto = payload as IceBreakerPromptDto
                @Suppress("UNCHECKED_CAST")
                val callback = callback2 as (Any?) -> Unit
                val i1 = updateChangedFlags(changedBits or 1)
                LayoutLines.IceBreakerPromptItem(dto, flag, callback, composer, i1)
            }

            18 -> {
                val social = payload as SocialTypeWiseDto
                @Suppress("UNCHECKED_CAST")
                val callback = callback2 as (Any?) -> Unit
                val i1 = updateChangedFlags(changedBits or 1)
                TypeUtils.SocialItem(social, flag, callback, composer, i1)
            }

            19 -> {
                val payload = payload as Navigator
                val callback = callback2 as String
                val i1 = updateChangedFlags(changedBits or 1)
                // In kind 19 the roles are swapped: payload holds the Navigator and callback2 a
                // String, so whoever builds this kind must store them that way round.
                MessageContentKt.SocialContent(flag, payload, callback, composer, i1)
            }

            20 -> {
                val screen = payload as BioScreen
                val navigator = callback2 as Navigator
                screen.ScreenContent(updateChangedFlags(changedBits or 1), composer, navigator, flag)
            }

            21 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = callback2 as (Any?) -> Unit
                val state = payload as MainSettingsState
                val i1 = updateChangedFlags(changedBits or 1)
                // The callback cast to a one-argument function above is cast again to the
                // dispatcher type this composable expects, with state passed after it.
                MainSettingsViews.MainSettingsContent(flag, callback as ActionDispatcher, state, composer, i1)
            }

            22 -> {
                val screen = payload as NotificationSettingsScreen
                val navigator = callback2 as Navigator
                screen.ScreenContent(updateChangedFlags(changedBits or 1), composer, navigator, flag)
            }

            23 -> {
                val screen = payload as EditDobScreen
                val navigator = callback2 as Navigator
                screen.ScreenContent(updateChangedFlags(changedBits or 1), composer, navigator, flag)
            }

            24 -> {
                val screen = payload as EmailUpdateScreen
                val navigator = callback2 as Navigator
                screen.ScreenContent(updateChangedFlags(changedBits or 1), composer, navigator, flag)
            }

            25 -> {
                val screen = payload as VerifyEmailScreen
                @Suppress("UNCHECKED_CAST")
                val callback = callback2 as (Any?) -> Unit
                val i1 = updateChangedFlags(changedBits or 1)
                // Kind 25 is the email screen that takes a value callback rather than a Navigator,
                // so it goes through the generic constructors, not the Screen one.
                screen.Content(flag, callback, composer, i1)
            }

            26 -> {
                val screen = payload as EditNameScreen
                val navigator = callback2 as Navigator
                screen.ScreenContent(updateChangedFlags(changedBits or 1), composer, navigator, flag)
            }

            27 -> {
                val screen = payload as EditPasswordScreen
                val navigator = callback2 as Navigator
                screen.ScreenContent(updateChangedFlags(changedBits or 1), composer, navigator, flag)
            }

            28 -> {
                val screen = payload as UpdateUsernameScreen
                val navigator = callback2 as Navigator
                screen.ScreenContent(updateChangedFlags(changedBits or 1), composer, navigator, flag)
            }

            else -> {
                // Every kind outside 0 to 28 lands here; both stored values must be no-argument
                // lambdas, payload acting as the cancel action and callback2 as the discard
                // action.
                val onCancelClicked = payload as () -> Unit
                val onDiscardClicked = callback2 as () -> Unit
                val i1 = updateChangedFlags(changedBits or 1)
                DiscardDialogs.DiscardChangesDialog(flag, onCancelClicked, onDiscardClicked, composer, i1)
            }
        }
    }
}
