/*
 * Serializable login request body that wraps one UserLogin under an explicit serial name.
 */
package app.remote.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.request.login.LoginRequest")
public data class LoginRequest(
  public val user: UserLogin,
)
