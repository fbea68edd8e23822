// jsoup's nodes under their obfuscated package wi (the served org.jsoup does the work): p_2 = Node;
// k_2.D = Element's whole-text step (a text node's whole text, a line break for <br>).
package wi

import org.jsoup.nodes.TextNode

typealias p_2 = org.jsoup.nodes.Node

object k_2 {
    @JvmStatic
    fun D(node: p_2, accum: StringBuilder) {
        if (node is TextNode) accum.append(node.wholeText)
        else if (node.nodeName() == "br") accum.append("\n")
    }
}
