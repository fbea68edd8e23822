package app.profile

/**
 * Lambda that ignores its argument and returns null.
 */
val NoOpLambda: (Any?) -> Any? = { null }
