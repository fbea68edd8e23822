/*
 * Intent sent when Update is pressed, after the keyboard is hidden.
 */
package app.editusername

data object ClickValidate :UsernameIntent(){
}
