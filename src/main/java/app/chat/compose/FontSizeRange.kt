/*
 * Immutable value holding a minimum, maximum and step font size, validated on construction and
 * compared field by field.
 */
package app.chat.compose

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

class FontSizeRange(
    val min: TextUnit,
    val max: TextUnit,
    val step: TextUnit = DefaultStep
) {

    init {
        // Equal bounds are rejected too, so 12.sp to 12.sp throws.
        if (min >= max) {
            val msg = "min should be less than max, $this"
            throw IllegalArgumentException(msg)
        }
        // Written as a negated greater-than so that a NaN step also fails the check.
        if (!(step.value > 0.0F)) {
            val msg2 = "step should be greater than 0, $this"
            throw IllegalArgumentException(msg2)
        }
    }

    override fun hashCode(): Int {
        // Combines the three hashes with multiplier 31, consistent with equals, which compares the
        // same three fields.
        return (min.hashCode() * 31 + max.hashCode()) * 31 + step.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FontSizeRange) {
            return false
        }
        if (this.min != other.min) {
            return false
        }
        if (this.max != other.max) {
            return false
        }
        return this.step == other.step
    }

    override fun toString(): String {
        return "FontSizeRange(min=$min, max=$max, step=$step)"
    }

    companion object {
        val DefaultStep: TextUnit = 1.sp
    }
}
