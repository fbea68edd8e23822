/*
 * A singleton StateAction with no fields, so every use refers to the same instance.
 */
package app.profile

data object ClearErrors: StateAction()
