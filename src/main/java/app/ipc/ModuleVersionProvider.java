/*
 * Contract for reporting local and remote version numbers of a named module; the remote query
 * takes an extra flag.
 */
package app.ipc;

import android.content.Context;

public interface ModuleVersionProvider {
    int getLocalVersion(Context context, String str);

    int getRemoteVersion(Context context, String str, boolean z);
}
