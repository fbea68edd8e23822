// Stand-in for Coil's extras: typed values an image loader carries by key (its builder's `b` sets one).
package coil

class Extras(val values: Map<Key<*>, Any?>) {
    class Key<T>(val default: T)

    class Builder {
        private val values = LinkedHashMap<Key<*>, Any?>()

        fun <T> b(key: Key<T>, value: T): Builder = apply { values[key] = value }

        fun build() = Extras(values.toMap())
    }
}
