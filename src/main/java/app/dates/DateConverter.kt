package app.dates

/** Converts the date pickers' values; the picker's millis are read as UTC days by its callers. */
class DateConverter
