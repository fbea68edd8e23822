package app.profile

/**
 * Every intent the profile screen sends to ProfileViewModel (its store's intent type); Java
 * subclasses extend it too.
 */
abstract class StateAction protected constructor() {
    /** The constructor the Java subclasses call as super(null). */
    protected constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()
}
