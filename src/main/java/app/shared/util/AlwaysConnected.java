/*
 * Connection checker that reports a connection on every call, whatever the device state.
 */
package app.shared.util;

public final class AlwaysConnected implements ConnectionChecker {

    @Override
    public final boolean isConnected() {
        return true;
    }
}
