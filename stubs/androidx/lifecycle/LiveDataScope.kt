// Stand-in for androidx.lifecycle's LiveDataScope (lifecycle-livedata-ktx is an AAR): what the
// liveData builder's block emits into (the builder is j_2 here).
package androidx.lifecycle

interface LiveDataScope<T> {
    suspend fun emit(value: T)
    val latestValue: T?
}

