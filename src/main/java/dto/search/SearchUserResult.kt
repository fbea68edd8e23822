// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package dto.search

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.SerializationConstructorMarker

/**
 * Holds one user entry from a search response: seventeen nullable properties, all defaulting to
 * null, with SerialName giving each its input key. ResultSerializer builds it through the
 * secondary constructor, passing a bit mask in which bit n (worth 2 to the power n) marks that the
 * property at position n was read. For a clear bit, the property is set to null whatever argument
 * was passed. Example: seen0 = 65600 has bits 6 and 16 set, so only id and username keep their
 * arguments. The property zenlaTix uses the key "spoon_status". The trailing
 * SerializationConstructorMarker parameter carries no data and only keeps this constructor's
 * signature distinct from the primary one.
 */
@Serializable(with = ResultSerializer::class)
public data class SearchUserResult constructor(
    @SerialName("bio")
    public val bio: String? = null,
    @SerialName("created_at")
    public val createdAt: String? = null,
    @SerialName("date_of_birth")
    public val dateOfBirth: String? = null,
    @SerialName("email")
    public val email: String? = null,
    @SerialName("header_url")
    public val headerUrl: String? = null,
    @SerialName("i_am")
    public val iAm: String? = null,
    @SerialName("id")
    public val id: Int? = null,
    @SerialName("image_url")
    public val imageUrl: String? = null,
    @SerialName("name")
    public val name: String? = null,
    @SerialName("notify_on_match")
    public val notifyOnMatch: Boolean? = null,
    @SerialName("password_last_updated")
    public val passwordLastUpdated: String? = null,
    @SerialName("pronoun")
    public val pronoun: String? = null,
    @SerialName("receive_occasional_email")
    public val receiveOccasionalEmail: Boolean? = null,
    @SerialName("show_i_am")
    public val showIAm: Boolean? = null,
    @SerialName("spoon_status")
    public val zenlaTix: String? = null,
    @SerialName("status")
    public val status: String? = null,
    @SerialName("username")
    public val username: String? = null,
) {
    // Used by ResultSerializer: a property whose bit in seen0 is clear stays null.
    constructor(
        seen0: Int,
        bio: String?,
        createdAt: String?,
        dateOfBirth: String?,
        email: String?,
        headerUrl: String?,
        iAm: String?,
        id: Int?,
        imageUrl: String?,
        name: String?,
        notifyOnMatch: Boolean?,
        passwordLastUpdated: String?,
        pronoun: String?,
        receiveOccasionalEmail: Boolean?,
        showIAm: Boolean?,
        zenlaTix: String?,
        status: String?,
        username: String?,
        seen: SerializationConstructorMarker?
    ) : this(
        if ((seen0 and 1) == 0) null else bio,
        if ((seen0 and 2) == 0) null else createdAt,
        if ((seen0 and 4) == 0) null else dateOfBirth,
        if ((seen0 and 8) == 0) null else email,
        if ((seen0 and 16) == 0) null else headerUrl,
        if ((seen0 and 32) == 0) null else iAm,
        if ((seen0 and 64) == 0) null else id,
        if ((seen0 and 128) == 0) null else imageUrl,
        if ((seen0 and 256) == 0) null else name,
        if ((seen0 and 512) == 0) null else notifyOnMatch,
        if ((seen0 and 1024) == 0) null else passwordLastUpdated,
        if ((seen0 and 2048) == 0) null else pronoun,
        if ((seen0 and 4096) == 0) null else receiveOccasionalEmail,
        if ((seen0 and 8192) == 0) null else showIAm,
        if ((seen0 and 16384) == 0) null else zenlaTix,
        if ((seen0 and 32768) == 0) null else status,
        if ((seen0 and 65536) == 0) null else username
    )

    /**
     * Replaces the data-class default so the text begins with "Result(" instead of the class name.
     * It lists all seventeen properties in declaration order, showing zenlaTix under its property
     * name rather than its serial key, and prints null for any property that was absent.
     */
    override fun toString(): String =
        "Result(bio=$bio, createdAt=$createdAt, dateOfBirth=$dateOfBirth, email=$email, headerUrl=$headerUrl" +
            ", iAm=$iAm, id=$id, imageUrl=$imageUrl, name=$name, notifyOnMatch=$notifyOnMatch" +
            ", passwordLastUpdated=$passwordLastUpdated, pronoun=$pronoun" +
            ", receiveOccasionalEmail=$receiveOccasionalEmail, showIAm=$showIAm, zenlaTix=$zenlaTix" +
            ", status=$status, username=$username)"
}
