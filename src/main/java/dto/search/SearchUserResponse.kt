// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package dto.search

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.SerializationConstructorMarker

/**
 * Decoding the "results" array goes through the companion childSerializers entry, whose element
 * serializer accepts null entries in the list.
 */
@Serializable(with = SearchUserResponseSerializer::class)
public data class SearchUserResponse constructor(
    @SerialName("code")
    public val code: Int? = null,
    @SerialName("message")
    public val message: String? = null,
    @SerialName("results")
    public val results: List<SearchUserResult?>? = null,
    @SerialName("success")
    public val success: Boolean? = null,
) {
    // Used by SearchUserResponseSerializer: a property whose bit in seen0 is clear stays null.
    constructor(
        seen0: Int,
        code: Int?,
        message: String?,
        results: List<SearchUserResult?>?,
        success: Boolean?,
        seen: SerializationConstructorMarker?
    ) : this(
        if ((seen0 and 1) == 0) null else code,
        if ((seen0 and 2) == 0) null else message,
        if ((seen0 and 4) == 0) null else results,
        if ((seen0 and 8) == 0) null else success
    )

    /**
     * Index positions in childSerializers match the element indices of
     * SearchUserResponseSerializer; the null slots mean a built-in serializer is used there
     * instead.
     */
    public companion object {
        // Per-element serializers shared with SearchUserResponseSerializer; only "results" needs one.
        @JvmField
        public val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, null, ListSerializer(ResultSerializer.nullable), null)
    }
}
