/*
 * One-argument function that ignores its input and always returns null.
 */
package app.chat.compose

val NullLambda: (Any?) -> Any? = { null }
