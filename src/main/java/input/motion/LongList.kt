/*
 * Growable array of distinct longs: add skips values already present, contains scans linearly, and
 * removeAt closes gaps by shifting.
 */
package input.motion

import kotlin.math.max

internal class LongList {
    private var elements = LongArray(2)

    private var size = 0

    fun add(element: Long) {
        if (!contains(element)) {
            if (size >= elements.size) {
                // Capacity doubles when full, 2 to 4 to 8; size + 1 still grows a zero-length
                // array.
                elements = elements.copyOf(max(size + 1, elements.size * 2))
            }
            elements[size++] = element
        }
    }

    operator fun contains(element: Long): Boolean {
        for (i in 0 until size) {
            if (elements[i] == element) return true
        }
        return false
    }

    fun removeAt(index: Int) {
        // Indexes at or past size are ignored; the vacated last slot keeps a stale value outside
        // size.
        if (index < size) {
            val newSize = size - 1
            for (i in index until newSize) {
                elements[i] = elements[i + 1]
            }
            size--
        }
    }
}
