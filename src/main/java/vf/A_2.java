package vf;
import kotlin.jvm.functions.Function1;

/**
 * Contract exposing a Kf.a_2 key, a step b that may throw Of.c_2, and a step a that takes a block.
 */
public interface A_2 {
    Kf.a_2 getKey();

    void b(Object plugin, pf.c_2 client) throws Of.c_2;

    Object a(Function1 block);
}
