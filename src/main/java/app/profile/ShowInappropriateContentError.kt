package app.profile

/**
 * Action that shows the stored inappropriate-content alert (or the community guideline dialog)
 * after a post was refused.
 */
data object ShowInappropriateContentError : StateAction()
