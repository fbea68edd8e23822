/*
 * Stateless text helpers for social content. The extract functions scan text with regexes and
 * return matched substrings in order of appearance. Other helpers turn dates into relative labels,
 * parse pattern-based dates in UTC, build ids from a seed, random characters and the time, and
 * open a mail app.
 */
package app.content

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object SocialTextUtils {

    fun extractUrls(text: String): List<String> {
        val urlRegex = "(?:https?|ftp)://(?:www\\.)?[^\\s/$.?#].\\S*|www\\.[^\\s/$.?#].\\S*".toRegex()
        val matches = urlRegex.findAll(text)

        return matches.map { it.value }.toList()
    }

    fun extractMentions(text: String): List<String> {
        // A mention must stand alone between whitespace or text edges: "hi @bob" matches, but
        // "@bob," does not.
        val mentionRegex = "(?<!\\S)@\\w+(?!\\S)".toRegex()
        val matches = mentionRegex.findAll(text)

        // Convert the matches to a List of Strings for easier access
        return matches.map { it.value }.toList()
    }

    fun extractMentionedUserId(text: String, mention: String): String {
        val mentionRegex = "\\[(.*?)]\\(spoony://user_id=(\\d+)\\)".toRegex()
        val matches = mentionRegex.findAll(text)

        // Convert the matches to a List of Strings for easier access
        val list = matches.map { it.value }.toList().map {
            if (it.contains(mention)) {
                // This return exits extractMentionedUserId itself on the first hit, not just the
                // lambda.
                return it.substring(it.indexOf("=") + 1, it.indexOf(")"))
            }
        }


        return ""

    }
    fun extractUserMentionLinks(text: String): List<String> {
        val mentionRegex = "\\[(.*?)]\\(spoony://user_id=(\\d+)\\)".toRegex()
        val matches = mentionRegex.findAll(text)

        // Convert the matches to a List of Strings for easier access
        return matches.map { it.value }.toList()
    }

    fun extractHashtags(text: String): List<String> {
        // Uses the same whitespace-bounded rule as mentions.
        val hashtagRegex = "(?<!\\S)#\\w+(?!\\S)".toRegex()
        val matches = hashtagRegex.findAll(text)

        return matches.map { it.value }.toList()
    }

    fun extractEmails(text: String): List<String> {
        val emailRegex = Patterns.EMAIL_ADDRESS.toRegex()
        val matches = emailRegex.findAll(text)

        return matches.map { it.value }.toList()
    }


    fun timeAgo(date: Date): String {
        val now = Date()
        val diffInMillis = now.time - date.time
        val seconds = TimeUnit.MILLISECONDS.toSeconds(diffInMillis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis)
        val hours = TimeUnit.MILLISECONDS.toHours(diffInMillis)
        val days = TimeUnit.MILLISECONDS.toDays(diffInMillis)

        // Branches are checked in order. For example, 90 minutes is 1 hour and gives "1 hours
        // ago". A future date has a negative difference and falls into "just now". From seven days
        // on, the output is an absolute US-style date.
        return when {
            seconds < 60 -> "just now"
            minutes in 1..1 -> "$minutes minute ago"
            minutes in 2..59 -> "$minutes minutes ago"
            hours in 1..23 -> "$hours hours ago"
            days in 0..6 -> "$days days ago"
            else -> SimpleDateFormat("MMM d, yyyy", Locale.US).format(date)
        }
    }

    @JvmStatic fun parseDate(dateString: String, pattern: String): Date? {
        return try {
            val dateFormat = SimpleDateFormat(
                pattern,
                Locale.US
            )
            // The text is read as UTC regardless of the device zone. Any failure, including a bad
            // pattern, returns null.
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")

            val date = dateFormat.parse(dateString)
            date
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    fun generateUniqueId(seed: Int): String {
        // "hh" is the 12-hour clock, so the time part alone does not tell morning from afternoon.
        val dateFormat = SimpleDateFormat("ddMMMyyyyhhmmssSSS", Locale.US)
        val currentDate = dateFormat.format(Date())

        // Generate random string with letters and numbers
        val allowedChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        val randomString = (1..10)
            .map { allowedChars.random() }
            .joinToString("")

        // The seed comes first, then ten random letters or digits, then the formatted current
        // time.
        return "$seed$randomString$currentDate"
    }

    fun sendEmail(context: Context, email: String, subject: String) {
        var link = "mailto:$email"
        if (subject.isNotEmpty()) {
            link += "?subject=$subject"
        }

        val emailIntent = Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse(link) }

        val packageManager = context.packageManager
        // Starts the mail activity only if one can handle the mailto link; otherwise nothing
        // happens.
        if (emailIntent.resolveActivity(packageManager) != null) {
            context.startActivity(emailIntent)
        }
    }
}
