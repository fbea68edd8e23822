/*
 * Defines the notification settings screen's intents as a subtype of NotificationIntent, so a
 * switch change travels with its category, option and requested value.
 */
package app.chat.ui2

import app.notifications.settings.Category
import app.notifications.settings.NotificationIntent
import app.notifications.settings.Option

/** What the notification settings screen sends its view model. */
object NotificationContract {
    /**
     * This type is abstract, so only its nested cases can be sent.
     */
    abstract class Intent : NotificationIntent() {
        /** A row's switch was tapped: the option of the category, with the value asked for. */
        data class OnToggleChanged(val category: Category, val option: Option, val value: Boolean) : Intent()
    }
}
