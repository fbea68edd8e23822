/*
 * Turns the stored iAm string into checkbox flags in the view model's state; the exact string
 * "Ally" takes a separate path.
 */
package app.aboutyou

import app.preference.IAmOptions
import app.preference.IAmOptionsUpdater
import kotlin.jvm.internal.Ref

class DisabilityFlagsLoader(private val viewModel: AboutYouViewModel) {
    suspend fun load(){
        when(viewModel.existingIAm){
            "Ally" -> viewModel.setState(IAmOptionsUpdater(viewModel.state.value.iAmOptions, 1))
            else -> {
                var iAm = IAmOptions()
                val parts = viewModel.existingIAm.split(",")
                for(part in parts){
                    // Labels must match exactly after trimming, so "Disabled, Neurodivergent" sets
                    // two flags, while unknown or miscased parts are ignored.
                    when(part.trim()){
                        "Chronically ill" -> iAm = iAm.copy(chronicallyIll = true)
                        "Neurodivergent" -> iAm = iAm.copy(neurodivergent = true)
                        "Disabled" -> iAm = iAm.copy(disabled = true)
                    }
                }
                viewModel.setState(StateUpdater(Ref.ObjectRef<Any?>().apply { element = iAm }, 0))
            }
        }
    }
}
