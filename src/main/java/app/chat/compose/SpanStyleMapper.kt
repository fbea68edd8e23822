/*
 * Visual transformation that hides every delimiter character and applies spanStyle to the
 * characters between an opening and a closing delimiter. It builds the offset tables for
 * DelimiterOffsetMapping in a single pass.
 */
package app.chat.compose

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.jvm.internal.Ref
import textinput.DelimiterOffsetMapping

class SpanStyleMapper(
    private val delimiter: Char,
    private val spanStyle: SpanStyle
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val builder = AnnotatedString.Builder()
        val raw = text.text
        var inSpan = false

        // Build mapping arrays
        val sourceToTransformed = IntArray(raw.length + 1) { -1 }
        val transformedToSource = mutableListOf<Int>()
        val transformedIndex = Ref.IntRef()

        // Example with '*': "a*bc*d" shows as "abcd" with b and c styled, sourceToTransformed
        // becomes [0,1,1,2,3,3,4] and transformedToSource becomes [0,2,3,5,6].
        for (i in raw.indices) {
            val ch = raw[i]
            if (ch == delimiter) {
                inSpan = !inSpan
                // A delimiter maps to the position of the next visible character, because it has
                // no position of its own.
                sourceToTransformed[i] = transformedIndex.element
                continue
            }
            builder.append(ch)

            // An unmatched delimiter leaves inSpan on, so everything to the end of the text is
            // styled.
            if (inSpan) {
                val start = transformedIndex.element
                builder.addStyle(spanStyle, start, start + 1)
            }

            sourceToTransformed[i] = transformedIndex.element
            transformedToSource.add(i)
            transformedIndex.element++
        }

        // Mark end-of-string mapping
        sourceToTransformed[raw.length] = transformedIndex.element
        transformedToSource.add(raw.length)

        val mapping = DelimiterOffsetMapping(
            sourceToTransformed,
            transformedIndex,
            transformedToSource,
            raw
        )

        return TransformedText(builder.toAnnotatedString(), mapping)
    }
}
