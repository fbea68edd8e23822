// Adapter: Moshi's type helpers under the package where the shrinker left them (app/json's map
// adapter factory). Both hand on to the served Moshi.
package app.chat.ui

import com.squareup.moshi.Types
import java.lang.reflect.Type

val Type.rawType: Class<*>
    get() = Types.getRawType(this)

/** The key and value types of this type seen as the map type [rawType] (Moshi's own resolution). */
@Suppress("UNCHECKED_CAST")
fun Type.supertypeArguments(rawType: Class<*>): Array<Type>? {
    val resolve = Types::class.java.getDeclaredMethod("mapKeyAndValueTypes", Type::class.java, Class::class.java)
    resolve.isAccessible = true
    return resolve.invoke(null, this, rawType) as Array<Type>?
}
