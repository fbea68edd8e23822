/*
 * Draws the profile header from a ProfileState. The summary renders whenever a profile is loaded,
 * and the caller adds the details block only when the state is expanded. Both read
 * state.welnetixUserProfileDto and draw nothing while it is null. Taps in the summary become
 * intents passed to onIntent: friends, edit, social links and the expand toggle. The details only
 * display values. The two @JvmStatic overloads adapt the positional call shape (flags, onIntent,
 * state, composer, theme) to the composables, and they ignore the changed flags and the composer.
 */
package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dto3.SocialTypeWiseDto
import app.compose.theme.AppColors
import com.welnetix.ui.theme.TypeScale

/**
 * The profile's header pieces: the summary (name, username, pronouns, bio, friends, the own
 * profile's edit and the toggle of the details) and the details it opens (what the user is,
 * health, support needs, interests, ice breakers, home and socials). The compiled forms (the
 * profile list's header, ComposeScreenLambda kind 3, and the profile's StateIntentLambda) call
 * them with the flags first and the dark-theme flag last.
 */
object ProfileHeaderParts {
    /**
     * Entry point for the positional call shape. The cast of onIntent is not checked here, so the
     * handler must accept every intent the summary sends: ClickOnFriend, ClickOnEditProfile,
     * OpenSocialApp and ClickExpand.
     */
    @JvmStatic
    fun ProfileSummary(changed: Int, onIntent: Function1<*, *>, state: ProfileState, composer: Composer, isDarkTheme: Boolean) {
        @Suppress("UNCHECKED_CAST")
        ProfileSummary(state, isDarkTheme, onIntent as (Any) -> Unit)
    }

    /**
     * Same call shape as above, but onIntent is dropped because the details send no intents.
     */
    @JvmStatic
    fun ProfileDetails(changed: Int, onIntent: Function1<*, *>, state: ProfileState, composer: Composer, isDarkTheme: Boolean) {
        ProfileDetails(state, isDarkTheme)
    }

    @Composable
    fun ProfileSummary(state: ProfileState, isDarkTheme: Boolean, onIntent: (Any) -> Unit) {
        // With no loaded profile the whole summary is skipped rather than drawn empty.
        val profile = state.welnetixUserProfileDto ?: return
        val colors = AppColors(isDarkTheme)
        val padded = Modifier.padding(horizontal = 18.dp)
        Column(Modifier.fillMaxWidth()) {
            // A missing name shows as empty text, and a missing username still gets its prefix, so
            // null shows as "@".
            Text(text = profile.name ?: "", modifier = padded, color = colors.text, style = TypeScale.title)
            Text(text = "@${profile.username ?: ""}", modifier = padded, color = colors.text, style = TypeScale.body)
            // Blank pronouns are hidden. A bio is hidden only when it is null, so a blank bio
            // still takes its padded line.
            profile.pronoun?.takeIf { it.isNotBlank() }?.let { pronoun ->
                Text(text = pronoun, modifier = padded, color = colors.text, style = TypeScale.caption)
            }
            profile.bio?.let { bio ->
                Text(text = bio, modifier = padded.padding(vertical = 8.dp), color = colors.text, style = TypeScale.body)
            }
            // The friends line sends the profile id as a string, so id 42 sends
            // ClickOnFriend("42").
            Text(
                text = "${profile.totalFriendsCount} friends",
                modifier = padded.clickable { onIntent(ClickOnFriend(profile.id.toString())) },
                color = colors.text,
                style = TypeScale.body
            )
            // Only the owner sees the edit entry, which carries the whole loaded profile.
            if (state.isOwnProfile) {
                Text(
                    text = "Edit profile",
                    modifier = padded.padding(vertical = 8.dp).clickable { onIntent(ClickOnEditProfile(profile)) },
                    color = colors.text,
                    style = TypeScale.body
                )
            }
            // The linked social accounts: a tap opens the user's page in its app (OpenSocialApp).
            listOf("instagram" to profile.socials?.instagram, "tiktok" to profile.socials?.tiktok).forEach { (social, userName) ->
                if (!userName.isNullOrEmpty()) {
                    Text(
                        text = "$social: $userName",
                        modifier = padded.clickable { onIntent(OpenSocialApp(SocialTypeWiseDto(social, userName))) },
                        color = colors.text,
                        style = TypeScale.body
                    )
                }
            }
            // The intent carries the wanted value, the opposite of isExpanded, instead of asking
            // for a toggle. The label follows the state on the next recomposition.
            Text(
                text = if (state.isExpanded) "Show less" else "Show more",
                modifier = padded.padding(vertical = 8.dp).clickable { onIntent(ClickExpand(!state.isExpanded)) },
                color = colors.text,
                style = TypeScale.caption
            )
        }
    }

    /** Each section shows only when it has something; health and support needs only when the user shows them. */
    @Composable
    fun ProfileDetails(state: ProfileState, isDarkTheme: Boolean) {
        val profile = state.welnetixUserProfileDto ?: return
        val colors = AppColors(isDarkTheme)
        val padded = Modifier.padding(horizontal = 18.dp, vertical = 4.dp)
        // Local helper that draws nothing, not even its title, when a section has no values.
        @Composable
        fun Section(title: String, values: List<String>) {
            if (values.isEmpty()) return
            Text(text = title, modifier = padded, color = colors.text, style = TypeScale.bold)
            Text(text = values.joinToString(", "), modifier = padded, color = colors.text, style = TypeScale.body)
        }
        Column(Modifier.fillMaxWidth()) {
            // A blank iAm counts as empty, so the section stays hidden even when showIAm is set.
            if (profile.showIAm) Section("I am", listOfNotNull(profile.iAm?.takeIf { it.isNotBlank() }))
            // Tags and needs with a null name are dropped, and if none remain the section is
            // hidden.
            if (profile.showHealth) Section("Health", profile.healthTags.mapNotNull { it.name })
            if (profile.showSupportNeeds) Section("Support needs", profile.supportNeeds.mapNotNull { it.name })
            // Interests have no visibility flag and show whenever any description is present.
            Section("Interests", profile.interests.mapNotNull { it.description })
            // Each ice-breaker becomes its own section titled by its prompt title (empty if null).
            // A prompt with no answer draws nothing.
            profile.iceBreakerPrompts.forEach { prompt ->
                Section(prompt.titlePrompt ?: "", listOfNotNull(prompt.prompt))
            }
            // Home and socials are gated by the screen state's flags, not by the profile's own
            // show flags.
            if (state.isShowHomeLocation) Section("Home", listOfNotNull(profile.homeLocationDto?.address))
            if (state.isShowSocial) {
                // Null and blank handles are dropped, so only accounts that are set are listed.
                Section("Socials", listOfNotNull(profile.socials?.instagram, profile.socials?.tiktok).filter { it.isNotBlank() })
            }
        }
    }
}
