package app.chat.compose;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;

/**
 * Provides extensions to platform features.
 */
public abstract class PlatformHelpers {

    /**
     * Create a notification channel.
     *
     * @param id the id of the channel
     * @param name the name of the channel
     * @return a notification channel
     */
    public static NotificationChannel createChannel(String id, String name) {
        // The importance is fixed at default and cannot be set by the caller.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Return availability channel or <code>null</code> if not available.
     *
     * @return availability channel or <code>null</code> if not available
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // Returns null if no channel with this id exists. The id must match the one used in
        // createAvailabilityChannel.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * Create a availability notification channel.
     *
     * @param name the name of the channel
     * @return a notification channel
     */
    public static NotificationChannel createAvailabilityChannel(String name) {
        // High importance is used for this channel. Its id is fixed, so creating it again reuses
        // the same channel id.
        return new NotificationChannel("com.google.android.gms.availability", name,
                NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Create a low priority notification channel.
     *
     * @param id the id of the channel
     * @param name the name of the channel
     * @return a notification channel
     */
    public static NotificationChannel createLowPriorityChannel(String id, String name) {
        // Low importance is used for this channel.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * Set the color mode for the configuration.
     *
     * @param configuration the configuration
     * @param colorMode the color mode
     */
    public static void setColorMode(Configuration configuration, int colorMode) {
        // The value is written as given, with no check that it is a valid mode.
        configuration.colorMode = colorMode;
    }

    /**
     * Set the preferred color space for bitmap decoding.
     *
     * @param o the bitmap factory options
     * @param colorSpace the preferred color space
     */
    public static void setPreferredColorSpace(BitmapFactory.Options o, ColorSpace colorSpace) {
        // The decoder reads this as a preference, not a requirement.
        o.inPreferredColorSpace = colorSpace;
    }

    /**
     * Clip out rectangle from canvas.
     *
     * @param canvas the canvas
     * @param rect the rectangle
     */
    public static void clipOutRectangle(Canvas canvas, RectF rect) {
        // Later drawing on the canvas is cut out inside rect until the clip is restored.
        canvas.clipOutRect(rect);
    }
}
