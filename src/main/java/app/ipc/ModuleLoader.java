/*
 * Contract for loading a named module in a context, consulting a version provider and reporting a
 * LoadResult.
 */
package app.ipc;

import android.content.Context;

public interface ModuleLoader {
    LoadResult load(Context context, String str, ModuleVersionProvider moduleVersionProvider);
}
