package vf;

public final class f_2 implements Ff.A_2 {
    public final Ff.u_2 a = new Ff.u_2(0, 1, null);
    public final Ff.O_2 b = new Ff.O_2(null, null, 0, null, null, null, null, null, false, 511, null);
    /**
     * Every instance gets fresh objects, so nothing is shared between f_2 instances.
     */
    public final Kf.c_2 c = new Kf.l_2();

    @Override
    public final Ff.u_2 a() {
        return this.a;
    }
}
