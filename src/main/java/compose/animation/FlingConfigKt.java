/*
 * Supplies the fling decay spec for composition. The platform scroll friction is read once, when
 * the class loads. rememberFlingSpec wraps a FlingDecayAnimation for the current density in a
 * DecaySpecImpl and keeps it in the composer's remembered slot.
 */
package compose.animation;

import platform.CompositionLocals;

import androidx.compose.runtime.Composer;

import runtime.ComposableProvider;

import runtime.ComposerSentinels;

import runtime.ContentColors;

import android.view.ViewConfiguration;

import unit.Density;

import anim.DecaySpec;

import anim.DecaySpecImpl;

public abstract class FlingConfigKt {

    public static final float scrollFriction;

    static {
        scrollFriction = ViewConfiguration.getScrollFriction();
    }

    public static final DecaySpec rememberFlingSpec(Composer composer) {
        ComposableProvider local = ContentColors.marker;
        Density density = (Density) composer.consume(CompositionLocals.localDensity);
        boolean reuse = composer.changedFloat(density.getDensity());
        Object save = composer.rememberedValue();
        // Reuses the remembered spec unless the density value changed or nothing is stored yet, so
        // a change in density builds a new calculator.
        if (!reuse && save != ComposerSentinels.empty) {
            return (DecaySpec)save;
        } else {
            FlingDecayAnimation decayAnimation = new FlingDecayAnimation(density);
            save = new DecaySpecImpl(decayAnimation);
            composer.updateRememberedValue(save);
            return (DecaySpec)save;
        }
    }
}
