// Stand-in for androidx.lifecycle LifecycleRegistry (lifecycle-runtime is an AAR): keeps a state and
// brings each observer through the events between its state and the new one.
package androidx.lifecycle

import java.lang.ref.WeakReference

open class LifecycleRegistry(provider: LifecycleOwner) : Lifecycle() {
    private val owner = WeakReference(provider)
    private var state = State.INITIALIZED
    private val observers = LinkedHashMap<LifecycleObserver, Entry>()

    private class Entry(val observer: LifecycleEventObserver, var state: State)

    override val currentState: State get() = state

    open fun setCurrentState(next: State) {
        if (state == next) return
        check(!(state == State.INITIALIZED && next == State.DESTROYED)) { "no event down from INITIALIZED" }
        state = next
        sync()
        if (state == State.DESTROYED) observers.clear()
    }

    open fun handleLifecycleEvent(event: Event) = setCurrentState(event.targetState)

    override fun addObserver(observer: LifecycleObserver) {
        if (observers.containsKey(observer)) return
        val initial = if (state == State.DESTROYED) State.DESTROYED else State.INITIALIZED
        observers[observer] = Entry(Lifecycling.lifecycleEventObserver(observer), initial)
        sync()
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    private fun sync() {
        val lifecycleOwner = owner.get() ?: return
        // Observers move in the order they were added even when the state falls, where the library
        // moves newer ones first on the way down.
        for ((key, entry) in observers.entries.toList()) {
            while (entry.state != state && observers[key] === entry) {
                val event = if (entry.state < state) Event.upFrom(entry.state) else Event.downFrom(entry.state)
                event ?: break
                entry.state = event.targetState
                entry.observer.onStateChanged(lifecycleOwner, event)
            }
        }
    }
}
