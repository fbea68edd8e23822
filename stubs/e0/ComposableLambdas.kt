// The Compose runtime's composable lambdas under their obfuscated package e0: one class,
// androidx.compose.runtime.internal.ComposableLambda, whatever name the compiled form uses.
package e0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/** The composable lambda (ComposableLambdaImpl) as the compiled form makes and casts it. */
open class a_2(key: Int, tracked: Boolean, block: Any) : androidx.compose.runtime.internal.ComposableLambda(key, tracked, block)

/** The same, under the readable name that some Java files construct. */
class ComposableLambdaImpl(key: Int, tracked: Boolean, block: Any) : a_2(key, tracked, block)

typealias ComposableLambda = a_2

/** The factories: the lambda kept in this position of the screen. */
object b_2 {
    @JvmStatic fun d(key: Int, composer: Composer, block: Any): a_2 = composableLambda(composer, key, true, block) as a_2
    @JvmStatic fun b(key: Int, composer: Composer, block: Any): a_2 = composableLambda(composer, key, true, block) as a_2
}
