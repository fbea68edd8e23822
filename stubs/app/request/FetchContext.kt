// Stand-in: Coil's request Options, as app/fetch's mappers read them (the Android context).
package app.request

import android.content.Context

class FetchContext(val androidContext: Context)
