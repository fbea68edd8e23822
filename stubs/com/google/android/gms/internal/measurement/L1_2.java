// Stand-in for Play services measurement's event configuration (not served), under the name that
// app/measurement/TrackingState keeps it by; the app only holds it.
package com.google.android.gms.internal.measurement;

public final class L1_2 {}
