/*
 * Wraps a long and an int flag for p0.I_2; a() returns the stored long on every branch, so flag
 * never changes the result.
 */
package app.compose;

/**
 * Supplies a fixed long value.
 */
public final class ConstantLongSupplier implements p0.I_2 {

  public ConstantLongSupplier(long value, int flag) {
    this.value = value;
    this.flag = flag;
  }

  public final long value;
  public final int flag;

  /**
   * Returns the held value.
   */
  @Override
  public long a() {
    long value = this.value;
    switch(flag) {
      case 1:
        return value;
      case 0:
        return value;
    }
    return value;
  }

}
