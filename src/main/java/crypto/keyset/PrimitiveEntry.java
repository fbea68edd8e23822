package crypto.keyset;

import crypto.keyformat.KeyFormatSpec;

/** Pairs a value with its key format. */
public final class PrimitiveEntry {
  public final Object value;
  public final KeyFormatSpec keyFormat;

  /**
   * Neither argument is checked, so nulls are stored as given.
   */
  public PrimitiveEntry(Object value, KeyFormatSpec keyFormat) {
    this.value = value;
    this.keyFormat = keyFormat;
  }
}
