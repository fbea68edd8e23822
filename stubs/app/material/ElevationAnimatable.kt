// Stand-in for Material's button elevation animation, under the name app/flow2's interaction
// collector uses: the elevation goes to the latest interaction's at once (nothing is drawn).
package app.material

import androidx.compose.foundation.interaction.Interaction

class ElevationAnimatable {
    var target: Interaction? = null
        private set

    suspend fun animateElevation(target: Interaction?) {
        this.target = target
    }
}
