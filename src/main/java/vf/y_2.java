package vf;

/**
 * A request view that captures four parts of an Af.f_2 at construction and exposes them through
 * B0, e0, a and H0. Asking for its call through b or c always throws IllegalStateException with
 * "Call is not initialized".
 */
public final class y_2 implements Af.d_2 {
    public final Ff.C_2 u;
    public final Ff.Z_2 v;
    public final Kf.c_2 w;
    public final Ff.v_2 x;

    public y_2(Af.f_2 request) {
        this.u = request.b;
        // Taken from request.a through b() at construction, so later changes to request.a are not
        // seen here.
        this.v = request.a.b();
        this.w = request.f;
        this.x = request.c.k();
    }

    @Override
    public final Ff.C_2 B0() {
        return this.u;
    }

    @Override
    public final Kf.b_2 H0() {
        return this.w;
    }

    @Override
    public final Ff.t_2 a() {
        return this.x;
    }

    public final qf.d_2 b() {
        throw new IllegalStateException("Call is not initialized".toString());
    }

    @Override
    public final bg.j_2 c() {
        b();
        // Never reached, because b always throws first.
        throw null;
    }

    @Override
    public final Ff.Z_2 e0() {
        return this.v;
    }
}
