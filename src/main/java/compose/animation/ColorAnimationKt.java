/*
 * Animates a color value inside composition by feeding it to the generic animateValue, together
 * with a vector converter chosen for the color's color space.
 */
package compose.animation;

import runtime.AnimatedFloatState;

import runtime.ComposableProvider;

import androidx.compose.runtime.Composer;

import runtime.ComposerSentinels;

import runtime.ContentColors;

import defaults.ComposeDefaults;

import graphics.ColorDefaults;

import anim.AnimateValueKt;

import anim.AnimationSpec;

import anim.VectorConverter;

public abstract class ColorAnimationKt {

    static {
        ComposeDefaults.springSpec(0.0F, null, 7);
    }

    public static final AnimatedFloatState animateColor(final long targetColor, AnimationSpec animSpec, String baseLabel, Composer composer, int bodyParamRef0, int bodyParamRef1) {
        String transitionLabel;
        // When the 4 bit of bodyParamRef1 is set, the label counts as omitted and the default
        // "ColorAnimation" is used.
        if ((bodyParamRef1 & 4) != 0) {
            transitionLabel = "ColorAnimation";
        } else {
            transitionLabel = baseLabel;
        }
        ComposableProvider local$iv = ContentColors.marker;
        boolean inputChanged$iv = composer.changed(ColorDefaults.colorSpace(targetColor));
        Object converter$iv = composer.rememberedValue();
        // The converter is remembered per call site and rebuilt only when the target color's space
        // changes or nothing is stored yet.
        if (inputChanged$iv || converter$iv == ComposerSentinels.empty) {

            converter$iv = (VectorConverter) ListState.converterFactory.invoke(ColorDefaults.colorSpace(targetColor));
            composer.updateRememberedValue(converter$iv);
        }
        VectorConverter converter = (VectorConverter) converter$iv;

        // The flag shifts move bits 4-6 of bodyParamRef0 to bits 7-9 and bits 7-9 to bits 13-15;
        // for example, 0x70 becomes 0x380.
        AnimatedFloatState animateAsState = AnimateValueKt.animateValue(new ColorDefaults(targetColor), converter, animSpec, null, transitionLabel, null, composer, bodyParamRef0 << 3 & 0x380 | bodyParamRef0 << 6 & 0xe000, 8);
        return animateAsState;
    }
}
