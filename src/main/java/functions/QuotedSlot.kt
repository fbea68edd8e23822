package functions

/** A compiled-form slot of four arguments (scope, index, composer, changed flags), as item and row contents take them. */
typealias QuotedSlot = (Any?, Any?, Any?, Any?) -> Any
