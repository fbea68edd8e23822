package vf;

import java.util.Set;

public abstract class N_2 {
    public static final Set a;
    public static final Wi.a_2 b;

    static {
        Ff.B_2 companion = Ff.C_2.b;
        companion.getClass();
        Ff.C_2 first = Ff.C_2.c;
        companion.getClass();
        // The set holds exactly two entries, C_2.c and C_2.g.
        a = Yf.z.L(new Ff.C_2[]{first, Ff.C_2.g});
        b = Wc.y_2.g("io.ktor.client.plugins.HttpRedirect");
    }

    public static final boolean a(Ff.G_2 status) {
        int value = status.u;
        Ff.G_2.w.getClass();
        // True only for these five statuses; the match compares the numeric u, not the object.
        return value == Ff.G_2.y.u || value == Ff.G_2.z.u || value == Ff.G_2.B.u || value == Ff.G_2.C.u || value == Ff.G_2.A.u;
    }
}
