// Stand-in for Landscapist's placeholder plugin: the painter an image shows while it loads (no
// image loads on this host).
package placeholder

import androidx.compose.ui.graphics.painter.Painter
import app.factory.Resource

class PlaceholderPlugin(val painter: Painter) : Resource
