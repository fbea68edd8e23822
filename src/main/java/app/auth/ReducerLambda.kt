// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth

import kotlinx.serialization.PolymorphicSerializer as FallbackSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass
import app.address.HomeAddressState
import app.attachment.picker.ProfileBannerState
import app.pronouns.WelcomeState
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.fallback
import io.getstream.chat.android.models.Message
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsBuilder
import androidx.compose.ui.semantics.SemanticsPropertiesKt as SemanticsKt
import profile.edit.EditProfileState

/**
 * Packs many small one-argument functions into a single Function1 object, and the kind given at
 * construction picks which body runs. Most kinds cast the argument to a screen state and return a
 * copy with a few fields reset, so they act as pure reducers. Other kinds set a Compose semantics
 * content description, look up a serializer for a class, or pick a label from a chat attachment.
 * The kind is fixed for each instance, so callers must pass the type the chosen branch casts to,
 * or invoke throws ClassCastException. Kind 28, any higher kind and any negative kind return Unit.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
class ReducerLambda(val kind: Int) : Function1<Any?, Any?> {
    /**
     * The when is itself returned, so branches that use an explicit return give the same result as
     * those that end on a bare expression.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Turns off loading and the error display together, and blanks the message so no old
            // text stays in the state.
            0 -> {
                val l = p1 as VerifyCodeState
                l.copy(
                    showLoading = false,
                    showCodeError = false,
                    codeError = ""
                )
            }
            1 -> {
                val l = p1 as VerifyCodeState
                return l.copy(
                    showCodeError = true,
                    codeError = "Failed to verify code"
                )
            }
            // Gives the same result as kind 1: the fixed failure text is shown, and showLoading
            // keeps its incoming value.
            2 -> {
                val l = p1 as VerifyCodeState
                l.copy(
                    showCodeError = true,
                    codeError = "Failed to verify code"
                )
            }
            // Drops every chosen pronoun and leaves all other WelcomeState fields as they were.
            3 -> {
                val n = p1 as WelcomeState
                n.copy(pronouns = emptyList())
            }
            // Clears three flags in one copy, so no intermediate state has only some of them
            // reset.
            4 -> {
                val n = p1 as WelcomeState
                n.copy(showNameError = false, showLoading = false, showDOBNote = false)
            }
            5 -> {
                val n = p1 as WelcomeState
                return n.copy(showNameError = true)
            }
            6 -> {
                val n = p1 as WelcomeState
                return n.copy(showLoading = true)
            }
            7 -> {
                // p1 is returned unchanged (the type the shrinker named here, SearchInterestsContinuation,
                // stands nowhere in the tree).
                p1
            }
            8 -> {
                // A no-op over a receiver whose type (BuilderScope) stands nowhere in the tree.
                Unit
            }
            // Resets the banner picker: both image sources become null and the selection flag
            // becomes false.
            9 -> {
                val s = p1 as ProfileBannerState
                return s.copy(
                    isLoading = false,
                    userUploadedImageSelected = false,
                    bitmap = null,
                    imageUrl = null
                )
            }
            // Only checks that the argument is a Message: a non-Message throws ClassCastException,
            // and a Message gives Unit.
            10 -> {
                p1 as Message
                Unit
            }
            // Tries the registered serializer first, then a fallback serializer if the class is an
            // interface, and otherwise yields null; for example, an ordinary class with no
            // serializer gives null.
            11 -> {
                val d = p1 as KClass<Any>
                // Without a registered serializer, qualifying classes get a fallback serializer.
                val b: KSerializer<*>? =
                    d.serializerOrNull()
                        ?: d.takeIf { it.isInterface() }
                            ?.let { FallbackSerializer(it) }
                b
            }
            // Uses the same lookup as kind 11 and wraps the result as nullable so it also handles
            // null values; a failed lookup stays null through the safe call.
            12 -> {
                val d = p1 as KClass<Any>
                val b: KSerializer<*>? =
                    d.serializerOrNull()
                        ?: d.takeIf { it.isInterface() }
                            ?.let { FallbackSerializer(it) }
                (b as KSerializer<Any>?)?.nullable
            }
            // Gives the semantics node a fixed content description that accessibility services can
            // read.
            13 -> {
                val receiver = p1 as SemanticsBuilder
                SemanticsKt.setContentDescription(receiver, "Edit Bio")
                Unit
            }
            14 -> {
                val receiver = p1 as SemanticsBuilder
                SemanticsKt.setContentDescription(receiver, "Show About You on my profile")
                Unit
            }
            15 -> {
                val f = p1 as EditProfileState
                // A deleted banner (EffectCollector's Banner without a url) leaves the profile
                // without one; a null profile stays null.
                f.copy(welnetixUserProfileDto = f.welnetixUserProfileDto?.copy(banner = null))
            }
            16 -> {
                val state = p1 as EditProfileState
                return state.copy(imageData = null)
            }
            // Moves the selected image back to the first position, index 0.
            17 -> {
                val state = p1 as EditProfileState
                state.copy(currentSelectedImagePosition = 0)
            }
            18 -> {
                val state = p1 as EditProfileState
                return state.copy(isLoading = false)
            }
            19 -> {
                val state = p1 as EditProfileState
                state.copy(showChooseImageDialog = false)
            }
            20 -> {
                val state = p1 as EditProfileState
                return state.copy(isShowImageActions = false)
            }
            // Resets the ice breaker selection to index 0 and leaves the rest of the state
            // untouched.
            21 -> {
                val state = p1 as EditProfileState
                state.copy(selectedIceBreakerPosition = 0)
            }
            22 -> {
                val receiver = p1 as SemanticsBuilder
                SemanticsKt.setContentDescription(receiver, "Edit Home Location")
                Unit
            }
            23 -> {
                val receiver = p1 as SemanticsBuilder
                SemanticsKt.setContentDescription(receiver, "Edit Profile Image")
                Unit
            }
            // Empties the results and the entered text and drops the chosen location in one step,
            // so none of them is left over from an earlier search.
            24 -> {
                val u = p1 as HomeAddressState
                u.copy(homeAddressResultList = emptyList(), enteredText = "", homeLocationDto = null)
            }
            25 -> {
                val state = p1 as HomeAddressState
                state.copy(isError = false, errorMessage = null)
            }
            // Picks the first non-null value among title, name and fallback; for example, a null
            // title with the name "a.pdf" gives "a.pdf", and all three null give an empty string.
            26 -> {
                val attachment = p1 as Attachment
                attachment.title ?: attachment.name ?: attachment.fallback ?: ""
            }
            // Returns true for every Attachment, while a non-Attachment throws ClassCastException.
            27 -> {
                p1 as Attachment
                true
            }
            // No-ops over a receiver whose type (ReceiverScope) stands nowhere in the tree.
            28 -> Unit
            else -> Unit
        }
    }
}
