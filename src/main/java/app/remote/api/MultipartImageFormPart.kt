/*
 * Adds an optional image file part and an optional template field to a multipart form. type
 * decides the field name and filename. An instance is a function of FormBuilder, so it is invoked
 * with a form builder to append its parts, and it keeps no state beyond its constructor values.
 */
package app.remote.api

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.escapeIfNeeded

class MultipartImageFormPart(
    private val imageBytes: ByteArray?, private val templateName: String, private val type: Int,
) : (FormBuilder) -> Unit {
    override fun invoke(formData: FormBuilder) {
        // type 0 builds the banner form, any other value the profile picture form
        when (type) {
            0 -> {
                // A null image adds no file part, and an empty templateName adds no template
                // field; the two checks are independent, so both absent appends nothing.
                imageBytes?.let {
                    formData.append(
                        "banner".escapeIfNeeded(),
                        it,
                        Headers.build {
                            append(HttpHeaders.ContentDisposition, "filename=banner_image.jpg")
                        }
                    )
                }
                if (templateName.isNotEmpty()) {
                    formData.append(
                        "template".escapeIfNeeded(), templateName
                    )
                }
            }

            else -> {
                imageBytes?.let {
                    formData.append(
                        "profile_picture".escapeIfNeeded(),
                        it,
                        Headers.build {
                            append(HttpHeaders.ContentDisposition, "filename=profile_image.jpg")
                        }
                    )
                }
                if (templateName.isNotEmpty()) {
                    formData.append(
                        "template".escapeIfNeeded(), templateName
                    )
                }
            }
        }
    }
}
