// Compose runtime's DisposableEffectResult under its obfuscated name (W.N_2), whose dispose is `a`.
package W

import androidx.compose.runtime.DisposableEffectResult

interface N_2 : DisposableEffectResult {
    fun a()
    override fun dispose() = a()
}
