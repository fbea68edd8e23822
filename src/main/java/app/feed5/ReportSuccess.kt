/*
 * Singleton dialog state with no data; equality and toString come from the data object.
 */
package app.feed5

data object ReportSuccess : DialogState()
