/*
 * Signs in with a username and password, then records the outcome in the user's preferences before
 * emitting a single Result<LoginDto>. On success the username is written first. The response is
 * then mapped to a LoginDto, and a NEW_USER flag is stored that is true only when the user's
 * status equals "active". An inactive or missing user keeps just the password, while an active one
 * has the whole profile saved. Storage goes through UserStorageAdapter, so the repository's
 * StorageRepository must be that type.
 */
package app.account2

import app.remote.core.ApiError
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.mapper.ModelMapper
import app.remote.login.LoginRequest
import app.remote.login.UserLogin
import dto.LoginDto
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

internal class SignInCoroutine(
    private val repository: LoginRepository,
    private val username: String,
    private val password: String,
) {

    suspend operator fun invoke(
        collector: FlowCollector<Result<LoginDto>>
    ) {
        val result = when (val result = repository.loginApi.signIn(LoginRequest(UserLogin(username, password)))) {
            is Ok -> {
                val userDao = repository.storageRepository as UserStorageAdapter
                val value = result.value
                val key = stringPreferencesKey(
                    name = USERNAME
                )
                // The username is saved before the response is mapped, so it stays stored even if
                // mapping or a later write fails.
                userDao.userStorage.dataStore.edit { preferences ->
                    preferences[key] = username
                }
                val dto = with(ModelMapper) { value.toLoginDto() }
                // A null user or any status other than exactly "active" gives false; for example,
                // a status of "pending" stores NEW_USER as false.
                val value3 = dto.user?.status == "active"
                val key2 = booleanPreferencesKey(
                    name = NEW_USER
                )
                userDao.userStorage.dataStore.edit { preferences ->
                    preferences[key2] = value3
                }
                // Only an active account gets its full profile stored
                if (value3.not()) {
                    userDao.savePassword(password = password)
                } else {
                    // Missing profile fields fall back to 0, to an empty string or, for the three
                    // show and notify flags, to false.
                    userDao.userStorage.saveProfile(
                        userId = dto.user?.id ?: 0,
                        email = dto.user?.email ?: "",
                        token = dto.getstreamToken ?: "",
                        name = dto.user?.name ?: "",
                        status = dto.user?.status ?: "",
                        passwordLastUpdated = dto.user?.passwordLastUpdated ?: "",
                        username = dto.user?.username ?: "",
                        dob = dto.user?.dateOfBirth ?: "",
                        pronoun = dto.user?.pronoun ?: "",
                        iAm = dto.user?.iAm ?: "",
                        imageUrl = dto.user?.imageUrl ?: "",
                        zenlaTix = dto.user?.zenlaTix ?: "",
                        bio = dto.user?.bio ?: "",
                        showIAm = dto.user?.showIAm == true,
                        showAge = dto.user?.showAge == true,
                        notifyOnMatch = dto.user?.notifyOnMatch == true,
                        headerUrl = dto.user?.headerUrl ?: ""
                    )
                    userDao.savePassword(password = "")
                }
                Ok(dto)
            }
            is Err -> {
                // Unlike the other request objects, this one takes the message from the ApiError's
                // cause, so it is null when there is no cause.
                val cause = (result.error as ApiError<*>).cause
                Err(
                    ServerError(code = ErrorCodeMapper.fromStatusCode((result.error as ApiError<*>).code), message = cause?.message)
                )
            }
        }
        collector.emit(result)
    }
}
