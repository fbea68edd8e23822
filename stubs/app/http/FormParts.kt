// Ktor's form-part helpers (served) under the names the app's merged form lambdas use: a part's
// name (escaped as Ktor's forms escape it), its headers (a HeadersBuilder) and their defaults (an
// image part is a JPEG).
package app.http

import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.escapeIfNeeded
import io.ktor.http.headersOf

typealias PartHeaders = HeadersBuilder

object FieldNames {
    fun partName(name: String): String = name.escapeIfNeeded()

    fun applyDefaults(headers: HeadersBuilder, defaults: Headers) = headers.appendAll(defaults)
}

object MediaTypes {
    val defaultType: ContentType = ContentType.Image.JPEG
}

object ApiHeaders {
    val all: Headers = Headers.Empty
}

object HeaderDefaults {
    val contentType: Headers = headersOf(HttpHeaders.ContentType, ContentType.Image.JPEG.toString())
}
