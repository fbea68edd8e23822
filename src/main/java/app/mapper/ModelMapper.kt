/*
 * Converts network response objects into the app's DTOs through extension functions, most of which
 * copy code, message and success and rebuild a nested object only when it is present. The feed
 * path runs from toTagList through parseDocument for each activity. parseDocument decodes the
 * actor JSON, maps it with toSourceInfo, and then maps reactions through toNode. toNode shares the
 * pendingComments list across its recursive calls: comment children are collected there and handed
 * to the next node whose parent is empty. Most mappers leave an absent nested object null, while
 * the feed and friend mappers turn missing fields into empty strings, zeros or false.
 */
package app.mapper

import app.dto3.Banner
import app.banner.ProfileBannerDto
import app.blockeduser.BlockedUserListApiResponse
import app.blockedusers.BlockedUserListResponseDto
import app.dto.IceBreakerEditDto
import dto.WelnetixUserDto
import app.dto.support.HealthSupportListResponse
import app.dto2.InterestListDto
import app.dto3.PeldaBexDto
import app.profile2.PeldaBexResponse
import app.dto3.IceBreakerPromptDto
import app.dto3.InterestDto
import app.dto4.SetIAMApiResponseDto
import app.dto4.SetIAMOnlyDto
import app.feed.model.Actor
import app.feed.model.FeedListDto
import app.feed.model.Result as FeedResult
import app.feed.model.ImageAltText
import app.feed.model.ImageData
import app.feed.model.MentionUser
import app.feed.model.ReactionUser
import app.feed.model.UserDetails
import app.feed2.Activity2
import app.feed2.GetFeedResponse
import app.feed2.Actor as RawActor
import app.feed2.ReactionUser as RawReaction
import app.friend.dto.FriendListDto
import app.meta.PageInfo
import health.dto.HealthListDto
import app.icebreakers.response.IceBreakerEditResponse
import dto.response.interest.InterestListResponse
import app.dto5.NotificationDto as Notification
import app.dto5.NotificationApiResponseDto as PostPage
import app.notifications.NotificationApiResponse
import app.notifications.Notification as NotificationDto
import app.notifications.settings2.NotificationSettingsApiResponseDto
import app.notifications.settings2.NotificationSettingsResponseDto
import app.notificationsettings.NotificationSettingsApiResponse
import profilebanner.ProfileBannerUploadResponse
import app.profile.dto.UpdateProfileApiResponseDto as UpdateProfileResponse
import app.profile.dto.UpdateProfileUserResponseDto as UpdateProfileUserResponse
import app.profile.dto.UpdateProfileResponseDto as UserProfileResponse
import app.profile2.IceBreakerPromptResponse
import app.remote.friend.FriendListApiResponse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import remote.dto.login.Friend
import dto.response.onboard.SetIAMApiResponse
import updateProfile.response.UpdateProfileApiResponse
import dto.LoginDto
import remote.dto.login.LoginResponse
import renredex.RenreDexApiResponseDto
import renredex.RenreDexDataDto
import showage.RenreDexApiResponse

/**
 * State lives on the object itself, so json and pendingComments are shared by every caller of
 * these mappers.
 */
object ModelMapper {
    /**
     * Unknown keys in the actor payload are skipped instead of failing the decode; any other
     * decode error is caught in parseDocument and drops that activity.
     */
    val json = Json { ignoreUnknownKeys = true }
    /**
     * Holds mapped comment replies that are waiting for a root. toNode appends to it while
     * visiting comment children and empties it when it reaches a reaction with a null or empty
     * parent; anything not drained stays here for the next call.
     */
    val pendingComments = ArrayList<ReactionUser>()

    /**
     * Maps every activity with parseDocument and keeps their order; a null results list gives an
     * empty list and a null next gives an empty string. An entry is null where the activity was
     * null or could not be parsed, so callers must skip such entries.
     */
    fun GetFeedResponse.toTagList(): FeedListDto {
        val items = this.results?.map { it?.parseDocument() } ?: emptyList()
        return FeedListDto(
            next = this.next ?: "",
            results = items,
        )
    }

