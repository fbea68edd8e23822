/*
 * Replays one of many composable calls from a single restartable callback object. Each instance
 * stores a case number, four captured values and an Int of change flags, and invoke switches on
 * the case number to call the matching composable again with those values. Several constructors
 * fill the same six fields in different parameter orders, and two of them fix the case number
 * themselves. The captured values are held as Any? and cast back only inside invoke, so a case
 * number paired with values of the wrong types fails there with a ClassCastException, not at
 * construction.
 */
package app.auth.flow

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import W.ComposerKt
import app.chat.callbacks.StateIntentAction
import app.chat.messages.MessageActions
import app.chat.messages.MessageScreenViewModel
import app.chat.ui2.ActionDispatcher
import app.dob.EditDobScreen
import app.dob.EditDobScreenState
import app.editname.EditNameScreen
import app.editname.EditNameScreenState
import app.email.edit.EditEmailScreenState
import app.email.edit.EmailUpdateScreen
import app.email.edit.VerifyEmailScreen
import app.peldabex.ui.PeldaBexScreen
import app.peldabex.ui.HealthState
import app.ipc.CoroutineLauncher
import app.login.LoginScreen
import app.dto5.NotificationDto
import app.notification.BackgroundType
import app.notifications.settings.NotificationSettingsScreen
import app.notifications.settings.NotificationState
import app.onboarding3.EditPasswordScreen
import app.onboarding3.EditPasswordScreenState
import app.list.HealthTagsScreen
import app.list.SupportState
import app.pronoun.PronounScreen
import app.pronoun.PronounScreenState
import app.profile.ProfileState
import app.accountsettings.AccountComponents
import app.accountsettings.PersonalDetailState
import app.attachment.picker.ProfileBannerState
import blockeduser.BlockedUserScreenState
import blockeduser.BlockedUser
import app.dto3.PeldaBexDto
import app.dto3.InterestDto
import app.dto3.SocialTypeWiseDto as PersonalSocialTypeWiseDto
import app.banner.DefaultBannerDto
import cafe.adriel.voyager.navigator.Navigator
import app.auth.flow.ListRows as ButtonKt
import app.auth.flow.ListRows as UrlHelper
import app.auth.flow.ListRows as ResultKt
import app.auth.flow.ListRows as FetchItemRequest
import kotlin.jvm.functions.Function2

/** The intent callback that the composables below take, untyped in the compiled form. */
typealias IceBreakerPrompt = (Any?) -> Unit

/**
 * Recomposition callback shared by several composables; [cases] selects the one that is called again.
 */
