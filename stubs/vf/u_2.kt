// Ktor's HttpCallValidator configuration under its obfuscated name vf.u_2; a = its response
// validators (adding one = validateResponse).
package vf

import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.statement.HttpResponse

typealias u_2 = HttpCallValidatorConfig

val HttpCallValidatorConfig.a: ResponseValidators get() = ResponseValidators(this)

class ResponseValidators(private val config: HttpCallValidatorConfig) {
    fun add(validator: suspend (HttpResponse) -> Unit): Boolean {
        config.validateResponse(validator)
        return true
    }
}
