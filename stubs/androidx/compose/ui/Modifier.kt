// Stand-in for Compose UI's Modifier and Alignment: a modifier is the list of its elements; the
// ones that act (clickable, semantics) give the screen tree node its handler or description.
package androidx.compose.ui

import androidx.compose.runtime.UiNode

interface Modifier {
    val elements: List<Element>

    /** One link of a modifier chain; [apply] puts what it carries on the node it modifies. */
    interface Element : Modifier {
        override val elements: List<Element> get() = listOf(this)
        fun apply(node: UiNode) {}
    }

    infix fun then(other: Modifier): Modifier =
        if (other.elements.isEmpty()) this else if (elements.isEmpty()) other else Chain(elements + other.elements)

    fun applyTo(node: UiNode) = elements.forEach { it.apply(node) }

    /** [then] in its compiled form. */
    fun n(other: Modifier): Modifier = then(other)

    private class Chain(override val elements: List<Element>) : Modifier

    companion object : Modifier {
        override val elements: List<Element> get() = emptyList()
    }
}

/** An element that only shapes the layout, which this stand-in does not draw. */
class LayoutElement(val name: String, vararg val values: Any?) : Modifier.Element

fun Modifier.layout(name: String, vararg values: Any?): Modifier = then(LayoutElement(name, *values))

/**
 * Compose UI stores the factory and runs it when the modifier is materialized in composition; this
 * stub calls it at once, outside any composition.
 */
fun Modifier.composed(factory: Modifier.() -> Modifier): Modifier = Modifier.factory().let { this then it }

interface Alignment {
    interface Vertical : Alignment
    interface Horizontal : Alignment
    private class Named(val name: String) : Alignment, Vertical, Horizontal { override fun toString() = name }

    companion object {
        val TopStart: Alignment = Named("TopStart")
        val TopCenter: Alignment = Named("TopCenter")
        val TopEnd: Alignment = Named("TopEnd")
        val CenterStart: Alignment = Named("CenterStart")
        val Center: Alignment = Named("Center")
        val CenterEnd: Alignment = Named("CenterEnd")
        val BottomStart: Alignment = Named("BottomStart")
        val BottomCenter: Alignment = Named("BottomCenter")
        val BottomEnd: Alignment = Named("BottomEnd")
        val Top: Vertical = Named("Top")
        val CenterVertically: Vertical = Named("CenterVertically")
        val Bottom: Vertical = Named("Bottom")
        val Start: Horizontal = Named("Start")
        val CenterHorizontally: Horizontal = Named("CenterHorizontally")
        val End: Horizontal = Named("End")
    }
}
