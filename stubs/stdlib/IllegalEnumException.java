package stdlib;

/** Another name of kotlin.NoWhenBranchMatchedException (a when over sealed values that met none of them). */
public final class IllegalEnumException extends kotlin.NoWhenBranchMatchedException {
}
