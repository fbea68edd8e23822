package scope;

import Gh.F_2;

/**
 * Marker type; it declares nothing beyond what F_2 already requires.
 */
public interface HttpClientConfig extends F_2 {
}
