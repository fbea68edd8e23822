/*
 * Draws the small rows and chips shown in the onboarding, profile and notification lists. The
 * three chip entries reduce their item to a label and share SelectedChip, whose text and close
 * icon are separate tap targets, and a section builds a header plus one row per item. Nothing here
 * keeps state: every tap only calls the callback it was given, and colors switch between white and
 * black on the theme flag.
 */
package app.auth.flow

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.theme.AppColors
import app.compose.theme.AppTypography
import app.dto3.InterestDto
import app.dto3.PeldaBexDto
import app.dto3.SocialTypeWiseDto
import app.dto5.NotificationDto
import app.widgets.ResponseUtils
import com.welnetix.R

/**
 * Rows, chips and sections of the onboarding, profile and notification lists as their restart
 * lambdas call them (composer and flags last), under the names the lambdas' imports give them.
 */
object ListRows {
    /** A chosen interest as a chip: a tap on its name runs [onClick], the close icon [onRemove]. */
    @JvmStatic
    fun InterestChip(interest: InterestDto, isDarkTheme: Boolean, onClick: () -> Unit, onRemove: () -> Unit, composer: Composer, changed: Int) =
        SelectedChip(interest.description ?: interest.category ?: "", isDarkTheme, onClick, onRemove)

    /** A chosen pronoun as a chip: a tap on it runs [onClick], the close icon [onRemove]. */
    @JvmStatic
    fun PronounRow(pronoun: String, isDarkTheme: Boolean, onClick: () -> Unit, onRemove: () -> Unit, composer: Composer, changed: Int) =
        SelectedChip(pronoun, isDarkTheme, onClick, onRemove)

    /** A chosen support need as a chip: a tap on its name runs [onClick], the close icon [onRemove]. */
    @JvmStatic
    fun SupportNeedChip(peldaBex: PeldaBexDto, isDarkTheme: Boolean, onClick: () -> Unit, onRemove: () -> Unit, composer: Composer, changed: Int) =
        SelectedChip(peldaBex.name ?: "", isDarkTheme, onClick, onRemove)

    /**
     * Label fallbacks happen in the callers: an interest uses its description, then its category,
     * then an empty string, and a support need uses its name, then an empty string. The label is
     * therefore never null, though it can be blank.
     */
    private fun SelectedChip(label: String, isDarkTheme: Boolean, onClick: () -> Unit, onRemove: () -> Unit) {
        Row(modifier = Modifier.padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            // clickable comes before padding, so the padded space around the label also takes the
            // tap.
            Text(
                text = label,
                modifier = Modifier.clickable { onClick() }.padding(start = 12.dp, top = 6.dp, bottom = 6.dp),
                color = if (isDarkTheme) AppColors.White else AppColors.Black,
                style = AppTypography.body,
            )
            // The close icon is a separate 20 dp target, so a tap on it runs only onRemove. Its
            // description includes the label for screen readers.
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "Remove $label",
                modifier = Modifier.size(20.dp).clickable { onRemove() },
                colorFilter = ColorFilter.tint(if (isDarkTheme) AppColors.White else AppColors.Black),
            )
        }
    }

    /** A list group's title (a letter or a category). */
    @JvmStatic
    fun GroupHeader(title: String, isDarkTheme: Boolean, composer: Composer, changed: Int) {
        // A semi-bold weight is set on top of the body style, which sets group titles apart from
        // rows.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 8.dp),
            color = if (isDarkTheme) AppColors.White else AppColors.Black,
            fontWeight = FontWeight.SemiBold,
            style = AppTypography.body,
        )
    }

    /** The profile's social accounts under [title]; a tap on one hands it to [onClick]. */
    @JvmStatic
    fun SocialTypeSection(title: String, socials: ArrayList<SocialTypeWiseDto>, isDarkTheme: Boolean, onClick: (Any?) -> Unit, composer: Composer, changed: Int) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The header and every item get changed 0 and the same composer the section received.
            GroupHeader(title, isDarkTheme, composer, 0)
            socials.forEach { SocialItem(it, isDarkTheme, onClick, composer, 0) }
        }
    }

    /** One social account: its type and user name; a tap hands it to [onClick]. */
    @JvmStatic
    fun SocialItem(social: SocialTypeWiseDto, isDarkTheme: Boolean, onClick: (Any?) -> Unit, composer: Composer, changed: Int) {
        // listOfNotNull drops a missing type or user name, so the other part shows alone, and a
        // row missing both shows an empty line.
        Text(
            text = listOfNotNull(social.social, social.userName).joinToString(" "),
            modifier = Modifier.fillMaxWidth().clickable { onClick(social) }.padding(horizontal = 18.dp, vertical = 8.dp),
            color = if (isDarkTheme) AppColors.White else AppColors.Black,
            style = AppTypography.body,
        )
    }

    /** A tappable area over [modifier] that runs [onClick]. */
    @JvmStatic
    fun ClickableItem(changed: Int, composer: Composer, modifier: Modifier, onClick: () -> Unit, isDarkTheme: Boolean) {
        // The Box has no content or size of its own, so the tappable area is only as large as the
        // caller's modifier makes it.
        Box(modifier = modifier.clickable { onClick() })
    }

    /** A notification's reactions: a tap hands the notification to [onClick] (it opens the reacted post). */
    @JvmStatic
    fun NotificationReactions(notification: NotificationDto, isDarkTheme: Boolean, onClick: (NotificationDto) -> Unit, composer: Composer, changed: Int) {
        // Only the heart icon is shown. A tap passes the notification itself, not a single
        // reaction.
        Image(
            painter = painterResource(R.drawable.ic_reaction_heart),
            contentDescription = "reaction",
            modifier = Modifier.size(20.dp).clickable { onClick(notification) },
        )
    }
}

/**
 * One notification: its header (else the sender's user name) and its message; a tap hands the
 * notification to [onAction] with action 2, the single action of a notification that is not a
 * friend request.
 */
fun ResponseUtils.NotificationItem(notification: NotificationDto, isDarkTheme: Boolean, onAction: (Any?, Any?, Any?) -> Unit, composer: Composer, changed: Int) {
    // The whole padded column is one tap target, because clickable comes before padding. The
    // second argument, 2, picks the single action, and the third is always null.
    Column(modifier = Modifier.fillMaxWidth().clickable { onAction(notification, 2, null) }.padding(horizontal = 18.dp, vertical = 12.dp)) {
        // The header falls back to the user name and then to an empty string.
        Text(
            text = notification.messageHeader ?: notification.username ?: "",
            color = if (isDarkTheme) AppColors.White else AppColors.Black,
            fontWeight = FontWeight.SemiBold,
            style = AppTypography.body,
        )
        // A missing body shows as an empty line, in normal weight, under the header.
        Text(text = notification.messageBody ?: "", color = if (isDarkTheme) AppColors.White else AppColors.Black, style = AppTypography.body)
    }
}