    /**
     * Copies the status fields and rebuilds the profile and user parts only when each is present;
     * an absent part stays null.
     */
    fun UpdateProfileApiResponse.toAttribute(): UpdateProfileResponse {
        return UpdateProfileResponse(
            code = this.code,
            message = this.message,
            success = this.success,
            userProfile = this.userProfileResponse?.let {
                UserProfileResponse(
                    id = it.id,
                    iAm = it.iAm,
                    dateOfBirth = it.dateOfBirth,
                    pronoun = it.pronoun
                )
            },
            updateProfileUser = this.updateProfileUser?.let {
                UpdateProfileUserResponse(
                    userId = it.userId,
                    name = it.name
                )
            }
        )
    }

    /**
     * The banner is rebuilt only when the reply carries one; otherwise profileBanner is null.
     */
    fun ProfileBannerUploadResponse.toInfoRecord(): ProfileBannerDto {
        return ProfileBannerDto(
            code = this.code,
            message = this.message,
            success = this.success,
            profileBanner = this.profileBanner?.let {
                Banner(
                    id = it.id,
                    thumbnailUrl = it.thumbnailUrl,
                    url = it.url,
                    template = it.template
                )
            }
        )
    }

    /**
     * Keeps the prompt order of the reply, and each entry goes through toPrompt.
     */
    fun IceBreakerEditResponse.toBundle(): IceBreakerEditDto {
        return IceBreakerEditDto(
            code = this.code,
            message = this.message,
            success = this.success,
            iceBreakerPromptList = this.iceBreakerPromptList.map { it.toPrompt() }
        )
    }

    fun IceBreakerPromptResponse.toPrompt(): IceBreakerPromptDto {
        return IceBreakerPromptDto(
            id = this.id,
            iceBreakerPromptId = this.iceBreakerPromptId,
            titlePrompt = this.titlePrompt,
            prompt = this.prompt,
            order = this.order
        )
    }

    /**
     * Maps every interest one to one, keeping list order and status as sent.
     */
    fun InterestListResponse.toPackage(): InterestListDto {
        return InterestListDto(
            code = this.code,
            message = this.message,
            success = this.success,
            interestList = this.interestList.map {
                InterestDto(
                    id = it.id,
                    interestId = it.interestId,
                    category = it.category,
                    description = it.description,
                    icon = it.icon,
                    status = it.status
                )
            }
        )
    }

    /**
     * Each entry becomes the same PeldaBexDto that toEntry builds for a single item.
     */
    fun HealthSupportListResponse.toRootNode(): HealthListDto {
        return HealthListDto(
            code = this.code,
            message = this.message,
            success = this.success,
            peldaBexList = this.peldaBexList.map {
                PeldaBexDto(
                    id = it.id,
                    peldaBexId = it.peldaBexId,
                    supportNeedId = it.supportNeedId,
                    name = it.name,
                    status = it.status
                )
            }
        )
    }

    /** A profile's health tag or support need as the profile keeps it. */
    fun PeldaBexResponse.toEntry(): PeldaBexDto {
        return PeldaBexDto(
            id = this.id,
            peldaBexId = this.peldaBexId,
            supportNeedId = this.supportNeedId,
            name = this.name,
            status = this.status
        )
    }

    fun dto.response.onboard.BaseResponse.toDto(): app.dto4.BaseResponseDto =
        app.dto4.BaseResponseDto(code = code, message = message, success = success)

    /**
     * setIAM is rebuilt only when present, carrying the user id, the value and its visibility
     * flag.
     */
    fun SetIAMApiResponse.toMeta(): SetIAMApiResponseDto {
        return SetIAMApiResponseDto(
            code = this.code,
            message = this.message,
            success = this.success,
            setIAM = this.setIAM?.let {
                SetIAMOnlyDto(
                    userId = it.userId,
                    iAM = it.iAM,
                    showIAm = it.showIAm
                )
            }
        )
    }

    /**
     * Friends go through toStep, so their null flags become false; page data is copied into
     * PageInfo only when meta is present, else metaInfo is null.
     */
    fun FriendListApiResponse.toItem(): FriendListDto {
        return FriendListDto(
            code = this.code,
            message = this.message,
            success = this.success,
            friends = this.results.map { it.toStep() },
            metaInfo = this.meta?.let {
                PageInfo(
                    currentPage = it.currentPage,
                    perPage = it.perPage,
                    totalPages = it.totalPages,
                    totalRecords = it.totalRecords
                )
            }
        )
    }

