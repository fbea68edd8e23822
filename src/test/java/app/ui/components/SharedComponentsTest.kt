/*
 * Drives the app's shared form components in a ComposeHost: an AppTextField bound to remembered
 * state, and an AppButton whose enabled and loading flags follow state. The test types, taps and
 * flips a loading flag held outside the composition. After each step it inspects the host's node
 * tree, finding the field and the button by kind.
 */
package app.ui.components

import android.app.Application
import android.os.Looper
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.ComposeHost
import androidx.compose.runtime.UiNode
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.input.AppTextField
import app.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedComponentsTest {
    @Test
    fun typedTextReachesStateAndTheButtonTakesTapsOnlyWhenEnabled() {
        var saved: String? = null
        val loading = mutableStateOf(false)
        val host = ComposeHost(RuntimeEnvironment.getApplication()) {
            val name = remember { mutableStateOf("") }
            AppTheme(darkTheme = false) {
                Column {
                    // maxLength 5 cuts typed text to its first five characters, so "Robinson"
                    // reaches state as "Robin".
                    AppTextField(value = name.value, onValueChange = { name.value = it }, placeholder = "Your name", maxLength = 5)
                    // The button is enabled only for a non-empty name, and isLoading reads state
                    // that the test changes directly.
                    AppButton(text = "Save", onClick = { saved = name.value }, enabled = name.value.isNotEmpty(), isLoading = loading.value)
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // With an empty name the button starts disabled.
        assertFalse(button(host).enabled)

        host.type("Your name", "Robinson")
        assertEquals("Robin", host.tree.all().first { it.kind == "field" }.value)
        assertTrue(button(host).enabled)
        host.tap("Save")
        assertEquals("Robin", saved)

        // Turning loading on disables the button even with a name present, and the button then
        // holds a progress node.
        loading.value = true
        host.print()
        assertFalse(button(host).enabled)
        assertTrue(button(host).all().any { it.kind == "progress" })
    }

    /**
     * Prints the host before reading its tree and takes the first button node, the only one in
     * this composition.
     */
    private fun button(host: ComposeHost): UiNode {
        host.print()
        return host.tree.all().first { it.kind == "button" }
    }
}
