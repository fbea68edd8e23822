package result

class Err(val e: Any?) : Result() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so subclasses never equal an Err; payloads compare by
        // equals.
        if (other?.javaClass != javaClass) return false
        if (e != (other as Err).e) return false
        return true
    }

    override fun hashCode(): Int {
        return e?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Err($e)"
    }

}
