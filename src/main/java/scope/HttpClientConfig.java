package scope;

import kotlinx.coroutines.CoroutineScope;

/**
 * Marker type; it declares nothing beyond what CoroutineScope already requires.
 */
public interface HttpClientConfig extends CoroutineScope {
}
