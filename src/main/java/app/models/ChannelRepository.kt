package app.models

import kotlinx.serialization.Serializable

/**
 * The item a recent search matched. UserDataRepository only compares it with the stored ones.
 */
@Serializable
class ChannelRepository
