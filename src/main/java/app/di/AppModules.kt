/*
 * Holds one module value with one definition for ScreenResultProvider, whose instances come from
 * calling StreamChatServiceDefinition with the scope and parameters and casting the result; a
 * different result type fails the cast at runtime.
 */
package app.di

import app.analytics.ScreenResultProvider

/**
 * Being an object, AppModules builds module once, on first access, and every later read returns
 * that same instance.
 */
object AppModules {
    // Registers a singleton ScreenResultProvider in the root scope.
    val module: Pi.a_2 =
        Pi.a_2(false).also { module ->
            val factory =
                N3.m_2.d(
                    Ki.a_2(
                        Ti.d_2.d,
                        ScreenResultProvider::class,
                        null,
                        { scope: Ui.a_2, parameters: Ri.a_2 -> StreamChatServiceDefinition()(scope, parameters) as ScreenResultProvider },
                        Ki.c_2.Singleton,
                        emptyList(),
                    ),
                    module,
                )
            if (module.a) {
                module.c(factory)
            }
            Ki.d_2(module, factory)
        }
}
