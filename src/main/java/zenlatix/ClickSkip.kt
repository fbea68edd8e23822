/*
 * Intent sent from the skip tab to move on without saving.
 */
package zenlatix

data object ClickSkip:SpoonIntent()
