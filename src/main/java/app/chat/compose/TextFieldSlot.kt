/*
 * Provides the decoration content for a text field: while textState holds empty text, the hint
 * string is drawn first, and then the inner field is always drawn. Both cases share the
 * change-flag and skip logic. Case 0 stretches the hint to full width and centers it; the other
 * case uses Text defaults apart from color and style.
 */
package app.chat.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign

class TextFieldSlot(val text: String,
					val textColor: Color,
					val textStyle: TextStyle,
					val textState: MutableState<TextFieldValue>,
					val caseIndex: Int) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
	override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
		when(caseIndex) {
			0 -> {
				var changed = changed
				when {
					// If the caller left the bits for innerTextField unset, they are filled in
					// here: 4 when the lambda differs from the last composition, and 2 when it is
					// the same.
					changed and 14 == 0 -> changed = changed or if (composer.changed(innerTextField))
						4
					else
						2
				}
				when {
					// Starting from changed = 16 with an unchanged field, the flags become 18, and
					// 18 and 91 = 18, so the body is skipped if allowed. A changed field gives 20,
					// which masks to 16, so the body runs.
					changed and 91 != 18 || !composer.skipping -> {
						composer.startReplaceableGroup(732021702)
						// Placeholder is only drawn while the field is empty
						when {
							this.textState.value.text.isEmpty() -> Text(text, Modifier.fillMaxWidth(), textColor, 0L, null,
								null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, textStyle, composer,
								48, 0, 65016)
						}
						composer.endReplaceableGroup()
						// Only the flag bits that belong to innerTextField are forwarded to it.
						innerTextField(composer, changed and 14)
					}
					else -> composer.skipToGroupEnd()
				}
			}
			else -> {
				var changed = changed
				when {
					changed and 14 == 0 -> changed = changed or if (composer.changed(innerTextField))
						4
					else
						2
				}
				when {
					changed and 91 != 18 || !composer.skipping -> {
						composer.startReplaceableGroup(1025387643)
						when {
							// The same empty-text rule as case 0 applies, but the hint gets no
							// modifier or alignment of its own.
							this.textState.value.text.isEmpty() -> {
								val style: TextStyle = textStyle
								Text(text, null, textColor, 0L, null, null, null, 0L, null, null, 0L,
									 0, false, 0, 0, null, style, composer, 0, 0, 65530)
							}
						}
						composer.endReplaceableGroup()
						innerTextField(composer, changed and 14)
					}
					else -> composer.skipToGroupEnd()
				}
			}
		}
	}
}
