package result

class Ok(val v: Any?) : Result() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class check; an Ok and an Err with the same payload are never equal.
        if (other?.javaClass != javaClass) return false
        if (v != (other as Ok).v) return false
        return true
    }

    override fun hashCode(): Int {
        return v?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Ok($v)"
    }

}
