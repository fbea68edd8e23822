/*
 * Serializable email and password pair; when decoding, a field absent from the input becomes an
 * empty string.
 */
package app.remote.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.request.login.UserLogin")
public data class UserLogin(
  public val email: String = "",
  public val password: String = "",
)
