// Stand-in for Coil's immutable-list helper, under the name app/shared/util's InitTask uses for
// the components it loads through ServiceLoader.
package app.shared.resources

object StringResources {
    @JvmStatic fun <T> fromList(list: List<T>): List<T> = java.util.Collections.unmodifiableList(ArrayList(list))
}
