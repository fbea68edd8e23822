// Stand-in: Coil's Mapper (turns a request's data into another type before fetching, null when it
// does not apply), under the package app/fetch's mappers name it.
package app.fetch

import app.request.FetchContext

fun interface Mapper<T : Any, V : Any> {
    fun map(data: T, context: FetchContext): V?
}
