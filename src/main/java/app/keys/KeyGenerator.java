/*
 * Contract mapping an object plus an n_2 value to a string key.
 */
package app.keys;

import o3.n_2;

public interface KeyGenerator {
    String key(Object obj, n_2 params);
}
