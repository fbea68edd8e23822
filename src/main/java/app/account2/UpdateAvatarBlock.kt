package app.account2

import app.mapper.ModelMapper
import app.profile.dto.UpdateProfileApiResponseDto
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

/**
 * The name editor's save, as its update action (app.profile.update.UpdateAvatarAction) builds it:
 * the new name ([avatarPath] there) goes to update_profile as the nickname, and the reply comes
 * out as one Result, read into its model.
 */
class UpdateAvatarBlock(
    private val repository: ProfileRepositoryImpl,
    private val avatarPath: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<UpdateProfileApiResponseDto>>) {
        val response = repository.updateProfileApi.updateNickname(avatarPath)
        collector.emit(
            when (response) {
                is Ok -> Ok(with(ModelMapper) { response.value.toAttribute() })
                is Err -> Err(response.error)
            }
        )
    }
}
