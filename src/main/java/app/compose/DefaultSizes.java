package app.compose;

/**
 * Default size constants.
 */
public abstract class DefaultSizes {

  /**
   * Default size of 16dp.
   */
  public static final float DefaultPadding = 16;

  static {
    // Built once at class load and then discarded; only its constructor's effects remain.
    new v.S0_2(256, 0, null, 6, null);
  }

}
