/*
 * Base type for every action the friends screen dispatches to its view model.
 */
package app.friends2

abstract class FriendsListAction protected constructor() {
    protected constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()
}
