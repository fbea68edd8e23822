// jsoup's NodeVisitor under its obfuscated name yi.W_2: f = head (each node as the traversal enters
// it), j = tail.
package yi

import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor

interface W_2 : NodeVisitor {
    fun f(node: wi.p_2, depth: Int)
    fun j(node: wi.p_2, depth: Int) {}

    override fun head(node: Node, depth: Int) = f(node, depth)
    override fun tail(node: Node, depth: Int) = j(node, depth)
}
