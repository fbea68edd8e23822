/*
 * Acts as the cleanup result of a Compose DisposableEffect: when disposed, it passes a new
 * MarkUnReadNotificationsAsRead action, built from an empty string, to the stored onAction
 * callback.
 */
package app.notification;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.DisposableEffectResult;

public final class ActionWrapper implements DisposableEffectResult {
    public final Function1 onAction;

    public ActionWrapper(Function1 function1) {
        this.onAction = function1;
    }

    @Override
    public final void dispose() {
        MarkUnReadNotificationsAsRead markUnReadNotificationsAsRead = new MarkUnReadNotificationsAsRead("");
        this.onAction.invoke(markUnReadNotificationsAsRead);
    }
}
