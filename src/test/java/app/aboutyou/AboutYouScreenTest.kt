/*
 * Renders AboutYouScreen in a ComposeHost under Robolectric, over a Koin graph made of
 * useCaseModule, the screen's view-model factory, a ScreenResultProvider and a reflective
 * OnboardingRepository whose every method returns an empty flow. The screen starts from the
 * choices string "Neurodivergent, Ally". The test reads the tree twice: once after the first idle,
 * and again after two taps and another idle. It reads the checkbox state of three labelled options
 * and whether the ally check image is present. tearDown stops the global Koin so the next test can
 * start its own.
 */
package app.aboutyou

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.ComposeHost
import androidx.compose.runtime.UiNode
import app.analytics.ScreenResultProvider
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import app.di.AboutYouViewModelFactory
import app.di.useCaseModule
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.OnboardingRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboutYouScreenTest {
    @After
    fun tearDown() {
        // startKoin registers a global context, and starting a second one while it is still
        // running throws, so every test must end here.
        stopKoin()
    }

    @Test
    fun showsChosenOptionsAndTapsToggleThem() {
        startKoin {
            modules(useCaseModule, module {
                // A factory definition builds a new view model on each lookup rather than sharing
                // one.
                factory(definition = AboutYouViewModelFactory())
                // Only getInterest is reached from this screen; every other call answers an empty flow.
                single<OnboardingRepository> { java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnboardingRepository::class.java)) { _, _, _ -> emptyFlow<result.Result<*>>() } as OnboardingRepository }
                single { ScreenResultProvider() }
            })
        }
        // The screen's string argument holds the options marked at start: "Neurodivergent" comes
        // up checked and the ally mark comes up shown.
        val host = ComposeHost(RuntimeEnvironment.getApplication()) { Navigator(AboutYouScreen("Neurodivergent, Ally")) }
        // Runs the queued main-looper work so the first composition and its state settle before
        // the tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The order follows the labels in checks: Neurodivergent, Chronically ill, Disabled.
        assertEquals(listOf(true, false, false), checks(host))
        assertEquals(true, allyMarked(host))

        host.tap("Disabled")
        host.tap("I'm an ally")
        // The taps only queue recomposition; idling applies them before the second read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true, false, true), checks(host))
        assertEquals(false, allyMarked(host))
    }

    /**
     * For each label, finds the first node that has a child with that exact text, then that node's
     * first checkbox child, and returns its checked value. Kotlin's first throws
     * NoSuchElementException if either is missing.
     */
    private fun checks(host: ComposeHost): List<Boolean?> {
        host.print()
        return listOf("Neurodivergent", "Chronically ill", "Disabled").map { label ->
            host.tree.all().first { n -> n.children.any { it.text == label } }.children.first { it.kind == "checkbox" }.checked
        }
    }

    /**
     * Ally has no checkbox; it counts as marked only while an image node with the text
     * "ic_check_ally" is in the tree.
     */
    private fun allyMarked(host: ComposeHost): Boolean =
        host.tree.all().any { it.kind == "image" && it.text == "ic_check_ally" }
}
