package result

class Err<out E>(@JvmField val error: E) : Result<Nothing>() {

    /** The error, under the name that the mappers read it by. */
    val value: E get() = error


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
