/*
 * Result carrier that holds either a NetworkRequest error or a NetworkResponse; each constructor
 * sets one field and leaves the other null.
 */
package app.shared.util;

import coil.network.NetworkRequest;

public final class Outcome {
    public final NetworkRequest error;
    public final NetworkResponse response;

    public Outcome(NetworkRequest error) {
        this.error = error;
        this.response = null;
    }

    public Outcome(NetworkResponse response) {
        this.error = null;
        this.response = response;
    }

}
