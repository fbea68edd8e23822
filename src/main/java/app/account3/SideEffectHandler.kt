/*
 * Carries out each NavigationEvent, handling in-app screens through the navigator and email, web
 * links and sharing through the Android context. Screen branches call navigator.f only when
 * navigator.c() is not already of the target type. If an outside app cannot be launched, the user
 * sees a toast or a stack trace is printed, and no exception is thrown.
 */
package app.account3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.accountsettings.AccountSettingsScreen
import app.chat.ui.ScreenHelpers as ChatComposables
import app.content.SocialTextUtils
import app.notifications.settings.NotificationScreenRoute
import app.notifications.settings.NotificationSettingsScreen
import app.onboarding.OnboardingScreen
import blockeduser.BlockedUserScreen

/*
 * Handles navigation and UI side effects emitted by the account screen.
 */
fun handleSideEffect(
    effect: NavigationEvent,
    navigator: Z2.a_2,
    context: Context,
) {
    when (effect) {
        // Navigate only when the target screen is not already on top
        is NotificationsToggled -> {
            val isEnabled = effect.isEnabled

            // true selects NotificationSettingsScreen and false selects NotificationScreenRoute;
            // in both cases navigator.f is skipped when navigator.c() already has that type.
            if (isEnabled) {
                val destination = NotificationSettingsScreen()

                if (navigator.c() !is NotificationSettingsScreen) {
                    navigator.f(destination)
                }
            } else {
                val destination = NotificationScreenRoute()

                val currentScreen = navigator.c()
                if (currentScreen !is NotificationScreenRoute) {
                    navigator.f(destination)
                }
            }
        }

        OpenMainScreen -> {
            // Clear the back stack of this navigator and its parents,
            // then open the onboarding screen on the outermost one.
        ChatComposables.clearNavigator(navigator)

        // Parent navigator
            val second = navigator.d

            second?.let {
                ChatComposables.clearNavigator(it)
            }

            // If navigator.d is null, both later steps are skipped and h is never called. If only
            // second.d is null, two navigators are cleared and again nothing is opened.
            second?.d?.let {
                ChatComposables.clearNavigator(it)
            }

            // Open a fresh onboarding screen on the grandparent navigator
            second?.d
                ?.h(
                    OnboardingScreen()
                )
        }

        OpenPersonalDetail -> {
            val screen = AccountSettingsScreen()
            // Same guard as the notification branches: repeating this event while navigator.c() is
            // already an AccountSettingsScreen does nothing.
            if (navigator.c() !is AccountSettingsScreen) navigator.f(screen)
        }

        OpenBlockUserSettingScreen -> {
            val screen = BlockedUserScreen()
            if (navigator.c() !is BlockedUserScreen) navigator.f(screen)
        }

        // The address and subject are fixed here; SocialTextUtils.sendEmail does the composing and
        // launching.
        OpenEmailAppForGetSupport ->
            SocialTextUtils.sendEmail(
                context,
                email = "support@acme.example",
                subject = "Support request"
            )

        OpenEmailAppForFeedback ->
            SocialTextUtils.sendEmail(
                context,
                email = "feedback@acme.example",
                subject = "Feedback"
            )

        OpenFaq -> {
            val faqLink = "https://www.acme.example/faqs"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(faqLink))
            // takeIf keeps the context only when some activity resolves the ACTION_VIEW intent;
            // otherwise the chain is null and the elvis shows the toast. startActivity returns
            // Unit, not null, so a successful launch never also shows the toast.
            context
                .takeIf { intent.resolveActivity(it.packageManager) != null }
                ?.let { context.startActivity(intent) }
                ?: Toast.makeText(context, "Cannot open this link", Toast.LENGTH_SHORT).show()
        }

        OpenWhatsNew -> {
            val whatsNewLink = "https://www.acme.example/blog"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(whatsNewLink))
            context
                .takeIf { intent.resolveActivity(it.packageManager) != null }
                ?.let { context.startActivity(intent) }
                ?: Toast.makeText(context, "Cannot open this link", Toast.LENGTH_SHORT).show()
        }

        is InviteFriend -> {
            val title = "Acme \u2013 All of the friends. None of the fear."
            // The link ends with effect.userEmail after referrer=, and the whole link is put at
            // the end of the shared text.
            val link = "https://link.acme.example/invite#referrer=${effect.userEmail}"
            val invitationText = "Join me on Acme\u2014 the community platform for neurodivergent, chronically ill, and disabled people: $link"

            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, title)
                putExtra(Intent.EXTRA_TEXT, invitationText)
            }

            // If creating or starting the chooser throws, the exception is printed and the event
            // is dropped.
            try {
                val chooser = Intent.createChooser(intent, title)
                context.startActivity(chooser)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
