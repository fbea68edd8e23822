package app.dob

/** Opens the date picker. */
data object ClickChooseDob : EditDobAction()

/** ClickChooseDob, under the name the screen sends it by. */
typealias ShowDatePicker = ClickChooseDob
