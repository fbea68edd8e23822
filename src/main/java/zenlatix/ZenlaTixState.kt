package zenlatix

/**
 * The spoon status screen's state under the name the merged composables and reducers give it.
 */
typealias ZenlaTixState = SetZenlaTixState
