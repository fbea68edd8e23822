/*
 * Routes one shared two-argument callback type to many targets, chosen by the index fixed at
 * construction. In most branches p1 is the Composer and p2 an Int. The stored receiver is cast to
 * a screen type and its Content runs with the captured flags after their low bit is set. Index 22
 * hands the receiver itself to ReactionRow, and index 25 calls F on a MediaPreviewActivity. Index
 * 10 instead reads both arguments as error codes, logs them with the captured int and reports that
 * int to an AudioErrorHandler. Index, receiver and argument types must agree, or a cast fails when
 * the callback is called.
 */
package app.auth.flow

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.icebreaker.IceBreakersScreen
import app.chat.actions.InterestScreen
import app.login.LoginScreen
import app.onboarding.OnboardingScreen
import app.match.MatchScreen
import app.notification.NotificationScreen
import app.imagepicker.events.AddProfilePictureScreen
import app.notifications.permission.NotificationPermissionScreen
import app.preference.PreferenceScreen
import app.chooseusername.UsernameScreen
import app.login2.RegistrationScreen
import app.guidelines.GuidelinesScreen
import zenlatix.ZenlaTixScreen
import app.auth.AuthScreen
import app.pronouns.PronounsScreen
import app.aboutyou.AboutYouScreen
import app.attachment.picker.PickerScreen
import profile.edit.ChatScreen
import app.address.LocationScreen
import app.profile.CreatePostScreen
import app.profile.image.BannerEditScreen
import app.pronoun.PronounScreen
import app.social.account.SocialAccountScreen
import app.profile.bio.BioScreen
import restriction.JoinAlertScreen
import app.search.SearchScreen
import app.audio.AudioErrorHandler
import app.reactions.ReactionRow
import io.getstream.chat.android.compose.ui.attachments.preview.MediaPreviewActivity

