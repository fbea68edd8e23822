// Stand-in for Google Play services' API feature descriptor (not served): a name and a version.
package Z4;

public final class d_2 {
    public final String a;
    public final long b;

    public d_2(String name, long version) {
        this.a = name;
        this.b = version;
    }
}
