/*
 * Callback with four permission events: denied, granted, rationale and requested.
 */
package permission;

public interface PermissionCallback {
    void onPermissionDenied();

    void onPermissionGranted();

    void onPermissionRationale();

    void onPermissionRequested();
}