    /**
     * The settings block is rebuilt only when present, and its ten switches and two timestamps
     * pass through without defaults.
     */
    fun NotificationSettingsApiResponse.toStatus(): NotificationSettingsApiResponseDto {
        return NotificationSettingsApiResponseDto(
            code = this.code,
            message = this.message,
            success = this.success,
            notificationSettings = this.notificationSettings?.let {
                NotificationSettingsResponseDto(
                    id = it.id,
                    userId = it.userId,
                    newReactionToPost = it.newReactionToPost,
                    newCommentOnPost = it.newCommentOnPost,
                    newReactionToComment = it.newReactionToComment,
                    newFollower = it.newFollower,
                    newChatMessage = it.newChatMessage,
                    newReactionToMessage = it.newReactionToMessage,
                    updatesOnReportedPosts = it.updatesOnReportedPosts,
                    updatesOnNewFeatures = it.updatesOnNewFeatures,
                    invitationForSurveys = it.invitationForSurveys,
                    updatesOnPostPendingReview = it.updatesOnPostPendingReview,
                    createdAt = it.createdAt,
                    updatedAt = it.updatedAt
                )
            }
        )
    }

    /**
     * Blocked users go through the same toStep as friends, so missing flags also become false
     * here.
     */
    fun BlockedUserListApiResponse.toTermEntry(): BlockedUserListResponseDto {
        return BlockedUserListResponseDto(
            code = this.code,
            message = this.message,
            success = this.success,
            blockedUsers = this.blockedUsers.map { it.toStep() }
        )
    }

    /**
     * Read and unread lists are mapped separately with toDetail and keep their order; unreadIds
     * passes through untouched, and page data becomes PageInfo only when present.
     */
    fun NotificationApiResponse.toEventSet(): PostPage {
        return PostPage(
            code = this.code,
            message = this.message,
            success = this.success,
            unreadNotifications = this.unreadNotifications.map { it.toDetail() },
            readNotifications = this.readNotifications.map { it.toDetail() },
            unreadIds = this.unreadIds,
            metaInfo = this.metaInfo?.let {
                PageInfo(
                    currentPage = it.currentPage,
                    perPage = it.perPage,
                    totalPages = it.totalPages,
                    totalRecords = it.totalRecords
                )
            }
        )
    }

    /**
     * Missing flags default to false, so the DTO never carries a null e-mail, "I am" or match
     * setting.
     */
    fun Friend.toStep(): WelnetixUserDto {
        return WelnetixUserDto(
            id = this.id,
            email = this.email,
            createdAt = this.createdAt,
            name = this.name,
            status = this.status,
            passwordLastUpdated = this.passwordLastUpdated,
            username = this.username,
            dateOfBirth = this.dateOfBirth,
            pronoun = this.pronoun,
            iAm = this.iAm,
            receiveOccasionalEmail = this.receiveOccasionalEmail ?: false,
            imageUrl = this.imageUrl,
            zenlaTix = this.zenlaTix,
            headerUrl = this.headerUrl,
            bio = this.bio,
            showIAm = this.showIAm ?: false,
            notifyOnMatch = this.notifyOnMatch ?: false,
            friendRequestStatus = this.friendRequestStatus,
            totalFriendsCount = this.totalFriendsCount,
            showAge = this.showAge ?: false,
        )
    }

    /** The sign-in reply as the app keeps it: the chat token and the signed-in user. */
    fun LoginResponse.toLoginDto(): LoginDto {
        // getstream_token is renamed to getstreamToken, and a missing user stays null instead of
        // passing through toStep.
        return LoginDto(
            code = this.code,
            message = this.message,
            success = this.success,
            getstreamToken = this.getstream_token,
            user = this.user?.toStep()
        )
    }

