package zenlatix

/**
 * Every user action the spoon status screen can send to the view model.
 */
abstract class SpoonIntent protected constructor() {
    /** The constructor the Java subclasses call as super(null). */
    protected constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : this()
}
