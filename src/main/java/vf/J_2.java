package vf;

/**
 * Holds one flag, which the constructor always sets to true.
 */
public final class J_2 {
    public final boolean a;

    public J_2() {
        this.a = true;
    }
}
