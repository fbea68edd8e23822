/*
 * Dispatches one event from the profile screen. Navigation events pass a new screen to
 * navigator.f, and dialog events set the MutableState holders the caller supplies. A remove-post
 * event forwards a loading intent to the PostViewModel, and a social-link event opens an external
 * profile. The social path first targets the service's own app package; if no activity handles
 * that, it reopens a similar link with no package set. Events of any other type match no branch
 * and do nothing.
 */
package app.profile

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import Z2.a_2
import app.account3.SupportSettingsScreen
import app.chat.messages.MessageActions
import app.feed.action.PostViewModel
import app.feed.action.RemovePostActionsLoading
import app.feed.model.InappropriateContentAlertDto
import app.friends2.FriendsListScreen
import profile.edit.ChatScreen

internal suspend fun OpenSocialAppCoroutine(

    it: Any,

    navigator: a_2,

    context: Context,

    viewModel: PostViewModel,

    leaveAppDialog: MutableState<Boolean>,

    inappropriateDialog: MutableState<InappropriateContentAlertDto?>,

    actionDialog: MutableState<Boolean>

) {

    when (it) {

        is OpenEditProfileScreen -> {

            val screen = ChatScreen(it.welnetixUserProfileDto)

            // The guard checks only the type of navigator.c(), so any existing ChatScreen skips
            // this call, even one for a different profile.
            if (navigator.c() !is ChatScreen)

                navigator.f(screen)

        }

        is OpenSettingsScreen -> {

            val screen = SupportSettingsScreen()

            if (navigator.c() !is SupportSettingsScreen)

                navigator.f(screen)

        }

        is OpenSocialApp -> {

            val data = it.socialTypeWiseDto

            // Matching is exact and case-sensitive; any other social value opens nothing.
            if (data.social == "instagram") {

                // toString turns a null userName into the text "null", which then becomes part of
                // the link.
                val username = data.userName.toString()

                val originalUserName = "@$username"

                val instaURL = "http://instagram.com/_u/$originalUserName"

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(instaURL))

                intent.setPackage("com.instagram.android")

                try {

                    context.startActivity(intent)

                } catch (e: ActivityNotFoundException) {

                    // The fallback drops the _u segment and the package; if no activity handles it
                    // either, ActivityNotFoundException propagates to the caller.
                    context.startActivity(

                        Intent(

                            Intent.ACTION_VIEW,

                            Uri.parse("http://instagram.com/$originalUserName")

                        )

                    )

                }

            } else if (data.social == "tiktok") {

                val username = data.userName.toString()

                val tiktokURL = "https://www.tiktok.com/$username"

                val intent = Intent("android.intent.action.VIEW", Uri.parse(tiktokURL))

                intent.setPackage("com.zhiliaoapp.musically")

                try {

                    context.startActivity(intent)

                } catch (e: ActivityNotFoundException) {

                    context.startActivity(

                        Intent(

                            Intent.ACTION_VIEW,

                            Uri.parse("https://www.tiktok.com/$username")

                        )

                    )

                }

            }

        }

        is OpenFriendListScreen -> {

            val screen = FriendsListScreen()

            if (navigator.c() !is FriendsListScreen)

                navigator.f(screen)

        }

        is OpenOtherFriendListScreen -> {

            // Because the check is type-only, an existing FriendsListScreen for another user also
            // skips this one.
            val screen = FriendsListScreen(it.userId)

            if (navigator.c() !is FriendsListScreen)

                navigator.f(screen)

        }

        is ShowMultiTaskingError -> {

            leaveAppDialog.value = true

        }

        is ShowInappropriateContentErrorDialog -> {

            inappropriateDialog.value = it.inappropriateContentAlertDto

        }

        is ShowCommunityGuidelineDialog -> {

            actionDialog.value = true

        }

        is RemovePostLoading -> {

            viewModel.sendIntent(RemovePostActionsLoading(it.postId))

        }

        is OpenChatScreen -> {

            // Chat and other-profile screens are passed without the navigator.c() check, so they
            // are sent every time.
            navigator.f(MessageActions(it.channelId))

        }

        is OpenOtherProfile -> {

            navigator.f(CreatePostScreen(it.userId))

        }

    }

}
