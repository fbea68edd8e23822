package app.time;

import lg.a_2;

/**
 * Source of the current time.
 *
 * Also provides a default instance, {@link #defaultClock}.
 */
public interface ClockSource extends a_2 {

  /**
   * Default clock.
   */
  DefaultClock defaultClock = DefaultClock.INSTANCE;

}
