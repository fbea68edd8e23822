package scope;

import kotlinx.coroutines.CoroutineScope;

/**
 * Marker interface; it adds no members beyond those inherited from CoroutineScope.
 */
public interface ChatScopeHolder extends CoroutineScope {
}
