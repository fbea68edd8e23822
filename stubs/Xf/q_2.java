package Xf;

/** Obfuscated name of kotlin.NoWhenBranchMatchedException. */
public final class q_2 extends kotlin.NoWhenBranchMatchedException {
}
