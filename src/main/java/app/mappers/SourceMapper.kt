package app.mappers

import app.sources.Source

/** A source as the lists key it: its identifier. */
fun mapSource(source: Source): String = source.id
