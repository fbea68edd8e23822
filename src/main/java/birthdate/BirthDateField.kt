package birthdate

/** A birth-date field's shown value; null until a date is picked. */
data class BirthDateField(val value: String? = null)
