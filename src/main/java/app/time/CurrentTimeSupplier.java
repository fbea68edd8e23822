package app.time;

/**
 * {@link ClockSource} backed by {@code System.currentTimeMillis()}.
 */
public final class CurrentTimeSupplier implements ClockSource {

  public static final CurrentTimeSupplier INSTANCE = new CurrentTimeSupplier();

  @Override
  public Object invoke() {
    // Boxed wall-clock milliseconds, which can jump when the device clock is changed.
    return System.currentTimeMillis();
  }

}
