/*
 * A singleton StateAction that carries no data, so every dispatch shares one instance.
 */
package app.profile

data object ClearCreatePost : StateAction()
