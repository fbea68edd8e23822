/*
 * A data object with no fields, so every dispatch of this StateAction is the same single instance.
 */
package app.profile

data object ClickOnAcceptFriend : StateAction()
