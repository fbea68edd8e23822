package crypto.keyset;

import java.security.GeneralSecurityException;

import crypto.keyformat.ParametersBase;
import com.google.crypto.tink.SecretKeyAccess;

/**
 * Requires a {@link SecretKeyAccess} for some output prefix types of a {@link NamedKeyType}.
 */
public final class SecretKeyRequirement extends ParametersBase{

  public SecretKeyRequirement(NamedKeyType ref, SecretKeyAccess access)
      throws GeneralSecurityException {
    // Only prefix types with ordinal 1 or 2 need access, and any other type accepts null.
    // Reordering OutputPrefixType constants changes which ones need it.
    int ordinal = ref.outputPrefix.ordinal();
    if ((ordinal == 1 || ordinal == 2) && access == null) {
      throw new GeneralSecurityException("SecretKeyAccess is required");
    }
  }

}
