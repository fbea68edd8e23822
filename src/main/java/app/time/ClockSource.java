package app.time;

import kotlin.jvm.functions.Function0;

/**
 * Source of the current time.
 *
 * Also provides a default instance, {@link #defaultClock}.
 */
public interface ClockSource extends Function0 {

  /**
   * Default clock.
   */
  CurrentTimeSupplier defaultClock = CurrentTimeSupplier.INSTANCE;

}
