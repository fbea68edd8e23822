/*
 * A shared function object that ignores its argument and returns null.
 */
package app.chat.compose

object NullResultLambda : (Any?) -> Nothing?
{
	override fun invoke(p1: Any?): Nothing? = null
}
