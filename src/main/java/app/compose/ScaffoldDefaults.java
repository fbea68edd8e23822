package app.compose;

public abstract class ScaffoldDefaults {

  /**
   * Content padding with equal start and end padding.
   */
  public static final B.e1_2 contentPadding;

  static {
    // Read once, during class initialization; later reads of contentPadding reuse this value.
    float value = Refreshing.sidePadding;
    contentPadding = androidx.compose.foundation.layout.a_2.e(value, 0.0f, value,
        0.0f, 10);
  }

}
