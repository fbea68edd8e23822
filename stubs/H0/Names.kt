// Compose UI's node types under their obfuscated package (H0): [k_2] is ComposeUiNode's
// companion, whose constructor and setters the compiled form hands to the composer (createNode)
// and to Updater.set (W.y_2.H), which applies a modifier to the screen node and keeps nothing else.
package H0

object k_2 {
    /** Constructor: the node factory. */
    @JvmField val b: () -> Any = { Any() }
    /** SetModifier */
    @JvmField val d: Function2<Any?, Any?, Unit> = { _, _ -> }
    /** SetResolvedCompositionLocals */
    @JvmField val e: Function2<Any?, Any?, Unit> = { _, _ -> }
    /** SetMeasurePolicy */
    @JvmField val f: Function2<Any?, Any?, Unit> = { _, _ -> }
    /** SetCompositeKeyHash */
    @JvmField val g: Function2<Any?, Any?, Unit> = { _, _ -> }
}
