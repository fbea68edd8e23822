package app.json.map

/**
 * @see [CustomMapJsonAdapter]
 */
class MapKeyConflictException(message: String) : Exception(message)