class ComposeLambdaDispatcher private constructor(
    @JvmField val cases: Int, @JvmField val captured1: Any?, @JvmField val captured2: Any?, @JvmField val captured3: Boolean, @JvmField val captured4: Any?, @JvmField val captured5: Int
) :
        Function2<Composer, Int, Unit> {

    /**
     * Always produces case 5 (BannerActions); its parameter order matches the primary constructor,
     * so each argument lands in the field of the same name.
     */
    constructor(
        captured1: IceBreakerPrompt, captured2: ProfileBannerState, captured3: Boolean, captured4: Navigator, captured5: Int
    ) : this(5, captured1, captured2, captured3, captured4, captured5)

    /**
     * Implements Function2 so an instance can stand wherever a (Composer, Int) -> Unit is
     * expected; the changed argument is never read, and every flag value passed on comes from
     * captured5.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Cases 0 through 23 are matched explicitly; any other value, including a negative one,
        // falls to the else branch and renders the PeldaBexScreen tag list.
        when (cases) {
            // Expects captured2 to be a HomeLocation, captured4 a Navigator and captured1 a
            // callback; here the Boolean goes first in the call.
            0 -> {
                // Each branch that passes flags ORs captured5 with 0x1 first, setting its lowest
                // bit: captured5 = 6 (binary 110) becomes 7 before ComposerKt.updateChangedFlags
                // sees it, while 7 stays 7.
                ResponseUtils.HomeLocationScreen(
                    captured3,
                    captured2 as HomeLocation,
                    captured4 as Navigator,
                    captured1 as IceBreakerPrompt,
                    composer,
                    ComposerKt.updateChangedFlags(
                        captured5 or 0x1
                    )
                )
            }

            // captured2 is the LoginScreen receiver; the flags come first and the Boolean last,
            // and captured4 must be a String or the cast fails.
            1 -> {
                (captured2 as LoginScreen).showAccountNotExist(
                    ComposerKt.updateChangedFlags(
                        captured5 or 0x1
                    ),
                    captured1 as IceBreakerPrompt,
                    composer,
                    captured4 as String,
                    captured3
                )
            }

            // The cast to (Any?) -> Unit checks only that captured1 is a one-argument function,
            // because of type erasure; a mismatched parameter type would fail later, inside the
            // callback.
            2 -> {
                ChatBottomSheet
                    .NotificationItem(
                        captured2 as NotificationDto,
                        captured3,
                        captured4 as BackgroundType,
                        captured1 as (Any?) -> Unit,
                        composer,
                        ComposerKt.updateChangedFlags(
                            captured5 or 0x1
                        )
                    )
            }

            // The cast to List<DefaultBannerDto> checks only that captured4 is a List, so a list
            // of other elements passes here and fails when ProfileBannerList reads an element.
            3 -> {
                BannerComponents.ProfileBannerList(
                    captured2 as ProfileBannerState,
                    captured3,
                    captured4 as List<DefaultBannerDto>,
                    captured1 as IceBreakerPrompt,
                    composer,
                    ComposerKt.updateChangedFlags(
                        captured5 or 0x1
                    )
                )
            }

            // Here captured2 must be the Bitmap and captured4 the ProfileBannerState, the reverse
            // of cases 3 and 5, so the constructor call must place them in that order.
            4 -> {
                BannerComponents.BannerImage(
                    captured2 as Bitmap,
                    captured4 as ProfileBannerState,
                    captured3,
                    captured1 as IceBreakerPrompt,
                    composer,
                    ComposerKt.updateChangedFlags(
                        captured5 or 0x1
                    )
                )
            }

            // The case built by the five-argument constructor above; captured1 is passed first.
            5 -> {
                BannerComponents.BannerActions(
                    captured1 as IceBreakerPrompt,
                    captured2 as ProfileBannerState,
                    captured3,
                    captured4 as Navigator,
                    composer,
                    ComposerKt.updateChangedFlags(
                        captured5 or 0x1
                    )
                )
            }

            // Takes the same roles as case 5 (state, Boolean, callback, Navigator), with captured2
            // holding a ProfileState.
            6 -> {
                CoroutineLauncher.ProfileContent(
                    captured2 as ProfileState,
                    captured3,
                    captured1 as IceBreakerPrompt,
                    captured4 as Navigator,
                    composer,
                    ComposerKt.updateChangedFlags(
                        captured5 or 0x1
                    )
                )
            }

            // captured4 must be a zero-argument function and captured1 a StateIntentAction.
            7 -> {
                UrlHelper.InterestChip(
                    captured2 as InterestDto, captured3, captured4 as () -> Unit, captured1 as StateIntentAction, composer,
                    ComposerKt.updateChangedFlags(captured5 or 0x1)
                )
            }

            // captured4 is cast to ArrayList, so a List of another implementation fails this cast
            // even when its elements are correct.
            8 -> {
                FetchItemRequest.SocialTypeSection(
                    captured2 as String,
                    captured4 as ArrayList<PersonalSocialTypeWiseDto>,
                    captured3,
                    captured1 as (Any?) -> Unit,
                    composer, ComposerKt.updateChangedFlags(captured5 or 0x1)
                )
            }

            // Same shape as case 7, but captured2 is a plain String rather than a DTO.
            9 -> {
                ButtonKt.PronounRow(
                    captured2 as String, captured3, captured4 as () -> Unit, captured1 as StateIntentAction, composer,
                    ComposerKt.updateChangedFlags(captured5 or 0x1)
                )
            }

            // Both captured1 and captured4 must be zero-argument functions; in most other cases
            // captured1 takes an argument or is a dispatcher.
            10 -> {
                ButtonKt.SupportNeedChip(
                    captured2 as PeldaBexDto,
                    captured3,
                    captured4 as () -> Unit,
                    captured1 as () -> Unit,
                    composer,
                    ComposerKt.updateChangedFlags(
                        captured5 or 0x1
                    )
                )
            }

            // captured2 is the PronounScreen receiver and captured4 its state.
            11 -> {
                (captured2 as PronounScreen).PronounList(
                    captured4 as PronounScreenState,
                    captured3,
                    captured1 as IceBreakerPrompt,
                    composer,
                    ComposerKt
                        .updateChangedFlags(captured5 or 0x1)
                )
            }

            // Reads only captured2, captured3 and captured5; the dedicated three-argument
            // constructor builds this case.
            12 -> {
                ResultKt
                    .GroupHeader(
                        captured2 as String,
                        captured3,
                        composer,
                        ComposerKt
                            .updateChangedFlags(captured5 or 0x1)
                    )
            }

            // Built by the dedicated constructor that types each value as this call casts it.
            13 -> {
                blockeduser.BlockedUserBody(
                    captured3,
                    captured4 as Navigator,
                    captured2 as BlockedUserScreenState,
                    captured1 as ActionDispatcher,
                    composer,
                    ComposerKt.updateChangedFlags(
                        captured5 or 0x1
                    )
                )
            }

            // Both callbacks take a BlockedUser; after erasure each cast only checks for a
            // one-argument function.
            14 -> {
                blockeduser
                    .BlockedUserItem(
                        captured2 as BlockedUser,
                        captured3,
                        captured1 as ((BlockedUser) -> Unit),
                        captured4 as ((BlockedUser) -> Unit), composer,
                        ComposerKt
                            .updateChangedFlags(captured5 or 0x1)
                    )
            }

            // The receiver screen is in captured2, the state in captured4 and an ActionDispatcher
            // in captured1.
            15 -> {
                (captured2 as NotificationSettingsScreen).Content(
                    captured3, captured4 as NotificationState, captured1 as ActionDispatcher, composer,
                    ComposerKt.updateChangedFlags(captured5 or 0x1)
                )
            }

            // The flags and composer come first and the Boolean last here, and captured2 holds the
            // state, not a receiver.
            16 -> {
                AccountComponents.PersonalDetailContent(
                    ComposerKt.updateChangedFlags(captured5 or 0x1),
                    composer,
                    captured4 as Navigator,
                    captured1 as ActionDispatcher,
                    captured2 as PersonalDetailState,
                    captured3
                )
            }

            // The dispatcher is passed before the state in this call.
            17 -> {
                (captured2 as EditDobScreen)
                    .Body(
                        captured3,
                        captured1 as ActionDispatcher,
                        captured4 as EditDobScreenState, composer,
                        ComposerKt
                            .updateChangedFlags(captured5 or 0x1)
                    )
            }

            // captured4 must be an EditEmailScreenState.
            18 -> {
                (captured2 as EmailUpdateScreen).Content(
                    captured3, captured4 as EditEmailScreenState, captured1 as ActionDispatcher, composer,
                    ComposerKt
                        .updateChangedFlags(captured5 or 0x1)
                )
            }

            // captured4 is the Navigator rather than a screen state.
            19 -> {
                (captured2 as VerifyEmailScreen).topBar(
                    captured3, captured4 as Navigator, captured1 as ActionDispatcher, composer,
                    ComposerKt
                        .updateChangedFlags(captured5 or 0x1)
                )
            }

            // The state is passed before the dispatcher, the reverse of cases 17 and 21.
            20 -> {
                (captured2 as EditNameScreen).UpdateNameSection(
                    captured3,
                    captured4 as EditNameScreenState,
                    captured1 as ActionDispatcher,
                    composer, ComposerKt
                        .updateChangedFlags(captured5 or 0x1)
                )
            }

            // The dispatcher is passed before the state, as in case 17.
            21 -> {
                (captured2 as EditPasswordScreen)
                    .UpdateForm(
                        captured3,
                        captured1 as ActionDispatcher,
                        captured4 as EditPasswordScreenState,
                        composer,
                        ComposerKt.updateChangedFlags(captured5 or 0x1)
                    )
            }

            // captured1 is cast to a MessageScreenViewModel here, not to a dispatcher.
            22 -> {
                (captured2 as MessageActions).MessageHeader(
                    captured3, captured4 as Navigator, captured1 as MessageScreenViewModel, composer,
                    ComposerKt
                        .updateChangedFlags(captured5 or 0x1)
                )
            }

            // Passes only the state, the Boolean and a lambda, with no composer or flags; the
            // lambda repeats the ActionDispatcher cast on each call and forwards its argument.
            23 -> {
                (captured2 as HealthTagsScreen).SupportList(
                    captured4 as SupportState, captured3, { (captured1 as ActionDispatcher)(it) }
                )
            }

            else -> {
                (captured2 as PeldaBexScreen).renderTagList(
                    captured4 as HealthState, captured3, captured1 as ActionDispatcher, composer,
                    ComposerKt.updateChangedFlags(captured5 or 0x1)
                )
            }
        }
    }

    /**
     * Takes captured2 and captured4 first and the case number last, so callers must follow this
     * order, for example (profileState, navigator, true, callback, flags, 6) for case 6.
     */
    constructor(
        captured2: Any?, captured4: Any?, captured3: Boolean, captured1: (Any?) -> Unit, captured5: Int, cases: Int
    ) : this(cases, captured1, captured2, captured3, captured4, captured5)

    /**
     * Types every captured value as Any?, so it accepts combinations the typed constructors
     * reject, such as case 10, whose captured1 is a zero-argument function.
     */
    constructor(
        captured2: Any?, captured3: Boolean, captured4: Any?, captured1: Any?, captured5: Int, cases: Int
    ) : this(cases, captured1, captured2, captured3, captured4, captured5)

    /**
     * The third and fourth arguments swap roles compared with the constructor above; when the
     * third is an (Any?) -> Unit lambda this overload is more specific and wins, so that argument
     * becomes captured1.
     */
    constructor(
        captured2: Any?, captured3: Boolean, captured1: (Any?) -> Unit, captured4: Any?, captured5: Int, cases: Int
    ) : this(cases, captured1, captured2, captured3, captured4, captured5)

    /**
     * Fixes case 12 and stores groupName as captured2; the two constant strings fill captured1 and
     * captured4, which case 12 does not read.
     */
    constructor(
        groupName: String, captured3: Boolean, captured5: Int
    ) : this(12, "Pokemon-Go", groupName, captured3, "Harbor88: Not sure why this would show", captured5)

    /**
     * Fixes case 13 and types each argument as the BlockedUserBody branch casts it.
     */
    constructor(
        captured3: Boolean, captured4: Navigator, captured2: BlockedUserScreenState, captured1: ActionDispatcher, captured5: Int
    ) : this(13, captured1, captured2, captured3, captured4, captured5)

    /**
     * Puts the Boolean first and types captured4 as a Navigator, which suits cases such as 0 and
     * 19, whose captured4 is a Navigator.
     */
    constructor(
        captured3: Boolean, captured2: Any?, captured4: Navigator, captured1: Any?, captured5: Int, cases: Int
    ) : this(cases, captured1, captured2, captured3, captured4, captured5)
}
