/*
 * Holds one Moshi property binding: the JSON name, its adapter, the Kotlin property, an optional
 * constructor parameter and an index; toString labels it Binding.
 */
package app.json.adapter

import com.squareup.moshi.JsonAdapter
import kotlin.reflect.KParameter
import kotlin.reflect.KProperty1

data class JsonBinding<T>(val jsonName: String, val adapter: JsonAdapter<T>, val property: KProperty1<Any, T>, val parameter: KParameter?, val propertyIndex: Int) {
    override fun toString(): String =
        "Binding(jsonName=" + jsonName + ", adapter=" + adapter + ", property=" + property +
            ", parameter=" + parameter + ", propertyIndex=" + propertyIndex + ')'
}
