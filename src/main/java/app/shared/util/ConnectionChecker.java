/*
 * Contract for asking whether a connection exists, with one shared always-connected instance.
 */
package app.shared.util;

public interface ConnectionChecker {

    AlwaysConnected alwaysConnected = new AlwaysConnected();

    boolean isConnected();
}
