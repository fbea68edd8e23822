package app.feed5

/**
 * Report screen event with a visibility flag, optional selected text, and a nullable isPost that
 * defaults to false.
 */
data class ShowReportBottomSheetDialog(val isReportBottomSheetVisible: Boolean,val selectedText:String? = null, val isPost: Boolean? = false) : ReportScreenEvent()
