/*
 * Profile action that carries the reason text for reporting.
 */
package app.profile

data class ClickOnReportUser(val reason: String) : SocialAction()
