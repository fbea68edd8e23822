/*
 * Runs one of three side effects on the given context, chosen by action: opening a share chooser
 * with a fixed subject and invitation text, preparing the chat notification channel, or opening
 * the account screen. Only the channel branch returns something other than Unit, handing back
 * whatever PlatformHelpers.createChannel returns.
 */
package app.chat.compose

import android.content.Context
import android.content.Intent
import app.account.AccountComponents
import app.notify.NotificationSupport
import com.welnetix.R

class ShareAndChannelAction(
    val context: Context,
    val action: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (action) {
            0 -> {
                val intent = Intent("android.intent.action.SEND")
                intent.setType("text/plain")
                val subject = "Brightnest \u2013 All of the friends. None of the fear."
                intent.putExtra("android.intent.extra.SUBJECT", subject)
                val text = "Join me on Brightnest! It\u2019s a safe place filled with people who just \u2018get it\u2019. https://www.brightnest.example/"
                intent.putExtra("android.intent.extra.TEXT", text)
                // Any exception from startActivity is printed and swallowed, so this branch
                // returns Unit whether or not the chooser opened.
                try {
                    val title = "Brightnest \u2013 All of the friends. None of the fear."
                    context.startActivity(Intent.createChooser(intent, title))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }
            1 -> {
                // ensureChannels runs first; the channel id and display name then come from string
                // resources rather than literals.
                NotificationSupport.ensureChannels()
                val id = context.getString(R.string.stream_chat_notification_channel_id)
                val name = context.getString(R.string.stream_chat_notification_channel_name)
                PlatformHelpers.createChannel(id, name)
            }
            else -> {
                AccountComponents.open(context)
                Unit
            }
        }
    }
}
