/*
 * Writes two multipart form fields from an int and a text, with the field names chosen by shift.
 */
package app.remote.api

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.escapeIfNeeded

class FormDataBuilder(private val index: Int, private val altText: String, private val shift: Int) : Function1<FormBuilder, Unit> {
    override fun invoke(source: FormBuilder): Unit {
        // Shift 0 gives order and alternative_text; any other value gives target_id and reason,
        // which are not passed through escapeIfNeeded.
        when(shift){
            0 -> {
                source.append("order".escapeIfNeeded(), index)
                source.append("alternative_text".escapeIfNeeded(), altText)
            }
            else -> {
                source.append("target_id", index)
                source.append("reason", altText)
            }
        }
        return Unit
    }
}
