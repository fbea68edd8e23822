/*
 * Contract for computing a Size, possibly suspending until it is known, as ViewSize does.
 */
package app.layout

interface DimensionResolver {

    suspend fun resolve(): Size
}
