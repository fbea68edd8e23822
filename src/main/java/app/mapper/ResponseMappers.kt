package app.mapper

import app.dto.IceBreakerEditDto
import app.dto.support.HealthSupportListResponse
import app.dto2.InterestListDto
import app.dto3.IceBreakerPromptDto
import app.dto3.InterestDto
import app.dto3.PeldaBexDto
import app.friend.dto.FriendListDto
import app.friend.dto.PageInfo
import app.icebreakers.response.IceBreakerEditResponse
import app.remote.friend.FriendListApiResponse
import dto.LoginDto
import dto.WelnetixUserDto
import dto.response.interest.InterestListResponse
import health.dto.HealthListDto
import remote.dto.login.LoginResponse
import remote.dto.login.WelnetixUser
import renredex.RenreDexApiResponseDto
import renredex.RenreDexDataDto
import showage.RenreDexApiResponse

/*
 * The response-to-DTO mappings that the account2 calls import from this package, each copying
 * the reply's code, message and success and its list item by item.
 */

fun HealthSupportListResponse.toRootNode(): HealthListDto = HealthListDto(
    code = code,
    message = message,
    success = success,
    peldaBexList = peldaBexList.map {
        PeldaBexDto(id = it.id, peldaBexId = it.peldaBexId, supportNeedId = it.supportNeedId, name = it.name, status = it.status)
    },
)

fun InterestListResponse.toPackage(): InterestListDto = InterestListDto(
    code = code,
    message = message,
    success = success,
    interestList = interestList.map {
        InterestDto(id = it.id, interestId = it.interestId, category = it.category, description = it.description, icon = it.icon, status = it.status)
    },
)

fun IceBreakerEditResponse.toBundle(): IceBreakerEditDto = IceBreakerEditDto(
    code = code,
    message = message,
    success = success,
    iceBreakerPromptList = iceBreakerPromptList.map {
        IceBreakerPromptDto(id = it.id, iceBreakerPromptId = it.iceBreakerPromptId, titlePrompt = it.titlePrompt, prompt = it.prompt, order = it.order)
    },
)

/** The sign-in reply as the app keeps it: the chat token and the signed-in user. */
fun LoginResponse.toLoginDto(): LoginDto = LoginDto(
    code = code,
    message = message,
    success = success,
    getstreamToken = getstream_token,
    user = user?.toStep(),
)

/** A user record of a reply; a missing flag is false. */
fun WelnetixUser.toStep(): WelnetixUserDto = WelnetixUserDto(
    id = id,
    email = email,
    createdAt = createdAt,
    name = name,
    status = status,
    passwordLastUpdated = passwordLastUpdated,
    username = username,
    dateOfBirth = dateOfBirth,
    pronoun = pronoun,
    iAm = iAm,
    receiveOccasionalEmail = receiveOccasionalEmail ?: false,
    imageUrl = imageUrl,
    zenlaTix = zenlaTix,
    headerUrl = headerUrl,
    bio = bio,
    showIAm = showIAm ?: false,
    notifyOnMatch = notifyOnMatch ?: false,
    friendRequestStatus = friendRequestStatus,
    totalFriendsCount = totalFriendsCount,
)

/** The show-age reply: the flag as the server now holds it. */
fun RenreDexApiResponse.toDto(): RenreDexApiResponseDto = RenreDexApiResponseDto(
    code = code,
    message = message,
    success = success,
    showAgeData = showAgeData?.let { RenreDexDataDto(showAge = it.showAge) },
)

/** A page of friends, each mapped as toStep maps a user. */
fun FriendListApiResponse.toItem(): FriendListDto = FriendListDto(
    code = code,
    message = message,
    success = success,
    friends = results.map { it.toStep() },
    metaInfo = meta?.let { PageInfo(currentPage = it.currentPage, perPage = it.perPage, totalPages = it.totalPages, totalRecords = it.totalRecords) },
)