// Shared two-argument callback; the index selects which receiver and call it stands for.
class RecomposeInvoker(
    private val receiver: Any?,
    private val changedFlags: Int,
    private val index: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Each call runs exactly one branch, and that branch both casts the arguments and reads the
     * receiver. A mismatch between the index and the receiver type therefore throws
     * ClassCastException on invocation, not when the invoker is built.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Assigned in every branch, including else, so the return at the end always has a value.
        var result: Any?
        when (this.index) {
            // Indices 0 through 28 are matched exactly; any other value, including a negative one,
            // goes to the else branch.
            0 -> {
                // The cast stands as a statement so that p1 is smart-cast to Composer for the call
                // below; p2 is only checked to be an Int.
                p1 as Composer
                p2 as Int

                with(receiver as UsersScreen) {
                    // The runtime gets changedFlags or 1, so the lowest bit is always set: a
                    // captured 6 becomes 7, and a captured 7 stays 7.
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            // Same shape as index 0 with only the receiver type changed. A new screen therefore
            // needs its own index here, and the invoker must be built with that index and a
            // receiver of that type.
            1 -> {
                p1 as Composer
                p2 as Int

                with(receiver as IceBreakersScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            2 -> {
                p1 as Composer
                p2 as Int

                with(receiver as InterestScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            3 -> {
                p1 as Composer
                p2 as Int

                with(receiver as LoginScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            4 -> {
                p1 as Composer
                p2 as Int

                with(receiver as OnboardingScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            5 -> {
                p1 as Composer
                p2 as Int

                with(receiver as MatchScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            6 -> {
                p1 as Composer
                p2 as Int

                with(receiver as NotificationScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            7 -> {
                p1 as Composer
                p2 as Int

                with(receiver as AddProfilePictureScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            8 -> {
                p1 as Composer
                p2 as Int

                with(receiver as NotificationPermissionScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            9 -> {
                p1 as Composer
                p2 as Int

                with(receiver as PreferenceScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            10 -> {
                // Index 10 is the only branch where p1 is not a Composer; both arguments are read
                // as Ints and appear in the message as what and extra.
                val what = p1 as Int
                val extra = p2 as Int
                // If this cast fails, it throws before anything is logged or reported.
                val handler = receiver as AudioErrorHandler
                // Here the captured int is the audio hash, not composer flags
                val audioHash = changedFlags
                // The tag is read once and used for both the check and the log call, so the two
                // always agree.
                val logger = handler.logger
                val tag = logger.tag
                // The message is built only when the validator allows level 5 for this tag. For
                // example, audioHash 42, what 1 and extra -38 give "[onError] audioHash: 42, what:
                // 1, extra: -38", which is passed with a null throwable.
                if (logger.validator.isLoggable(5, tag)) {
                    val sb = StringBuilder("[onError] audioHash: ")
                    sb.append(audioHash)
                    sb.append(", what: ")
                    sb.append(what)
                    sb.append(", extra: ")
                    sb.append(extra)
                    logger.delegate.log(5, tag, sb.toString(), null)
                }

                // Runs whether or not the message was logged, so the handler hears of every error
                // this callback receives.
                handler.onAudioError(audioHash)
                // This branch returns true, while the screen branches return whatever their call
                // returns.
                result = true
            }

            // The screen branches resume here with the same Composer cast and flag handling as
            // before index 10.
            11 -> {
                p1 as Composer
                p2 as Int

                with(receiver as UsernameScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            12 -> {
                p1 as Composer
                p2 as Int

                with(receiver as RegistrationScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            13 -> {
                p1 as Composer
                p2 as Int

                with(receiver as GuidelinesScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            14 -> {
                p1 as Composer
                p2 as Int

                with(receiver as ZenlaTixScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            15 -> {
                p1 as Composer
                p2 as Int

                with(receiver as AuthScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            16 -> {
                p1 as Composer
                p2 as Int

                with(receiver as PronounsScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            17 -> {
                p1 as Composer
                p2 as Int

                with(receiver as AboutYouScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            18 -> {
                p1 as Composer
                p2 as Int

                with(receiver as PickerScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            19 -> {
                p1 as Composer
                p2 as Int

                with(receiver as ChatScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            20 -> {
                p1 as Composer
                p2 as Int

                with(receiver as LocationScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            21 -> {
                p1 as Composer
                p2 as Int

                with(receiver as CreatePostScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            22 -> {
                p1 as Composer
                p2 as Int
                // Here the receiver is not used as a scope: it is cast to a one-argument function
                // and passed as ReactionRow's first argument, ahead of the Composer and the
                // updated flags. The cast checks only that it is a Function1, not its parameter or
                // return types.
                result = ReactionRow(
                    receiver as Function1<Any?, Unit?>,
                    p1,
                    updateChangedFlags(changedFlags or 1)
                )
            }

            23 -> {
                p1 as Composer
                p2 as Int

                with(receiver as BannerEditScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            24 -> {
                p1 as Composer
                p2 as Int

                with(receiver as PronounScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            25 -> {
                p1 as Composer
                p2 as Int

                // F gets the same updated flags and Composer, in the same order as the Content
                // calls.
                with(receiver as MediaPreviewActivity) {
                    result =
                        F(updateChangedFlags(changedFlags or 1), p1)
                }
            }

            26 -> {
                p1 as Composer
                p2 as Int

                with(receiver as SocialAccountScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            27 -> {
                p1 as Composer
                p2 as Int

                with(receiver as BioScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            28 -> {
                p1 as Composer
                p2 as Int

                with(receiver as JoinAlertScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }

            else -> {
                // Fallback for every index outside 0 to 28. The receiver must be a SearchScreen,
                // so an unexpected index paired with another receiver fails on the cast below
                // rather than being ignored.
                p1 as Composer
                p2 as Int

                with(receiver as SearchScreen) {
                    result =
                        Content(changedFlags =  updateChangedFlags(changedFlags or 1), p1)
                }
            }
        }

        // Returned as Any?, so the Content results and the true from index 10 all fit the
        // Function2 signature.
        return result
    }
}
