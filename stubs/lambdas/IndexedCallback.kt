// Stand-in for the Stream chat SDK's merged success lambdas (not served) under the name the
// message list's actions use: what a call's success runs, by kind (29: a mark-unread's; nothing more to do).
package lambdas

class IndexedCallback(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
