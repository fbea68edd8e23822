/*
 * Effect with the new username; the screen stores it, then pops.
 */
package app.editusername

data class GoBack(val userName :String):UsernameEffect(){

}
