/*
 * Declares the onboarding steps a new user goes through as calls on one repository: sign-up and
 * its code, the username check and save, profile creation, picture, pronouns, guidelines, spoon
 * status and push token. Each call returns a flow that yields one Ok or Err, so a caller collects
 * it once and branches on the result. The typed calls hand back data: pronouns in a response
 * object, and the picture and status calls return what was sent.
 */
package repository

import app.dto4.GetPronounsResponseDto
import kotlinx.coroutines.flow.Flow
import result.Result

/**
 * The onboarding calls of the user API, each a flow of one Ok or Err.
 */
interface OnboardingRepository {
    /**
     * Takes a key and yields one result whose value type the declaration leaves open, so a caller
     * reads its value as Any? and must cast it.
     */
    fun getInterest(key: String): Flow<Result<*>>

    /** Signs up with the email (v2/users). */
    fun click(email: String): Flow<Result<Unit>>

    /** The pronoun choices (pronouns.json on the public-assets host). */
    fun getCountries(): Flow<Result<GetPronounsResponseDto>>

    /** Sends the sign-up verification code again. */
    fun getGender(email: String): Flow<Result<*>>

    /** Joins or leaves the waitlist alert. */
    fun getLanguages(joinAlert: Boolean): Flow<Result<*>>

    /** Shows or hides the "I am" answer on the profile. */
    fun getFlag(showIAm: Boolean): Flow<Result<*>>

    /** Saves the "I am" answer and whether the profile shows it. */
    fun cacheQuery(iAm: String, showIAm: Boolean): Flow<Result<Any>>

    /** Uploads the profile picture; Ok holds the bytes sent. */
    fun pushCall(file: ByteArray): Flow<Result<ByteArray>>

    /** Saves today's spoon status; Ok holds the status sent. */
    fun textEvent(spoonStatus: String): Flow<Result<String>>

    /** Accepts (or not) the community guidelines. */
    fun observeOnboardingComplete(accepted: Boolean): Flow<Result<*>>

    /** Saves the chosen username. */
    fun onboardingFlow(username: String): Flow<Result<*>>

    /** Registers this device's push token. */
    fun observeUserPayload(appVersion: String): Flow<Result<*>>

    /** Verifies the sign-up email with its code and stores the session. */
    fun markOnboardingComplete(email: String, password: String, code: Int, receiveEmail: Boolean): Flow<Result<*>>

    /** Checks whether a username is free. */
    fun loadCurrentStep(username: String): Flow<Result<*>>

    /** Creates the profile: name, pronouns and date of birth. */
    fun setThemeApplied(name: String, pronoun: String, dateOfBirth: String): Flow<Result<*>>
}
