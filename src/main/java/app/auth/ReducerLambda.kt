// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth

import serializer.FallbackSerializer
import kotlinx.serialization.KSerializer
import section.AddressSection
import descriptor.PluginGeneratedSerialDescriptorHelper
import url.UrlHelper
import app.address.HomeAddressState
import app.attachment.picker.ProfileBannerState
import app.pronouns.WelcomeState
import builder.BuilderScope
import search.SearchInterestsContinuation
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import semantics.SemanticsBuilder
import semantics.SemanticsKt
import profile.edit.EditProfileState
import scope.ReceiverScope
import serial.SerialValue

/**
 * One instance serves many callbacks: kind picks the branch, and each branch casts p1 to the type
 * it expects, so passing the wrong type for a kind throws ClassCastException.
 */
class ReducerLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val l = p1 as VerifyCodeState
                // An empty codeError, not null, marks the absence of an error for this state.
                l.copy(
                    isLoading = false,
                    canResend = false,
                    codeError = ""
                )
            }
            1 -> {
                val l = p1 as VerifyCodeState
                // Unlike kind 2, this leaves isLoading untouched, so a state that was loading
                // stays loading after the failure.
                return l.copy(
                    canResend = true,
                    codeError = "Failed to verify code"
                )
            }
            2 -> {
                val l = p1 as VerifyCodeState
                l.copy(
                    canResend = true,
                    codeError = "Failed to verify code"
                )
            }
            3 -> {
                val n = p1 as WelcomeState
                n.copy(pronounOptions = emptyList())
            }
            4 -> {
                val n = p1 as WelcomeState
                // Resets the error, the saving flag and the note in one step.
                n.copy(showNameError = false, isSaving = false, dobNote = null)
            }
            5 -> {
                val n = p1 as WelcomeState
                return n.copy(showNameError = true)
            }
            6 -> {
                val n = p1 as WelcomeState
                return n.copy(isSaving = true)
            }
            7 -> {
                // The cast is the whole result: p1 is returned unchanged once it is confirmed to
                // be a SearchInterestsContinuation.
                p1 as SearchInterestsContinuation
            }
            8 -> {
                p1 as BuilderScope
                Unit
            }
            9 -> {
                val s = p1 as ProfileBannerState
                return s.copy(
                    isUploading = false,
                    isCropping = false,
                    previewBitmap = null,
                    selectedDefaultTemplate = null
                )
            }
            10 -> {
                p1 as Message
                Unit
            }
            11 -> {
                val d = p1 as SerialValue
                // Without a registered serializer, qualifying classes get a fallback serializer.
                val b: KSerializer<*>? =
                    UrlHelper.findSerializer(d)
                        ?: d.takeIf { PluginGeneratedSerialDescriptorHelper.isSerializable(it) }
                            ?.let { FallbackSerializer(it) }
                b
            }
            12 -> {
                val d = p1 as SerialValue
                val b: KSerializer<*>? =
                    UrlHelper.findSerializer(d)
                        ?: d.takeIf { PluginGeneratedSerialDescriptorHelper.isSerializable(it) }
                            ?.let { FallbackSerializer(it) }
                // Same lookup as kind 11, but the found serializer is wrapped to accept null; when
                // no serializer is found and the value is not serializable, the result stays null.
                b?.let { AddressSection.nullable(it) }
            }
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
                // The state keeps the same field values, but profile is replaced by a copy of
                // itself; a null profile stays null.
                f.copy(profile = f.profile?.copy())
            }
            16 -> {
                val state = p1 as EditProfileState
                return state.copy(selectedPhoto = null)
            }
            17 -> {
                val state = p1 as EditProfileState
                state.copy(progress = 0)
            }
            18 -> {
                val state = p1 as EditProfileState
                return state.copy(isSubmitting = false)
            }
            19 -> {
                val state = p1 as EditProfileState
                state.copy(showDiscardDialog = false)
            }
            20 -> {
                val state = p1 as EditProfileState
                return state.copy(editingField = null)
            }
            21 -> {
                val state = p1 as EditProfileState
                state.copy(stepIndex = 0)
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
            24 -> {
                val u = p1 as HomeAddressState
                // Clears the results, the typed text and the chosen location together, so no stale
                // result list is left for empty input.
                u.copy(homeAddressResultList = emptyList(), enteredText = "", homeLocationDto = null)
            }
            25 -> {
                val state = p1 as HomeAddressState
                state.copy(isEditing = false, errorMessage = null)
            }
            26 -> {
                val attachment = p1 as Attachment
                // Title wins over name, then fallback; when all three are null the label is an
                // empty string, never null.
                attachment.title ?: attachment.name ?: attachment.fallback ?: ""
            }
            27 -> {
                p1 as Attachment
                // Every attachment is accepted; the cast only checks the type.
                true
            }
            28 -> {
                p1 as ReceiverScope
                Unit
            }
            else -> {
                p1 as ReceiverScope
                Unit
            }
        }
    }
}
