/*
 * Immutable holder of one long time value, which DispatchRunnable passes to
 * RegistrationHandler.handle.
 */
package app.registration;

public final class TimestampHolder {
  public final long timeMillis;

  public TimestampHolder(long timeMillis) {
    this.timeMillis = timeMillis;
  }
}
