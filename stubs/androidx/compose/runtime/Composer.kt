// Stand-in for Jetpack Compose's runtime (androidx.compose.runtime), which no reachable registry
// serves. Composables run as plain calls; this composer keeps remembered values by position in a
// tree of groups, so state survives recomposition, and the obfuscated composer (W.r_2) is this
// same object.
@file:JvmName("Composers")

package androidx.compose.runtime

/** A value kept in a slot that wants to know when it enters and leaves the composition. */
interface RememberObserver {
    fun onRemembered() {}
    fun onForgotten() {}
    fun onAbandoned() {}
}

/** A group of slots and child groups, found again by its key and position on recomposition. */
class SlotGroup(val key: Any?) {
    val slots = ArrayList<Any?>()
    val children = ArrayList<SlotGroup>()
    var slotPos = 0
    var childPos = 0

    fun forget() {
        slots.forEach { (it as? RememberObserver)?.onForgotten() }
        children.forEach { it.forget() }
        slots.clear(); children.clear()
    }
}

/** The scope the compiled form hands its restart lambda to; the whole screen recomposes anyway. */
open class RecomposeScope {
    var block: ((Composer, Int) -> Unit)? = null
    fun invalidate() { Composer.current?.host?.invalidate() }
    fun updateScope(block: (Composer, Int) -> Unit) { this.block = block }
}
typealias ScopeUpdateScope = RecomposeScope

/**
 * The one composer of a screen. Source-form composables reach it through [currentComposer];
 * compiled-form ones are handed it and call the same members (readable or obfuscated).
 */
open class Composer protected constructor() {
    companion object {
        /** What an unwritten slot holds. */
        @JvmField val Empty: Any = object { override fun toString() = "Empty" }
        /** The composer now composing (one screen composes at a time, on the main thread). */
        @JvmStatic var current: Composer? = null
    }

    var host: ComposeHost? = null
    private var root = SlotGroup(0)
    private val stack = ArrayList<SlotGroup>()
    private val group get() = stack.last()
    private val pendingEffects = ArrayList<() -> Unit>()

    /**
     * Always false: the compiled form reads a slot only when not inserting, so answering alike on
     * every composition keeps its slots in line (nodes here are made afresh each time anyway).
     */
    open val inserting: Boolean get() = false

    internal fun beginComposition() {
        stack.clear(); stack.add(root); root.slotPos = 0; root.childPos = 0
    }

    internal fun endComposition() {
        trim(root); stack.clear()
        val effects = ArrayList(pendingEffects); pendingEffects.clear()
        effects.forEach { it() }
    }

    internal fun dispose() { root.forget(); root = SlotGroup(0) }

    /** Runs [effect] once the composition in progress is done. */
    fun afterComposition(effect: () -> Unit) { pendingEffects.add(effect) }

    private fun trim(g: SlotGroup) {
        // Slots and groups cut off here are forgotten at once, during composition, and not when
        // the composition is applied as in Compose.
        while (g.slots.size > g.slotPos) (g.slots.removeAt(g.slots.size - 1) as? RememberObserver)?.onForgotten()
        while (g.children.size > g.childPos) g.children.removeAt(g.children.size - 1).forget()
    }

    /** Opens a group: the child of the current group with this key, at or after the cursor. */
    fun startGroup(key: Any?) {
        val parent = group
        val i = parent.childPos
        var j = i
        while (j < parent.children.size && parent.children[j].key != key) j++
        val found = j < parent.children.size
        val g = if (found) {
            repeat(j - i) { parent.children.removeAt(i).forget() }
            parent.children[i]
        } else SlotGroup(key).also { parent.children.add(i, it) }
        parent.childPos = i + 1
        g.slotPos = 0; g.childPos = 0
        stack.add(g)
    }

    fun endGroup() {
        trim(group)
        stack.removeAt(stack.size - 1)
    }

    fun startRestartGroup(key: Int): Composer { startGroup(key); return this }
    /**
     * This stub always returns null, so the compiled form never registers its restart lambda.
     * Compose returns a scope whenever the group read state that can change.
     */
    open fun endRestartGroup(): RecomposeScope? { endGroup(); return null }
    fun startReplaceableGroup(key: Int) = startGroup(key)
    fun endReplaceableGroup() = endGroup()
    fun startReplaceGroup(key: Int) = startGroup(key)
    fun endReplaceGroup() = endGroup()
    fun startMovableGroup(key: Int, dataKey: Any?) = startGroup(dataKey ?: key)
    fun endMovableGroup() = endGroup()
    fun startDefaults() = startGroup(-127)
    fun endDefaults() = endGroup()
    val defaultsInvalid: Boolean get() = false

