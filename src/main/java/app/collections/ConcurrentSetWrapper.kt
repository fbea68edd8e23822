/*
 * Exposes a CopyOnWriteArraySet as MutableSet<Any> by delegating every call; each change copies
 * the backing array, suiting sets read far more often than changed.
 */
package app.collections

import java.util.concurrent.CopyOnWriteArraySet

class ConcurrentSetWrapper : MutableSet<Any> {
    val set = CopyOnWriteArraySet<Any>()

    override fun add(element: Any): Boolean = set.add(element)

    override fun addAll(elements: Collection<Any>): Boolean = set.addAll(elements)

    override fun clear() = set.clear()

    override fun contains(element: Any): Boolean = set.contains(element)

    override fun containsAll(elements: Collection<Any>): Boolean = set.containsAll(elements)

    override fun isEmpty(): Boolean = set.isEmpty()

    /**
     * Walks a snapshot taken now, so later changes go unseen and calling its remove throws
     * UnsupportedOperationException.
     */
    override fun iterator(): MutableIterator<Any> = set.iterator()

    override fun remove(element: Any): Boolean = set.remove(element)

    override fun removeAll(elements: Collection<Any>): Boolean = set.removeAll(elements)

    override fun retainAll(elements: Collection<Any>): Boolean = set.retainAll(elements)

    override val size: Int
        get() = set.size
}
