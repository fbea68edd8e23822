/*
 * Unchecked exception for cryptographic failures; its constructors take a message, a message with
 * a cause, or a cause alone.
 */
package crypto.keyset;

/**
 * Generic exception of a cryptographic failure.
 */
public final class CryptoException extends RuntimeException {

  public CryptoException(String message) {
    super(message);
  }

  public CryptoException(String message, Throwable cause) {
    super(message, cause);
  }

  public CryptoException(Throwable cause) {
    super(cause);
  }
}
