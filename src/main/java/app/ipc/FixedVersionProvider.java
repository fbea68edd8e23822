/*
 * Version provider with fixed answers: getLocalVersion returns the constructor's version for any
 * context and name, and getRemoteVersion always returns 0.
 */
package app.ipc;

import android.content.Context;

public final class FixedVersionProvider implements ModuleVersionProvider {
    public final int version;

    /**
     * The second constructor argument is not stored.
     */
    public FixedVersionProvider(int version, int unused) {
        this.version = version;
    }

    @Override // ModuleVersionProvider
    public final int getLocalVersion(Context context, String str) {
        return this.version;
    }

    @Override // ModuleVersionProvider
    public final int getRemoteVersion(Context context, String str, boolean z) {
        return 0;
    }
}
