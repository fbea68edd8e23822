// Stand-in for Compose's recomposer and UI tree: runs a screen's composables, keeps what they
// show as a tree of [UiNode]s, prints it as indented text and acts on it (tap, type, back).
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper

/** One element of the screen: a text, image, icon, field, button, toggle or container. */
class UiNode(val kind: String) {
    var text: String? = null
    var description: String? = null
    var label: String? = null
    var placeholder: String? = null
    var value: String? = null
    var checked: Boolean? = null
    var enabled: Boolean = true
    var onClick: (() -> Unit)? = null
    var onValueChange: ((String) -> Unit)? = null
    var onCheckedChange: ((Boolean) -> Unit)? = null
    /** The scroll state a lazy list was given, which a test scrolls as a user's swipe would. */
    var scrollState: Any? = null
    /** What a pull down on this element does (a pull-to-refresh container). */
    var onPull: (() -> Unit)? = null
    var parent: UiNode? = null
    val children = ArrayList<UiNode>()

    fun line(): String = buildString {
        append(kind)
        checked?.let { append(if (it) " [x]" else " [ ]") }
        text?.let { append(" \"").append(it).append('"') }
        description?.let { append(" (").append(it).append(')') }
        label?.let { append(" label=\"").append(it).append('"') }
        placeholder?.let { append(" placeholder=\"").append(it).append('"') }
        value?.let { append(" value=\"").append(it).append('"') }
        if (!enabled) append(" disabled")
        if (onClick != null || onCheckedChange != null) append(" *")
        if (onPull != null) append(" (pull)")
    }

    fun print(out: StringBuilder, depth: Int) {
        // A layout node of the compiled form that shows nothing is left out.
        if (kind == "container" && children.isEmpty() && onClick == null && description == null) return
        out.append("  ".repeat(depth)).append(line()).append('\n')
        children.forEach { it.print(out, depth + 1) }
    }

    fun all(): Sequence<UiNode> = sequenceOf(this) + children.asSequence().flatMap { it.all() }
}

/** Builds the tree while the screen composes. */
class TreeBuilder(val root: UiNode) {
    private val stack = arrayListOf(root)
    val top: UiNode get() = stack.last()
    fun add(node: UiNode): UiNode { node.parent = top; top.children.add(node); return node }
    fun open(node: UiNode): UiNode { add(node); stack.add(node); return node }
    fun close() { if (stack.size > 1) stack.removeAt(stack.size - 1) }
}

/** Code run by a back press, registered by a composable (BackHandler) while it is shown. */
class BackCallback(var enabled: Boolean, var onBack: () -> Unit)

/**
 * Hosts one composition: composes [content] now and again whenever a state it read is written,
 * on the main looper.
 */
