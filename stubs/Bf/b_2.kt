// Ktor's multipart FormBuilder under its obfuscated name Bf.b_2; a(key, bytes, headers) = append.
package Bf

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers

typealias b_2 = FormBuilder

fun FormBuilder.a(key: String, value: ByteArray, headers: Headers) = append(key, value, headers)
