package app.shared.util;

/**
 * Wraps an optional response; the no-argument constructor leaves it null.
 */
public final class ResponseHolder {
    public final HttpResponse response;

    static {
        // Instances are created during class initialization; the results are not kept.
        new ResponseHolderCompanion(null);
        // Runs during class initialization, so the first use of this class also constructs these
        // objects.
        new ResponseHolder();
    }

    public ResponseHolder() {
        response = null;
    }

    public ResponseHolder(HttpResponse response) {
        this.response = response;
    }
}
