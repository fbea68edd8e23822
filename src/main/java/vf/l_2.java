package vf;

public final class l_2 extends Gf.c_2 {
    public final Object c;
    public final Ff.j_2 a;
    public final long b;

    public l_2(Ff.j_2 contentType, Object bytes) {
        this.c = bytes;
        // A null content type falls back to Ff.f_2.b.
        if (contentType == null) {
            Ff.j_2 ignored = Ff.f_2.a;
            contentType = Ff.f_2.b;
        }
        this.a = contentType;
        // The length is read once, here; bytes must be a byte[] or this cast throws.
        this.b = ((byte[]) bytes).length;
    }

    @Override
    public final Long a() {
        return Long.valueOf(this.b);
    }

    @Override
    public final Ff.j_2 b() {
        return this.a;
    }

    @Override
    public final byte[] e() {
        return (byte[]) this.c;
    }
}