class ComposeHost(val context: android.content.Context?, val content: () -> Unit) {
    val composer: Composer = W.r_2().also { it.host = this }
    var tree = UiNode("screen"); private set
    var builder: TreeBuilder? = null; private set
    val backCallbacks = ArrayList<BackCallback>()
    /** What a back press does when no composable takes it (the activity's own back). */
    var onBackFallback: () -> Unit = {}
    private var scheduled = false
    private var dirty = true
    private var disposed = false
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        /** The hosts now showing, newest last. */
        val active = ArrayList<ComposeHost>()
    }

    init { active.add(this); compose() }

    fun invalidate() {
        dirty = true
        // A write posts at most one recomposition to the main looper, however many writes come
        // before it runs, whereas Compose's recomposer waits for the next frame.
        if (!scheduled && !disposed) { scheduled = true; handler.post { scheduled = false; if (dirty) compose() } }
    }

    fun compose() {
        if (disposed) return
        val outer = Composer.current
        val outerBuilder = builder
        dirty = false
        val newTree = UiNode("screen")
        builder = TreeBuilder(newTree)
        backCallbacks.clear()
        Composer.current = composer
        try {
            composer.beginComposition()
            content()
            tree = newTree
        } finally {
            Composer.current = outer
            builder = outerBuilder
        }
        composer.endComposition()
    }

    /** Runs [content] aside, into a node of its own that the screen does not show. */
    fun capture(content: () -> Unit): UiNode {
        val outer = builder
        val node = UiNode("aside")
        builder = TreeBuilder(node)
        try { content() } finally { builder = outer }
        return node
    }

    fun dispose() { disposed = true; active.remove(this); composer.dispose() }

    /** Recomposes now if a state it read has changed. */
    fun settle() { var n = 0; while (dirty && n++ < 100) compose() }

    fun print(): String { settle(); return StringBuilder().also { tree.print(it, 0) }.toString() }

    private fun find(what: String, nth: Int = 1, pick: (UiNode) -> Boolean): UiNode {
        settle()
        // An open dialog is in front: what it shows is found before what lies behind it
        val dialog = tree.all().lastOrNull { it.kind == "dialog" }
        val nodes = ((dialog?.all() ?: emptySequence()) + tree.all()).filter(pick).distinct().toList()
        return nodes.filter { it.text == what || it.description == what || it.label == what || it.placeholder == what }.getOrNull(nth - 1)
            ?: nodes.filter { listOfNotNull(it.text, it.description, it.label, it.placeholder).any { s -> s.contains(what, true) } }.getOrNull(nth - 1)
            ?: throw NoSuchElementException("nothing shows \"$what\" (match $nth) on\n" + print())
    }

    /** Taps the [nth] element that shows [what] (its text or description), or the first that takes taps around it. */
    fun tap(what: String, nth: Int = 1) {
        // Of the elements that show it, one that takes taps first (a sheet's title may repeat its button's text)
        val takesTaps = { m: UiNode -> generateSequence(m) { it.parent }.any { it.onClick != null || it.onCheckedChange != null } }
        var n: UiNode? = runCatching { find(what, nth, takesTaps) }.getOrElse { find(what, nth) { true } }
        val label = n
        while (n != null && n.onClick == null && n.onCheckedChange == null) n = n.parent
        // A label that takes no tap names the switch or checkbox beside it in its row
        if (n == null) n = label?.parent?.children?.firstOrNull { it.onCheckedChange != null }
        requireNotNull(n) { "\"$what\" takes no tap" }
        val toggle = n.onCheckedChange
        if (n.onClick != null) n.onClick!!() else toggle!!(!(n.checked ?: false))
        settle()
    }

    /**
     * Types [text] into the field found by its label or placeholder (or a text its decoration
     * shows), in place of what it held.
     */
    fun type(field: String, text: String) {
        settle()
        val fields = tree.all().filter { it.onValueChange != null }.toList()
        val names = { n: UiNode -> listOfNotNull(n.label, n.placeholder) + n.all().mapNotNull { it.text } }
        val n = fields.firstOrNull { field in names(it) }
            ?: fields.firstOrNull { names(it).any { s -> s.contains(field, true) } }
            // A field with no label of its own: the first one after the text that names it.
            ?: tree.all().toList().let { all -> all.indexOfFirst { it.text == field }.takeIf { it >= 0 }?.let { at -> all.drop(at + 1).firstOrNull { it in fields } } }
            ?: throw NoSuchElementException("no field \"$field\" on\n" + print())
        n.onValueChange!!(text)
        settle()
    }

    /** A pull down on the first element that refreshes when pulled. */
    fun pull() {
        settle()
        (tree.all().firstOrNull { it.onPull != null } ?: throw NoSuchElementException("nothing here refreshes when pulled")).onPull!!()
        settle()
    }

    /** A back press: the newest enabled back handler, else the fallback. */
    fun back() {
        settle()
        val cb = backCallbacks.lastOrNull { it.enabled }
        if (cb != null) cb.onBack() else onBackFallback()
        settle()
    }
}

/** Adds a leaf node to the screen being composed and returns it. */
fun emitNode(kind: String, modifier: Any? = null, setup: UiNode.() -> Unit = {}): UiNode {
    val node = UiNode(kind).apply(setup)
    (modifier as? androidx.compose.ui.Modifier)?.applyTo(node)
    Composer.current?.host?.builder?.add(node)
    return node
}

/** The texts that [content] shows, joined, for a field's label or placeholder. */
fun textOf(content: (() -> Unit)?): String? {
    if (content == null) return null
    val host = Composer.current?.host ?: return null
    return host.capture(content).all().mapNotNull { it.text }.joinToString(" ").ifEmpty { null }
}

/** Adds a container node, runs [content] inside it (in a group of its own) and closes it. */
fun <T> emitContainer(kind: String, modifier: Any? = null, setup: UiNode.() -> Unit = {}, content: () -> T): T {
    val node = UiNode(kind).apply(setup)
    (modifier as? androidx.compose.ui.Modifier)?.applyTo(node)
    val c = Composer.current
    val b = c?.host?.builder
    b?.open(node)
    c?.startGroup(kind)
    try {
        return content()
    } finally {
        c?.endGroup()
        b?.close()
    }
}
