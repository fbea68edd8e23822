package vf;

/**
 * Holds one int, which the constructor always sets to 20.
 */
public final class T_2 {
    public final int a;

    public T_2() {
        this.a = 20;
    }
}
