package app.listitems

/** An item of a list that one item is chosen from, as the merged list callbacks hand it on. */
interface ListItem
