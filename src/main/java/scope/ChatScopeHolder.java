package scope;

import Gh.F_2;

/**
 * Marker interface; it adds no members beyond those inherited from F_2.
 */
public interface ChatScopeHolder extends F_2 {
}
