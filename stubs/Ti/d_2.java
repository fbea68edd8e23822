// Koin core's ScopeRegistry companion under its obfuscated name (Ti.d_2): d is the root scope's
// qualifier, that module definitions are declared in (Kotlin-internal in Koin, so read from Java).
package Ti;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public final class d_2 {
    public static final Qualifier d = ScopeRegistry.Companion.getRootScopeQualifier();

    private d_2() {}
}