    /** Never skips: each recomposition runs the whole screen again. */
    @get:JvmName("skippingValue") val skipping: Boolean get() = false
    val isSkipping: Boolean get() = false
    fun getSkipping(): Boolean = false
    fun skipToGroupEnd() { group.slotPos = group.slots.size; group.childPos = group.children.size }

    /** The next slot of the current group, or [Empty] when it was never written. */
    fun rememberedValue(): Any? {
        val g = group
        val pos = g.slotPos++
        if (pos >= g.slots.size) { g.slots.add(Empty); return Empty }
        return g.slots[pos]
    }

    /** Writes the slot that [rememberedValue] just read. */
    fun updateRememberedValue(value: Any?) {
        val g = group
        val pos = g.slotPos - 1
        val old = g.slots[pos]
        g.slots[pos] = value
        // In this stub the replaced value's onForgotten runs at once, during composition, while
        // onRemembered waits for the end; Compose dispatches both when the composition is applied.
        if (old !== value) {
            (old as? RememberObserver)?.onForgotten()
            (value as? RememberObserver)?.let { afterComposition { it.onRemembered() } }
        }
    }

    /** Keeps [value] in the next slot and tells whether it differs from the one kept last time. */
    fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        if (old != value) { group.slots[group.slotPos - 1] = value; return true }
        return false
    }
    fun changed(value: Boolean) = changed(value as Any?)
    fun changed(value: Int) = changed(value as Any?)
    fun changed(value: Long) = changed(value as Any?)
    fun changed(value: Float) = changed(value as Any?)
    fun changed(value: Double) = changed(value as Any?)
    fun changedInt(value: Int) = changed(value as Any?)
    fun changedFloat(value: Float) = changed(value as Any?)
    fun changedInstance(value: Any?): Boolean {
        val old = rememberedValue()
        if (old !== value) { group.slots[group.slotPos - 1] = value; return true }
        return false
    }

    /** The remembered value of this position, made by [calculation] when missing or [invalid]. */
    fun <T> cache(invalid: Boolean, calculation: () -> T): T {
        val v = rememberedValue()
        if (invalid || v === Empty) {
            val n = calculation()
            updateRememberedValue(n)
            return n
        }
        @Suppress("UNCHECKED_CAST") return v as T
    }

    // Composition locals: a stack of provided values, read by [consume].
    private val provided = ArrayList<Pair<CompositionLocal<*>, Any?>>()

    fun <T> consume(local: CompositionLocal<T>): T {
        for (i in provided.indices.reversed()) if (provided[i].first === local) {
            @Suppress("UNCHECKED_CAST") return provided[i].second as T
        }
        return local.defaultValue()
    }

    fun startProviders(values: Array<out ProvidedValue<*>>) { values.forEach { provided.add(it.local to it.value) } }
    fun endProviders(count: Int) { repeat(count) { provided.removeAt(provided.size - 1) } }
    /**
     * This stub gives a copy of the provided pairs, not the composition-local map that Compose
     * returns.
     */
    val currentCompositionLocalMap: Any get() = ArrayList(provided)
    /**
     * This stub uses only the depth of open groups, so every group at the same depth gets the same
     * value. In Compose it is a hash of the keys on the path from the root.
     */
    val compoundKeyHash: Int get() = stack.size

    // Layout nodes of the compiled form become containers of the screen tree.
    val applier: Any? get() = W.f_2
    fun startReusableNode() = startNode()
    fun startNode() { host?.builder?.open(UiNode("container")) }
    /**
     * This stub never calls the factory, unlike Compose, which builds the node with it; the node
     * here is the container that startNode opened.
     */
    fun <T> createNode(factory: () -> T) {}
    fun useNode() {}
    fun endNode() { host?.builder?.close() }
    /** The compiled form's end of a group ([isNode] false) or of a node (true). */
    fun end(isNode: Boolean) { if (isNode) endNode() else endGroup() }
}

/** The composer of the composition in progress, for composables written as plain calls. */
val currentComposer: Composer get() = Composer.current ?: error("not composing")

/**
 * This stub returns the flags unchanged, whereas Compose rewrites their bits before passing them
 * on.
 */
fun updateChangedFlags(flags: Int): Int = flags

fun invalidApplier(): Unit = error("invalid applier")

fun isTraceInProgress(): Boolean = false
fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) {}
fun traceEventEnd() {}
