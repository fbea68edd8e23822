// Stand-in for Compose runtime's MutableVector (androidx.compose.runtime.collection) under its
// obfuscated name: a growable list of elements; b = add.
package Y

class e_2 {
    val content = ArrayList<Any?>()

    fun b(element: Any?): Boolean = content.add(element)
}
