package app.spoonies

/** What a suggested spoonie's row does with the intent it sends (the feed's intent handlers). */
typealias SpoonieCallback = (Any?) -> Unit
