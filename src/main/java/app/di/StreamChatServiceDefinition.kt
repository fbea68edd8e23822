/*
 * Returns a new ScreenResultProvider on each call. The scope and parameters are cast to check
 * their types and are never used.
 */
package app.di

import app.analytics.ScreenResultProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class StreamChatServiceDefinition() : (Any, Any) -> Any? {
    override fun invoke(p1: Any, p2: Any): Any? {
        p1 as Scope
        p2 as ParametersHolder
        return ScreenResultProvider()
    }
}
