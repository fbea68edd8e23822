/*
 * Intent that ends the friendship with the shown user and closes the other-user menu.
 */
package app.profile

data object ClickOnRemoveFriend : StateAction()
