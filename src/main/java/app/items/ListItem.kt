package app.items

/** An entry of a list screen, as the list mappers take it. */
interface ListItem
