// Koin core's Module._createdAtStart (Kotlin-internal in Koin, so read from Java), for the
// obfuscated member name Module.a in app/di/KoinNames.kt.
package Pi;

import org.koin.core.module.Module;

public final class ModuleFlags {
    public static boolean createdAtStart(Module module) {
        return module.get_createdAtStart();
    }

    private ModuleFlags() {}
}
