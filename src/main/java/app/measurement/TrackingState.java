/*
 * Plain mutable holder of a config, a values map, a timestamp, a count and an event name.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.L1_2;

import java.util.Map;

public final class TrackingState {
    public L1_2 config;
    public Map values;
    public long timestamp;
    public int count;
    public String eventName;
}
