/*
 * Runnable that passes a timestamp and V_2.a to a registration handler; run casts host to
 * RegistrationHandler, so any other TaskMarker throws ClassCastException.
 */
package app.registration;

import Xf.V_2;

public final class DispatchRunnable implements Runnable {
  public final TaskMarker host;
  public final TimestampHolder timestamp;

  public DispatchRunnable(TaskMarker host, TimestampHolder timestamp) {
    this.host = host;
    this.timestamp = timestamp;
  }

  @Override
  public final void run() {
    V_2 unit = V_2.a;
    ((RegistrationHandler) host).handle(timestamp, unit);
  }
}
