package app.time;

import lg.a_2;

/**
 * Zero-argument function that always returns null; share the single INSTANCE.
 */
public final class NullSupplier implements a_2 {

  public static final NullSupplier INSTANCE = new NullSupplier();

  @Override
  public Object invoke() {
    return null;
  }

}
