/*
 * Drives an ElevatedDrawable from a running ValueAnimator, using one handler instance per animated
 * property, chosen by the mode passed to the constructor. Each update reads the animator's current
 * value as a Float, so the animator must produce float values or the cast fails. The owner view
 * model supplies a foreground drawable and a list of lift listeners, and both modes consult them
 * after changing the drawable.
 */
package app.ui.widget;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.measurement.c0_2;

import java.util.Iterator;

import shape.ElevatedDrawable;

// Mode 0 animates the elevation, any other mode animates the alpha.
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final IceBreakersViewModel owner;
    public final ElevatedDrawable drawable;

    public AnimatorUpdateHandler(IceBreakersViewModel viewModel, ElevatedDrawable drawable, int i) {
        this.mode = i;
        this.owner = viewModel;
        this.drawable = drawable;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                IceBreakersViewModel chip = this.owner;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                this.drawable.setElevation(floatValue);
                Drawable drawable = chip.foregroundDrawable;
                // The foreground may be null or an ordinary Drawable; instanceof is false for
                // both, so only an elevated foreground is kept at the same elevation.
                if (drawable instanceof ElevatedDrawable) {
                    ((ElevatedDrawable) drawable).setElevation(floatValue);
                }
                Iterator it = chip.liftListeners.iterator();
                if (it.hasNext()) {
                    c0_2.w(it.next());
                    throw null;
                }
                return;
            default:
                IceBreakersViewModel chip2 = this.owner;
                // The float is truncated toward zero before use, e.g. 127.9 becomes alpha 127.
                int floatValue2 = (int) ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ElevatedDrawable drawable2 = this.drawable;
                drawable2.setAlpha(floatValue2);
                for (Object listener : chip2.liftListeners) {
                    c0_2.w(listener);
                    ColorStateList colorStateList = drawable2.state.fillColor;
                    if (colorStateList != null) {
                        colorStateList.withAlpha(floatValue2).getDefaultColor();
                        throw null;
                    }
                }
                return;
        }
    }
}
