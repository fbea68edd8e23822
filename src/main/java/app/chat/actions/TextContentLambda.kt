/*
 * Supplies text slot content, with kindCode choosing one of eleven renderings of the same text
 * string. Every branch casts p2 to the Composer and p3 to its change flags. When the flags report
 * no change and the composer can skip, it skips to the group end; otherwise it calls Text with a
 * style from TypeScale. Branches 2 to 9 also read the content color from the LocalAppColors
 * composition local, so they need that local provided above them. Branch 1 instead wraps another
 * composable slot and draws a placeholder when the text is empty.
 */
package app.chat.actions

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.LazyItemScope
import app.chat.actions.TextSlotDimens as Dimens
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope as SetShowSupportContinuation
import app.chat.actions.TextSlotAligns as TextUnit
import com.welnetix.R
import androidx.compose.ui.Alignment
import app.chat.actions.TextSlotAlignments as Alignments
import app.chat.actions.TextSlotStrings as StringResources
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import app.chat.actions.TextSlotColors as ColorDefaults
import androidx.compose.ui.text.TextStyle as FontFamily
import app.compose.theme.AppColors
import com.welnetix.ui.theme.LocalAppColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import runtime.ComposableProvider
import runtime.ContentColors
import com.welnetix.ui.theme.TypeScale

/**
 * text is shared by every branch, and kindCode is fixed at construction, so an instance always
 * renders the same way. p1's expected type depends on the branch: a lazy item scope, a
 * two-argument slot, a row scope or a column scope. Any other type throws ClassCastException.
 */
