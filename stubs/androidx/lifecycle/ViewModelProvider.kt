// Stand-in for androidx.lifecycle ViewModelProvider (lifecycle-viewmodel is an AAR): gets the view
// model of a class from a store, making it with the factory the first time.
package androidx.lifecycle

open class ViewModelProvider(private val store: ViewModelStore, private val factory: Factory) {
    interface Factory {
        fun <T : ViewModel> create(modelClass: Class<T>): T
    }

    /**
     * Without a canonical name the key ends in null; the library throws IllegalArgumentException.
     */
    open operator fun <T : ViewModel> get(modelClass: Class<T>): T =
        get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.canonicalName, modelClass)

    @Suppress("UNCHECKED_CAST")
    open operator fun <T : ViewModel> get(key: String, modelClass: Class<T>): T {
        val existing = store[key]
        if (modelClass.isInstance(existing)) return existing as T
        return factory.create(modelClass).also { store.put(key, it) }
    }
}
