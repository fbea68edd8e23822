package app.main.callbacks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/** The values posted under [key] in a flow of keyed maps. */
class KeyedValueFlow(upstream: Flow<Map<String, Any?>>, key: String) :
    Flow<Any?> by (upstream.filter { it.containsKey(key) }.map { it[key] })

/** The Boolean values of [upstream]; others are dropped. */
class BooleanFilterFlow(upstream: Flow<Any?>) : Flow<Boolean> by (upstream.filter { it is Boolean }.map { it as Boolean })
