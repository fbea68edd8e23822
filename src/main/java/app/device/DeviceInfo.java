/*
 * Builds device description strings once, when the class loads, from android.os.Build. The
 * manufacturer and model are joined by a space, and the release is prefixed with "Android ".
 */
package app.device;

import util.ToStringHelper;

import android.os.Build;

import com.google.android.gms.internal.measurement.SharedHelpers;

public abstract class DeviceInfo {

    public static final String deviceName = ToStringHelper.concat(Build.MANUFACTURER, " ", Build.MODEL);

    public static final String androidVersion;

    public static final String osName;

    static {
        androidVersion = SharedHelpers.concat("Android ", Build.VERSION.RELEASE);
        osName = "android";
    }
}
