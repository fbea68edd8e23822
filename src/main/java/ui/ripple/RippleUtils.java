package ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

/**
 * Class that provides utility methods to create ripple colors.
 */
public abstract class RippleUtils {

    /**
     * This state set stands for an enabled view being pressed, and is used to look up the pressed
     * ripple color.
     */
    public static final int[] ENABLED_PRESSED_STATE_SET = new int[] {
        android.R.attr.state_enabled, android.R.attr.state_pressed
    };

    public static final String TAG = RippleUtils.class.getSimpleName();

    /**
     * Returns the given color state list, or a transparent one when it is null. Warns when the
     * default color is completely transparent while the enabled and pressed color is not.
     */
    public static ColorStateList sanitizeColor(ColorStateList colorStateList) {
        // A null list gives a fully transparent ripple rather than a null result.
        if(colorStateList != null) {
            // On API 27 and below the default color is used to finish ripple animations
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                    && Color.alpha(colorStateList.getDefaultColor()) == 0
                    && Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE_SET, 0)) != 0)
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            // The list is returned unchanged even after the warning.
            return colorStateList;
        }
        return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    /**
     * Returns true only when the set holds state_enabled together with at least one of focused,
     * pressed or hovered. An empty set returns false.
     */
    public static boolean isEnabledAndInteractive(int[] stateSet) {
        boolean enabled = false;
        boolean interactive = false;
        for (int state : stateSet) {
            if(state == android.R.attr.state_enabled) enabled = true;
            else if (state == android.R.attr.state_focused
                || state == android.R.attr.state_pressed
                || state == android.R.attr.state_hovered) interactive = true;
        }
        return enabled && interactive;
    }

}
