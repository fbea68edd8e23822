/*
 * Holds a single Z4.d_2 entry and an array listing it.
 */
package telemetry;

public abstract class TelemetryConstants {
    public static final Z4.d_2 clientTelemetry = new Z4.d_2("CLIENT_TELEMETRY", 1L);

    public static final Z4.d_2[] types = new Z4.d_2[]{clientTelemetry};
}