    /** The show-age reply: the flag as the server now holds it. */
    fun RenreDexApiResponse.toDto(): RenreDexApiResponseDto {
        // showAgeData is null when the reply has none.
        return RenreDexApiResponseDto(
            code = this.code,
            message = this.message,
            success = this.success,
            showAgeData = this.showAgeData?.let { RenreDexDataDto(showAge = it.showAge) }
        )
    }

    /**
     * Rebuilds the nested response tree level by level: the response, then each json item in
     * order, then that item's generic record. A missing response or generic stays null.
     */
    fun NotificationDto.toDetail(): Notification {
        return Notification(
            id = this.id,
            userId = this.userId,
            imageUrl = this.imageUrl,
            username = this.username,
            messageHeader = this.messageHeader,
            messageBody = this.messageBody,
            messageActionUrl = this.messageActionUrl,
            response = this.response?.let {
                app.dto5.ResponseDto(
                    action = it.action,
                    controller = it.controller,
                    json = it.json.map { item ->
                        app.dto5.JsonItemDto(
                            generic = item.generic?.let { gen ->
                                app.dto5.GenericDto(
                                    activityId = gen.activityId,
                                    createdAt = gen.createdAt,
                                    id = gen.id,
                                    kind = gen.kind,
                                    parent = gen.parent,
                                    updatedAt = gen.updatedAt,
                                    userId = gen.userId
                                )
                            },
                            publishedAt = item.publishedAt,
                            type = item.type,
                            appId = item.appId,
                            feed = item.feed
                        )
                    }
                )
            },
            read = this.read,
            createdAt = this.createdAt,
            updatedAt = this.updatedAt,
            actionBy = this.actionBy,
            category = this.category,
            friendStatus = this.friendStatus,
            name = this.name
        )
    }

    /**
     * Returns null, which drops the whole activity, when the actor cannot be decoded or has no
     * data. Otherwise each missing text field becomes an empty string and each missing list
     * becomes empty.
     */
    fun Activity2.parseDocument(): FeedResult? {
        // The actor is turned back into text and decoded as a RawActor; any exception is caught,
        // and both the exception and a null result end the call with null.
        val rawActor = try {
            json.decodeFromString<RawActor>(this.actor.toString())
        } catch (e: Exception) {
            null
        } ?: return null

        // toSourceInfo gives null when the actor has no data block.
        val entity = rawActor.toSourceInfo() ?: return null

        // Example: counts {like: 3, comment: 2, love: 0} give reactionCounts {like: 3} and
        // commentsCount 2. The comment key is always split out, and other kinds are kept only when
        // above zero.
        val counts = mutableMapOf<String, Int>()
        var comments = 0
        this.reactionCounts?.forEach { (key, value) ->
            val intCount = value.toInt()
            if (key == "comment") comments = intCount
            else if (intCount > 0) counts[key] = intCount
        }

        // Reaction lists of every kind except comment are mapped with loadChildren true, so their
        // comment children go into pendingComments; an entry whose actor or actor data is missing
        // stays in the list as null.
        val globalReactions = mutableMapOf<String, List<ReactionUser?>>()
        this.reactions?.forEach { (type, rawList) ->
            if (type != "comment") {
                globalReactions[type] = rawList.map { it.toNode(loadChildren = true) }
            }
        }

        // The viewer's own reactions are mapped the same way, also skipping comment, and they too
        // can drain pendingComments.
        val localReactions = mutableMapOf<String, List<ReactionUser?>>()
        this.ownReactions?.forEach { (type, rawList) ->
            if (type != "comment") {
                localReactions[type] = rawList.map { it.toNode(loadChildren = true) }
            }
        }

        // In images and mentions, null entries stay null; inside each entry, missing text becomes
        // empty and missing thumbnail sizes become 0.
        return FeedResult(
            actor = entity,
            altText = this.altText ?: "",
            foreignId = this.foreignId ?: "",
            hashTags = this.hashTags ?: emptyList(),
            iAm = this.iAm ?: emptyList(),
            id = this.id ?: "",
            imageId = this.imageId ?: "",
            imageUrl = this.imageUrl ?: "",
            images = this.images?.map { img ->
                img?.let {
                    ImageData(
                        imageOrientation = it.imageOrientation ?: "",
                        alternativeText = it.alternativeText ?: "",
                        imageUrl = it.imageUrl ?: "",
                        thumbnailHeight = it.thumbnailHeight ?: 0,
                        thumbnailUrl = it.thumbnailUrl ?: "",
                        thumbnailWidth = it.thumbnailWidth ?: 0
                    )
                }
            } ?: emptyList(),
            location = this.location ?: "",
            mentions = this.mentions?.map { m ->
                m?.let { MentionUser(userId = it.userId ?: "", username = it.username ?: "") }
            } ?: emptyList(),
            objectX = this.objectX ?: "",
            origin = this.origin ?: "",
            target = this.target ?: "",
            reactionCounts = counts,
            text = this.text ?: "",
            time = this.time ?: "",
            verb = this.verb ?: "",
            visibleTo = this.visibleTo ?: "",
            commentsCount = comments,
            reactions = globalReactions,
            ownReactions = localReactions
        )
    }

