// Adapters: Moshi under its obfuscated package nb, over the served Moshi. H_2 = Moshi.Builder,
// K_2 = Moshi (made from the builder; a = adapter for a type).
package nb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class H_2 {
    @JvmField val builder = Moshi.Builder()
}

class K_2(builder: H_2) {
    val moshi: Moshi = builder.builder.build()

    fun a(type: Type): JsonAdapter<Any> = moshi.adapter(type)
}
