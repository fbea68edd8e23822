/*
 * Success case of Result that holds a value, with equality, hashing and toString all based on that
 * value.
 */
package result

class Ok<out V>(@JvmField val value: V) : Result<V>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so an Ok never equals an Err.
        if (other?.javaClass != javaClass) return false
        if (value != (other as Ok<*>).value) return false
        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Ok($value)"
    }

}
