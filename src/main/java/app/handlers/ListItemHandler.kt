/*
 * A single-method interface, so a lambda can serve as the handler.
 */
package app.handlers

import app.listitems.ListItem

/** Takes the choice of [item] in a list whose chosen item is [current]. */
fun interface ListItemHandler {
    fun handle(current: ListItem, item: ListItem)
}
