/*
 * Navigation event carrying the chosen birth date string back.
 */
package app.dob

data class GoBack(val dob: String) : NavEvent()
