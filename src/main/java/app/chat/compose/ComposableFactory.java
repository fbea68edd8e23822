/*
 * Implements three composable bodies in one Function2, chosen by the index fixed at construction:
 * index 0 draws a Placeholder, index 1 draws an icon tinted from the current AppColors, and any
 * other index draws nothing. FIRST, SECOND and THIRD are shared instances for indexes 0 to 2, and
 * every branch first applies the same skip check on the changed flags.
 */
package app.chat.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import graphics.ImageVector;
import app.compose.theme.AppColors;
import material.IconKt;
import com.welnetix.ui.theme.LocalAppColors;
import androidx.compose.runtime.Composer;
import runtime.ComposerKeys;
import runtime.OpaqueKey;
import screens.Icons;
import ui.ModifierCompanion;
import unit.Alignments;
import unit.AlignmentsCompanion;
import widgets.Placeholder;

/**
 * Factory to create composable lambdas.
 */
public final class ComposableFactory implements Function2 {
    public static final ComposableFactory FIRST = new ComposableFactory(0);
    public static final ComposableFactory SECOND = new ComposableFactory(1);
    public static final ComposableFactory THIRD = new ComposableFactory(2);

    public final int index;

    public ComposableFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object o_0, Object o1) {
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        // Only the exact values 0 and 1 draw; THIRD, or an instance built with -1 or 5, reaches
        // the last branch.
        if(index == 0) {
            Composer c = (Composer)o_0;
            int i = ((Number) o1).intValue();
            if((i & 11) == 2 && c.getSkipping()) {
                c.skipToGroupEnd();
            } else {
                ModifierCompanion companion = ModifierCompanion.INSTANCE;
                AlignmentsCompanion alignmentsCompanion = Alignments.Companion;
                // The Placeholder receives a modifier made by c_2.q from the Modifier companion
                // with 36 and 5, and 6 as its trailing integer.
                Placeholder.Content(androidx.compose.foundation.layout.c_2.q(
                        companion,
                        36, 5), c, 6);
            }
            return unit;
        }
        else if (index == 1) {
            Composer c = (Composer)o_0;
            int i = ((Number)o1).intValue();
            if((i & 11) == 2 && c.getSkipping()) {
                c.skipToGroupEnd();
            } else {
                ImageVector icon = Icons.getIcon();
                OpaqueKey key = ComposerKeys.invocation;
                // The tint comes from c.consume(LocalAppColors.LOCAL), so it follows whichever
                // AppColors the surrounding composition provides, and the icon from
                // Icons.getIcon() on each pass.
                IconKt.Icon(icon, null, null, ((AppColors)c.consume(LocalAppColors.LOCAL)).iconColor, c, 48, 4);
            }
            return unit;
        }
        else {
            Composer c = (Composer)o_0;
            int i = ((Number)o1).intValue();
            if((i & 11) == 2 && c.getSkipping()) {
                c.skipToGroupEnd();
            }
            return unit;
        }
    }

}
