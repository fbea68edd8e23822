package app.profile

/**
 * Every action the profile screen sends; Java subclasses extend it too.
 */
abstract class SocialAction protected constructor() {
    /** The constructor the Java subclasses call as super(null). */
    protected constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()
}
