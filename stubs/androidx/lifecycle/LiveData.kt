// Stand-in for androidx.lifecycle LiveData, MutableLiveData and Observer (lifecycle-livedata is an
// AAR): a value holder that tells its observers of changes while their owner is at least STARTED,
// with onActive/onInactive when the first observer becomes active and the last one inactive.
package androidx.lifecycle

import android.os.Handler
import android.os.Looper

fun interface Observer<T> {
    fun onChanged(value: T)
}

abstract class LiveData<T> {
    private var data: Any? = NOT_SET
    private var version = 0
    private var activeCount = 0
    private val observers = LinkedHashMap<Observer<in T>, Wrapper>()
    private val main = Handler(Looper.getMainLooper())

    constructor()
    constructor(value: T) {
        data = value
        version = 1
    }

    private inner class Wrapper(val observer: Observer<in T>, val owner: LifecycleOwner?) : LifecycleEventObserver {
        var active = false
        var lastVersion = 0

        fun shouldBeActive() = owner == null || owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) removeObserver(observer) else activeStateChanged(shouldBeActive())
        }

        fun activeStateChanged(newActive: Boolean) {
            if (newActive == active) return
            active = newActive
            val wasInactive = activeCount == 0
            activeCount += if (active) 1 else -1
            if (wasInactive && active) onActive()
            if (activeCount == 0 && !active) onInactive()
            if (active) considerNotify(this)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun considerNotify(w: Wrapper) {
        if (!w.active || w.lastVersion >= version || data === NOT_SET) return
        if (!w.shouldBeActive()) {
            w.activeStateChanged(false)
            return
        }
        w.lastVersion = version
        w.observer.onChanged(data as T)
    }

    open fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // An observer already added is ignored even under another owner, where the library throws
        // IllegalArgumentException; no main-thread check is made either.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED || observers.containsKey(observer)) return
        val w = Wrapper(observer, owner)
        observers[observer] = w
        owner.lifecycle.addObserver(w)
    }

    open fun removeObserver(observer: Observer<in T>) {
        val w = observers.remove(observer) ?: return
        w.owner?.lifecycle?.removeObserver(w)
        w.activeStateChanged(false)
    }

    @Suppress("UNCHECKED_CAST")
    open fun getValue(): T? = if (data === NOT_SET) null else data as T

    protected open fun setValue(value: T) {
        data = value
        version++
        observers.values.toList().forEach { considerNotify(it) }
    }

    /**
     * Each post runs its own setValue in turn, while the library keeps only the latest value
     * posted before the main thread gets to it.
     */
    protected open fun postValue(value: T) {
        main.post { setValue(value) }
    }

    protected open fun onActive() {}

    protected open fun onInactive() {}

    fun hasActiveObservers() = activeCount > 0

    private companion object {
        val NOT_SET = Any()
    }
}

open class MutableLiveData<T> : LiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    public override fun setValue(value: T) = super.setValue(value)
    public override fun postValue(value: T) = super.postValue(value)
}
