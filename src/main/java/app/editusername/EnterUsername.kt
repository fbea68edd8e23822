/*
 * Intent carrying the field's full text, sent on each edit.
 */
package app.editusername

data class EnterUsername(val username :String):UsernameIntent(){
}
