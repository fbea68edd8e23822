// Stand-in for Coil's option lookup on a request's Options (its extras, else the key's default),
// under the package app/image/fetch's file keyer imports it from.
package requestext

import app.request.FetchContext
import coil.Extras

@Suppress("UNCHECKED_CAST")
fun <T> FetchContext.getOption(key: Extras.Key<T>): T =
    if (extras.values.containsKey(key)) extras.values[key] as T else key.default
