package zz

import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.welnetix.WelnetixApp::class)
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class KoinCheckTest {
    @Test
    fun resolveAll() {
        System.setProperty("welnetix.backend", "http://127.0.0.1:9/")
        val koin = GlobalContext.get()
        val defs = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        val missing = sortedSetOf<String>()
        for (d in defs) {
            try { koin.get<Any>(d.primaryType, d.qualifier) { org.koin.core.parameter.parametersOf("ana@example.org", app.dto3.WelnetixUserProfileDto()) } } catch (e: Throwable) {
                var c: Throwable? = e; var msg = ""
                while (c != null) { if (c is org.koin.core.error.NoDefinitionFoundException) msg = c.message ?: ""; c = c.cause }
                val m = Regex("type '([^']+)'").find(msg)?.groupValues?.get(1) ?: (e.javaClass.simpleName + ": " + (generateSequence(e) { it.cause }.last().toString().take(150)))
                missing.add(d.primaryType.qualifiedName + " <- " + m)
            }
        }
        println("KOINCHECK " + defs.size + " definitions")
        missing.forEach { println("KOINCHECK " + it) }
    }
}
