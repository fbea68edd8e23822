/*
 * Stateless singleton action whose equality depends only on its type and whose hash is fixed.
 */
package app.profile

object LoadMore : StateAction() {
    override fun toString(): String = "LoadMore"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is LoadMore
    }

    override fun hashCode(): Int {
        return -932591022
    }
}
