/*
 * Lists the bottom bar destinations; NOTIFICATION is the only one.
 */
package bottombar

/** The home bottom bar's destinations a page says it belongs to. */
enum class BottomButtons {
    NOTIFICATION,
}
