/*
 * Loads one profile through viewProfile and emits it as a ProfileDto, or a ServerError on failure.
 * On success the response's code, message and success are copied over. The nested user, if
 * present, is rebuilt field by field into a UserProfileDto, with its lists filtered, mapped or
 * sorted along the way. A response without a user still yields Ok, with user set to null.
 */
package app.account2

import app.dto3.ProfileDto
import app.dto3.SocialDto
import app.dto3.WelnetixUserProfileDto as UserProfileDto
import app.dto3.HomeLocationDto
import app.dto3.InterestDto
import app.dto3.IceBreakerPromptDto
import app.profile.gallery.ProfileGalleryDto
import app.dto3.Banner
import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.mapper.ModelMapper
import app.mapper.IceBreakerPromptOrderComparator
import app.mapper.ProfileGalleryOrderComparator
import app.remote.core.ApiError
import app.profile2.ProfileResponse
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class ProfileLoadCoroutine(
    private val ownProfileRepository: app.account2.OwnProfileRepository,
    private val profileId: String
)  {



    suspend operator fun invoke(collector: FlowCollector<Result<ProfileDto?>>) {

        when (val result = ownProfileRepository.ownProfileApi.viewProfile(profileId)) {
            is Ok<*> ->  {
                collector.emit(Ok<ProfileDto?>( (result.value as ProfileResponse).let { profileResponse ->

                    val json = ModelMapper.json

                    // This block runs only for a non-null user. Inside the nested lambdas below,
                    // it names the list element being mapped, not the user, because each lambda
                    // shadows the outer it.
                    val dtoModel = profileResponse.user?.let {

                        // Health tags and support needs keep their response order and are
                        // converted one by one by ModelMapper's toEntry.
                        val healthTags = it.healthTags.map { with(ModelMapper) { it.toEntry() } }

                        val supportNeeds = it.supportNeeds.map { with(ModelMapper) { it.toEntry() } }

                        // Only interests whose status is exactly "active" are kept, so "Active" or
                        // "pending" are dropped. For example, statuses active, pending, active
                        // give two InterestDto.
                        val interests = it.interests
                            .filter { it.status == "active" }
                            .map {
                                InterestDto(
                                    it.id,
                                    it.interestId,
                                    it.category,
                                    it.description,
                                    it.icon,
                                    it.status,
                                )
                            }


                        // Prompts are copied first and then ordered by
                        // IceBreakerPromptOrderComparator. sortedWith is stable, so prompts the
                        // comparator treats as equal keep their response order.
                        val iceBreakerPrompts = it.iceBreakerPrompts.map {
                            IceBreakerPromptDto(
                                id=it.id,
                                iceBreakerPromptId=it.iceBreakerPromptId,
                                titlePrompt=it.titlePrompt,
                                prompt=it.prompt,
                                order = it.order
                            )
                        }.sortedWith(IceBreakerPromptOrderComparator())

                        // Unlike banner, socials and homeLocation are copied unconditionally, and
                        // only instagram and tiktok reach SocialDto.
                        val socials = SocialDto(
                            it.socials.instagram,
                            it.socials.tiktok
                        )

                        val homeLocation = HomeLocationDto(
                            it.homeLocation.cityId,
                            it.homeLocation.address,
                            it.homeLocation.timezone
                        )

                        // A missing banner stays null in the result rather than becoming an empty
                        // Banner.
                        val banner = it.banner?.let {
                            Banner(
                                id=it.id,
                                thumbnailUrl =it.thumbnailUrl,
                                url=it.url,
                                template=it.template
                            )
                        }

                        // The gallery is sorted on the response items before mapping, the reverse
                        // of the prompt steps above. In both cases the output follows the
                        // comparator's order.
                        val profileGallery = it.profileGallery
                            .sortedWith(ProfileGalleryOrderComparator())
                            .map {
                                ProfileGalleryDto(
                                    id=it.id,
                                    thumbnailUrl=it.thumbnailUrl,
                                    url=it.url,
                                    order=it.order,
                                    alternativeText=it.alternativeText,
                                    orientation=it.orientation
                                )
                            }

                        // The location built above goes into homeLocationDto, and counts such as
                        // totalFriendsCount and postCount pass through unchanged.
                        UserProfileDto(
                            id=it.id,
                            email=it.email,
                            createdAt=it.createdAt,
                            name=it.name,
                            status=it.status,
                            passwordLastUpdated=it.passwordLastUpdated,
                            username=it.username,
                            dateOfBirth=it.dateOfBirth,
                            pronoun=it.pronoun,
                            iAm=it.iAm,
                            receiveOccasionalEmail=it.receiveOccasionalEmail,
                            imageUrl=it.imageUrl,
                            zenlaTix=it.zenlaTix,
                            headerUrl=it.headerUrl,
                            bio=it.bio,
                            showIAm=it.showIAm,
                            notifyOnMatch=it.notifyOnMatch,
                            friendRequestStatus=it.friendRequestStatus,
                            totalFriendsCount=it.totalFriendsCount,
                            healthTags=healthTags,
                            supportNeeds=supportNeeds,
                            interests = interests,
                            iceBreakerPrompts=iceBreakerPrompts,
                            socials=socials,
                            homeLocationDto=homeLocation,
                            showSupportNeeds=it.showSupportNeeds,
                            showHealth=it.showHealth,
                            banner=banner,
                            profileGallery=profileGallery,
                            ogWelnetixBadgeFlag=it.ogWelnetixBadgeFlag,
                            staff=it.staff,
                            showAge=it.showAge,
                            age=it.age,
                            postCount=it.postCount
                        )
                    }

                    // This is built whether or not dtoModel is null, so callers must check user
                    // even on Ok.
                    ProfileDto(
                        code = profileResponse.code,
                        message = profileResponse.message,
                        success = profileResponse.success,
                        user = dtoModel

                    )

                }))

            }
            is Err<*> -> {
                // A failed viewProfile becomes a ServerError. Its code comes from ErrorCodeMapper,
                // and its message is the cause's message, or null when there is no cause.
                val error = result.error as ApiError<*>
                collector.emit(Err(ServerError(ErrorCodeMapper.fromStatusCode(error.statusCode), error.cause?.message)))
            }
        }



    }
}
