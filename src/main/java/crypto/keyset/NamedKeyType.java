package crypto.keyset;

import app.bytes.Bytes;
import com.google.crypto.tink.proto.OutputPrefixType;

/** A key type name together with its output prefix type. */
public final class NamedKeyType {
  // By construction, this is only printable ASCII (33 to 126).
  public final Bytes nameBytes;
  public final OutputPrefixType outputPrefix;

  /**
   * Each char must lie in 0x21 to 0x7e, so spaces and non-ASCII throw CryptoException. An empty
   * name is accepted.
   */
  public NamedKeyType(String name, OutputPrefixType outputPrefixType) {
    byte[] code = new byte[name.length()];
    for (int i = 0; i < name.length(); i++) {
      if (name.charAt(i) < 0x21 || name.charAt(i) > 0x7e) {
        throw new CryptoException(
            "Not a printable ASCII character: " + name.charAt(i));
      }
      // The cast keeps the value because every accepted char is below 0x80.
      code[i] = (byte) name.charAt(i);
    }

    this.nameBytes = new Bytes(code.length, code);
    this.outputPrefix = outputPrefixType;

  }
}
