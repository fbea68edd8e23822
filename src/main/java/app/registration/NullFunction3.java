package app.registration;

import kotlin.jvm.functions.Function3;

/**
 * A singleton three-argument function that always returns {@code null},
 * regardless of the input arguments.
 */
public final class NullFunction3 implements Function3 {

  /**
   * Singleton instance of {@code NullFunction3}.
   */
  public static final NullFunction3 INSTANCE = new NullFunction3();

  /**
   * Always returns {@code null}.
   *
   * @param arg1 the first argument (ignored)
   * @param arg2 the second argument (ignored)
   * @param arg3 the third argument (ignored)
   * @return always {@code null}
   */
  @Override
  public final Object invoke(Object arg1, Object arg2, Object arg3) {
    // No argument is read or cast, so null or any type is accepted.
    return null;
  }

}
