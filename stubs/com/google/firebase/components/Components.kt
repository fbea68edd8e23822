// Stand-in for Firebase's component runtime (firebase-components is not served): a component is a
// factory plus the interfaces it provides; a container hands out instances by (qualifier, type).
package com.google.firebase.components

class Qualified<T>(val qualifier: Class<out Annotation>, val qualifiedClass: Class<T>) {
    override fun equals(other: Any?) = other is Qualified<*> && other.qualifier == qualifier && other.qualifiedClass == qualifiedClass
    override fun hashCode() = qualifier.hashCode() * 31 + qualifiedClass.hashCode()
    override fun toString() = "@${qualifier.name} ${qualifiedClass.name}"

    /** The unqualified form used for a plain type. */
    annotation class Unqualified
    companion object {
        @JvmStatic fun <T> unqualified(type: Class<T>) = Qualified(Unqualified::class.java, type)
        @JvmStatic fun <T> qualified(qualifier: Class<out Annotation>, type: Class<T>) = Qualified(qualifier, type)
    }
}

interface ComponentContainer {
    fun <T> get(type: Qualified<T>): T
    fun <T> get(type: Class<T>): T = get(Qualified.unqualified(type))
}

fun interface ComponentFactory<T> {
    fun create(c: ComponentContainer): T
}

/**
 * Firebase makes components only through Component.builder and validates them. This stub takes
 * every field straight from the constructor, leaves dependencies untyped and checks nothing.
 */
class Component<T>(
    @JvmField val name: String?,
    @JvmField val providedInterfaces: Set<Qualified<in T>>,
    @JvmField val dependencies: Set<Any>,
    @JvmField val instantiation: Int,
    @JvmField val type: Int,
    @JvmField val factory: ComponentFactory<T>,
    @JvmField val publishedEvents: Set<Class<*>>,
)

fun interface ComponentRegistrar {
    fun getComponents(): List<Component<*>>
}

fun interface ComponentRegistrarProcessor {
    fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>>
}
