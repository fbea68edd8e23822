package app.json.adapter

/** Marks a constructor parameter that the JSON did not supply (ParameterMap leaves it out). */
val ABSENT_VALUE = Any()
