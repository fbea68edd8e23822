package zenlatix

/**
 * Every user action the spoon status screen can send to the view model.
 */
sealed class SpoonIntent {

}
