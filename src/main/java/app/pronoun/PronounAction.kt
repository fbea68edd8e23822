package app.pronoun

/**
 * Closed set of pronoun actions, so a when over them can be exhaustive.
 */
abstract class PronounAction protected constructor() {
    /** The constructor the Java subclasses call as super(null). */
    protected constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()
}

/** PronounAction, under the name the view model, its handler and reducer take it by. */
typealias EmptyState = PronounAction
