package result

class Err<out V>(@JvmField val error: Any?) : Result<V>() {

    /** The error, under the name that the mappers read it by. */
    val value: Any? get() = error


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so subclasses never equal an Err; payloads compare by
        // equals.
        if (other?.javaClass != javaClass) return false
        if (error != (other as Err<*>).error) return false
        return true
    }

    override fun hashCode(): Int {
        return error?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Err($error)"
    }

}

/** An Err that fits a Result of any value type, for the calls that name none. */
fun Err(error: Any?): Err<Nothing> = Err<Nothing>(error)
