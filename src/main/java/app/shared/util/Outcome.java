package app.shared.util;

/**
 * Holds either an error or a response; the constructor used leaves the other field null.
 */
public final class Outcome {
    public final EditUserNameViewModel error;
    public final HttpResponse response;

    public Outcome(EditUserNameViewModel error) {
        this.error = error;
        this.response = null;
    }

    public Outcome(HttpResponse response) {
        this.error = null;
        this.response = response;
    }

}
