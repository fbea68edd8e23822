// Ktor's HeadersBuilder (io.ktor.http) under its obfuscated name Ff.u_2; e(name, value) = append,
// k() = build.
package Ff

import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder

typealias u_2 = HeadersBuilder

fun HeadersBuilder.e(name: String, value: String) = append(name, value)

fun HeadersBuilder.k(): Headers = build()