    /**
     * Maps one reaction and, when loadChildren is true, its latest children. A reaction with no
     * actor, or whose actor has no data, maps to null before its children are visited. Comment
     * children are not attached to their own parent: they and the comments under them collect in
     * pendingComments and go to the next node whose parent is null or empty.
     */
    fun RawReaction.toNode(loadChildren: Boolean): ReactionUser? {
        val sub = this.actor ?: return null
        val sourceInfo = sub.toSourceInfo() ?: return null

        val replies = ArrayList<ReactionUser>()
        val mapped = LinkedHashMap<String, List<ReactionUser>>()

        // Recursive handling for children to ensure nesting is preserved
        if (loadChildren && !this.latestChildren.isNullOrEmpty()) {
            // The !! holds because the check above ruled out null.
            this.latestChildren!!.forEach { (type, rawList) ->
                if (type == "comment") {
                    // Example: root R has comment children A and B, and A has comment child C.
                    // Mapping A adds C and then A itself, and B comes after, so pendingComments is
                    // [C, A, B] when R drains it.
                    rawList.forEach { child ->
                        child.toNode(loadChildren = true)?.let { node -> pendingComments.add(node) }
                    }
                } else {
                    // Other kinds become reactionCount lists keyed by kind, with nulls dropped and
                    // no deeper children loaded.
                    mapped[type] = rawList.mapNotNull { it.toNode(loadChildren = false) }
                }
            }
        }

        // Resolution of root comments
        if (this.parent.isNullOrEmpty()) {
            // Any node with a null or empty parent drains the buffer here, whatever loadChildren
            // was. More than one comment is sorted with CommentComparator first, so R in the
            // example gets A, B and C as one flat, sorted list.
            if (pendingComments.size > 1) pendingComments.sortWith(CommentComparator())
            replies.addAll(pendingComments)
            // Clearing keeps these comments from also being handed to a later root.
            pendingComments.clear()
        }

        return ReactionUser(
            actor = sourceInfo,
            reactionId = this.reactionId,
            foreignId = this.foreignId,
            postId = this.postId,
            data = this.data?.let {
                ImageAltText(
                    altText = it.altText,
                    imageId = it.imageId,
                    imageUrl = it.imageUrl,
                    text = it.text
                )
            },
            replyComments = replies,
            reactionCount = mapped,
            parent = this.parent,
            createdAt = this.createdAt,
            userId = this.userId
        )
    }

    /**
     * Returns null when data is missing, which drops the reaction in toNode or the whole activity
     * in parseDocument; otherwise missing strings become empty and a missing userId becomes 0.
     */
    fun RawActor.toSourceInfo(): app.feed.model.Actor? {
        val s_data = this.data ?: return null
        val entity = UserDetails(
            spIAm = s_data.spIAm ?: "",
            spImageUrl = s_data.spImageUrl ?: "",
            spName = s_data.spName ?: "",
            spPronoun = s_data.spPronoun ?: "",
            spZenlaTix = s_data.spZenlaTix ?: "",
            spUsername = s_data.spUsername ?: "",
            userId = s_data.userId ?: 0
        )
        return app.feed.model.Actor(
            createdAt = this.createdAt ?: "",
            userData = entity,
            id = this.id ?: "",
            updatedAt = this.updatedAt ?: ""
        )
    }
}
