/*
 * Exposes a ConcurrentHashMap as MutableMap<Any, Any>, passing every call straight through, so
 * several threads may read and write without an outer lock.
 */
package app.collections

import java.util.concurrent.ConcurrentHashMap

class  ConcurrentMapWrapper : MutableMap<Any, Any> {
    val map = ConcurrentHashMap<Any, Any>()

    override fun clear() : Unit = map.clear()

    override fun containsKey(key: Any): Boolean = map.containsKey(key)

    override fun containsValue(value: Any): Boolean = map.containsValue(value)

    override fun get(key: Any): Any? = map.get(key)

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun put(key: Any, value: Any): Any? = map.put(key, value)

    override fun putAll(from: Map<out Any, Any>) : Unit = map.putAll(from)

    override fun remove(key: Any): Any? = map.remove(key)

    /**
     * A live view: removals through it change map, and its iterators tolerate concurrent changes
     * instead of throwing.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<Any, Any>>
        get() = map.entries

    override val keys: MutableSet<Any>
        get() = map.keys

    override val size: Int
        get() = map.size

    override val values: MutableCollection<Any>
        get() = map.values
}
