/*
 * Singleton Function0 whose invoke returns null on every call.
 */
package app.time;

import kotlin.jvm.functions.Function0;

public final class NullSupplier implements Function0 {

  public static final NullSupplier INSTANCE = new NullSupplier();

  @Override
  public Object invoke() {
    return null;
  }

}
