// Stand-in for kotlinx-coroutines-android's HandlerContext (its handler is private there), under the
// name the app's merged callbacks use: the handler whose delayed work a timeout's disposal removes.
package app.coroutines

import android.os.Handler

class HandlerHolder(val handler: Handler)
