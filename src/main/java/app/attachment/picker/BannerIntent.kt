package app.attachment.picker

/**
 * Root of every intent the banner store handles (abstract, so that the Java intents extend it).
 */
abstract class BannerIntent protected constructor() {
    /** The constructor the Java subclasses call as super(null). */
    protected constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()
}