class TextContentLambda(val text: String?, val kindCode: Int) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val c = ModifierCompanion
        when (kindCode) {
            0 -> {
                val columnScope = p1 as LazyItemScope
                val g1 = p2 as Composer

                val bitmask = (p3 as Number).toInt()
                // Kind 0 decides whether to skip from the caller's flags alone, without asking the
                // composer about its scope.
                if ((bitmask and 0x51) == 16 && g1.isSkipping) {
                    g1.skipToGroupEnd()
                } else {
                    // A null text becomes the empty string here, so this branch draws an empty
                    // header rather than failing.
                    val kunci = text ?: ""
                    val font = TypeScale.header
                    // The modifier from c_2.f is passed through a_2.p with the fixed values 12,
                    // 18, 12 and 6 before it reaches Text.
                    val mod = c_2.f(c, 1.0f)
                    val align: Alignment = Alignments.Default
                    // The three trailing integers are the Compose changed and default flags for
                    // Text; they must stay in step with which arguments are left at their
                    // defaults.
                    Text(kunci, a_2.p(mod, 12f, 18f, 12f, 6f), 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, font, g1, 0, 0, 65532)
                }
            }

            1 -> {
                val updateTag = p1 as Function2<Any?, Any?, Any?>
                val changePassword = p2 as Composer
                var f = (p3 as Number).toInt()

                // When the caller left the slot's change bits unset, changedInstance compares
                // updateTag by identity. It records 4 for a new instance and 2 for the same one.
                if ((f and 14) == 0) {
                    f = f or (if (changePassword.changedInstance(updateTag)) 4 else 2)
                }
                if ((f and 91) == 18 && changePassword.isSkipping) {
                    changePassword.skipToGroupEnd()
                } else {
                    changePassword.startReplaceGroup(-929928332)
                    // Kind 1 requires a non-null text, since a null throws NullPointerException
                    // from the !! operator. Only an empty string shows the placeholder.
                    if (text!!.length == 0) {
                        val searchPlaceholder = StringResources.stringResource(R.string.search, changePassword)

                        // The placeholder is the search string resource, drawn in the base color
                        // at half alpha with size 14 from Dimens.sp.
                        Text(searchPlaceholder, null, ColorDefaults.withAlpha(ColorDefaults.Base, 0.5f), Dimens.sp(14),
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, changePassword, 3456,
                            0, 131058)
                    }
                    // The replace group closes before the wrapped slot runs, so the slot is
                    // composed outside it whether or not the placeholder was drawn.
                    changePassword.end(false)
                    // updateTag gets only its own change bits (f and 14). It runs on every pass
                    // that is not skipped and composes after the placeholder.
                    updateTag.invoke(changePassword, f and 14)
                }
            }

            2 -> {
                val columnScope = p1 as SetShowSupportContinuation
                val composer = p2 as Composer

                val w = (p3 as Number).toInt()

                if ((w and 0x51) == 16 && composer.isSkipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kinds 2 to 5 and 7 are identical, using the label style, the app content
                    // color and no modifier; editing one does not change the others.
                    val style: FontFamily = TypeScale.label
                    val provider: ComposableProvider = ContentColors.Default
                    // consume reads the current AppColors from the composition, and the cast fails
                    // if the local holds another type.
                    val homeScreenState2 = composer.consume(LocalAppColors.Key) as AppColors
                    val color = homeScreenState2.content

                    Text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 1572864, 65530)
                }
            }

            3 -> {
                val columnScope = p1 as SetShowSupportContinuation
                val composer = p2 as Composer

                val w = (p3 as Number).toInt()

                if ((w and 0x51) == 16 && composer.isSkipping) {
                    composer.skipToGroupEnd()
                } else {
                    val style: FontFamily = TypeScale.label
                    val provider: ComposableProvider = ContentColors.Default
                    val homeScreenState2 = composer.consume(LocalAppColors.Key) as AppColors
                    val color = homeScreenState2.content

                    Text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 1572864, 65530)
                }
            }

            4 -> {
                val columnScope = p1 as SetShowSupportContinuation
                val composer = p2 as Composer

                val w = (p3 as Number).toInt()

                if ((w and 0x51) == 16 && composer.isSkipping) {
                    composer.skipToGroupEnd()
                } else {
                    val style: FontFamily = TypeScale.label
                    val provider: ComposableProvider = ContentColors.Default
                    val homeScreenState2 = composer.consume(LocalAppColors.Key) as AppColors
                    val color = homeScreenState2.content

                    Text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 1572864, 65530)
                }
            }

            5 -> {
                val columnScope = p1 as SetShowSupportContinuation
                val composer = p2 as Composer

                val w = (p3 as Number).toInt()

                if ((w and 0x51) == 16 && composer.isSkipping) {
                    composer.skipToGroupEnd()
                } else {
                    val style: FontFamily = TypeScale.label
                    val provider: ComposableProvider = ContentColors.Default
                    val homeScreenState2 = composer.consume(LocalAppColors.Key) as AppColors
                    val color = homeScreenState2.content

                    Text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 1572864, 65530)
                }
            }

            6 -> {
                val columnScope = p1 as SetShowSupportContinuation
                val composer = p2 as Composer

                val w = (p3 as Number).toInt()

                if ((w and 0x51) == 16 && composer.isSkipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 6 differs from its neighbours only in using the labelEmphasis style.
                    val style: FontFamily = TypeScale.labelEmphasis
                    val provider: ComposableProvider = ContentColors.Default
                    val homeScreenState2 = composer.consume(LocalAppColors.Key) as AppColors
                    val color = homeScreenState2.content

                    Text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 1572864, 65530)
                }
            }

            7 -> {
                val columnScope = p1 as SetShowSupportContinuation
                val g1 = p2 as Composer

                val w = (p3 as Number).toInt()

                if ((w and 0x51) == 16 && g1.isSkipping) {
                    g1.skipToGroupEnd()
                } else {
                    val style: FontFamily = TypeScale.label
                    val provider: ComposableProvider = ContentColors.Default
                    val homeScreenState2 = g1.consume(LocalAppColors.Key) as AppColors
                    val color = homeScreenState2.content

                    Text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        g1, 0, 1572864, 65530)
                }
            }

            8 -> {
                val rowScope = p1 as SetShowSupportContinuation
                val composer = p2 as Composer

                val w = (p3 as Number).toInt()

                if ((w and 0x51) == 16 && composer.isSkipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kinds 8 and 9 add the modifier from c_2.f and pass a TextUnit built from
                    // TextUnit.Unspecified as the tenth argument. Their flags, 48 and 65016,
                    // differ from those of kinds 2 to 7.
                    val m: Modifier = c_2.f(c, 1.0f)
                    val j: FontFamily = TypeScale.label
                    val provider: ComposableProvider = ContentColors.Default
                    val color = (composer.consume(LocalAppColors.Key) as AppColors).content
                    val e = TextUnit(TextUnit.Unspecified)
                    Text(text, m, color, 0L, null, null, null, 0L, null, e, 0L, 0, false, 0, 0, null, j,
                        composer, 48, 1572864, 65016)
                }
            }

            9 -> {
                val rowScope = p1 as SetShowSupportContinuation
                val composer = p2 as Composer
                val x = (p3 as Number).toInt()

                if ((x and 0x51) == 16 && composer.isSkipping) {
                    composer.skipToGroupEnd()
                } else {
                    val m = c_2.f(c, 1.0f)

                    val j: FontFamily = TypeScale.label
                    val h = TextUnit.Unspecified
                    val color: ComposableProvider = ContentColors.Default
                    val colo = (composer.consume(LocalAppColors.Key) as AppColors).content
                    val e = TextUnit(h)
                    Text(text, m, colo, 0L, null, null, null, 0L, null, e, 0L, 0, false, 0, 0, null, j,
                        composer, 48, 1572864, 65016)
                }
            }

            else -> {
                // Any kindCode outside 0 to 9 lands here and expects a ColumnScope as p1.
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer

                val w = (p3 as Number).toInt()

                if ((w and 0x51) != 16 || !composer.isSkipping) {
                    // The text gets a hash prefix, so "calm" is shown as "#calm" in the chip
                    // style.
                    val v4 = "#${text}"

                    val vh = TypeScale.chip
                    val align: Alignment = Alignments.Default

                    // Unlike the other branches, this call passes 1 as the fourteenth argument and
                    // uses a_2.n with 18 and 9 on the companion modifier.
                    Text(v4, a_2.n(c, 18f, 9f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                        null, vh, composer, 0, 3072, 57340)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
