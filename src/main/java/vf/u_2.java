package vf;

import java.util.ArrayList;

/**
 * Holds two mutable lists and a flag that starts as true.
 */
public final class u_2 {
    public final ArrayList a = new ArrayList();
    public final ArrayList b = new ArrayList();
    public boolean c = true;
}
