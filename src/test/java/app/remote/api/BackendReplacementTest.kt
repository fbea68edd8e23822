/*
 * Tests a local backend replacement end to end through the app's own API classes. Each of those
 * classes is built on an HttpClient from HttpClientSetup, which keeps its session token in a
 * per-session UserDataRepository. Each test instance starts the backend before the test, and
 * afterwards closes every client it made and then stops the backend. Helpers open accounts through
 * the sign-up code flow, reading the e-mailed code back from the backend's log with lastCode, and
 * sign sessions in through SignInCoroutine. The tests then drive sign-up, password reset, refresh
 * and sign-out, feeds, blocking, notifications and the cable, and assert either an Ok result or
 * the HTTP status inside an ApiError.
 */
package app.remote.api

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.account2.LoginRepository
import app.account2.SignInCoroutine
import app.account2.UserStorageAdapter
import app.blockeduser.BlockedUserListApiResponse
import app.cable.Consumer
import app.chat.wiring.HttpClientSetup
import app.config.Configurations
import app.continuations.UserDataRepository
import app.feed2.GetFeedResponse
import app.notifications.NotificationApiResponse
import app.remote.core.ApiError
import app.remote.forgotpassword.GetCodeRequest
import app.remote.forgotpassword.ResetCodeVerifyRequest
import app.remote.forgotpassword.ResetPasswordCodeRequest
import app.remote.forgotpassword.ResetPasswordRequest
import app.remote.forgotpassword.ResetPasswordUser
import app.remote.forgotpassword.UserCodeVerifyRequest
import app.remote.friend.AllFriendListApiResponse
import app.remote.login.LoginRequest
import app.remote.login.UserLogin
import app.remote.notifications.MarkNotificationAsReadRequest
import app.remote.notifications.NotificationsIds
import app.report.request.CreatePostResponse
import app.subscription.SubscriptionClient
import dto.response.onboard.VerifyCodeResponse
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import onboard.CreatePostRequest
import onboard.GetCode
import onboard.SignUpGetCodeRequest
import onboard.UserVerifyCode
import onboard.VerifyCodeRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.dto.login.LoginResponse
import request.ActionRequest
import result.Err
import result.Ok
import result.Result
import server.BackendReplacement

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
/** The backend replacement's rules, through the app's API classes and its own client setup. */
class BackendReplacementTest {
    private val backend = BackendReplacement()
    private val clients = mutableListOf<HttpClient>()

    @Before
    fun start() { backend.start() }

    @After
    fun stop() {
        // Clients are closed before the backend stops, so no open client is left pointing at a
        // server that has already gone.
        clients.forEach { it.close() }
        backend.stop()
    }

    private val configurations by lazy { Configurations(backend.baseUrl, "key", backend.baseUrl, "", "1.1.0", "com.welnetix", false) }

    /** The app's client (HttpClientSetup) with its own session storage, pointed at the replacement. */
    private fun session(): Pair<HttpClient, UserDataRepository> {
        // createTempFile picks a unique path and delete() removes the file again, so each
        // session's store starts with no data and no two sessions share a token.
        val storage = UserDataRepository(PreferenceDataStoreFactory.create { File.createTempFile("session", ".preferences_pb").apply { delete() } })
        // The client is recorded for closing and paired with the very storage it writes its token
        // to, so tests can read that token back.
        return HttpClient(OkHttp, HttpClientSetup(configurations, storage)).also { clients += it } to storage
    }

    /** A session signed in through the app's sign-in (SignInCoroutine), which stores the user id and Stream token. */
    private suspend fun signedIn(email: String, password: String): Pair<HttpClient, UserDataRepository> = session().also { (client, storage) ->
        SignInCoroutine(LoginRepository(LoginApi(client), UserStorageAdapter(storage)), email, password).invoke(FlowCollector { assertTrue(it is Ok<*>) })
    }

    /**
     * Maps a feed result to its post texts in order; a null results list reads as empty, and an
     * Err fails the test with a cast exception.
     */
    private fun texts(feed: Result<GetFeedResponse>) = ((feed as Ok<*>).value as GetFeedResponse).results.orEmpty().map { it?.text }

    /** An account opened through the app's sign-up calls: the e-mailed code verifies it with the password. */
    private fun account(email: String, password: String) = runBlocking {
        // A throwaway session is enough because sign-up needs no token; its client is still closed
        // in @After.
        val users = UserApi(session().first)
        assertTrue(users.createUser(SignUpGetCodeRequest(GetCode(email))) is Ok<*>)
        // The code is the last one the backend logged for this address, and verifying with it and
        // the password completes the account.
        assertTrue(users.verifyEmail(VerifyCodeRequest(UserVerifyCode(email, password, backend.lastCode(email)!!))) is Ok<*>)
        // Returns the backend's own record of the new user, read under the store's lock because
        // the backend works on the same store while serving; single() fails if the address matches
        // no user or more than one.
        synchronized(backend.store) { backend.store.users.values.single { it.email == email } }
    }

    /**
     * Reads the HTTP status from a failed result; an Ok result fails the cast, so every use also
     * asserts that the call failed.
     */
    private fun status(result: Result<*>) = ((result as Err<*>).error as ApiError<*>).status

    @Test
    fun signUpVerifiesWithTheLoggedCodeOnlyAndThenSignsIn() = runBlocking {
        val (client, storage) = session()
        val users = UserApi(client)
        val signUp = SignUpGetCodeRequest(GetCode("eva@example.org"))
        assertTrue(users.createUser(signUp) is Ok<*>)
        // The code used below is the last one logged, after the resend.
        assertTrue(users.resendVerificationCode(signUp) is Ok<*>)
        val code = backend.lastCode("eva@example.org")!!

        // code + 1 never equals the logged code, so verification is refused with 422, and the
        // unverified password cannot sign in either, giving 401.
        assertEquals(422, status(users.verifyEmail(VerifyCodeRequest(UserVerifyCode("eva@example.org", "secret-3", code + 1)))))
        assertEquals(401, status(LoginApi(client).signIn(LoginRequest(UserLogin("eva@example.org", "secret-3")))))
        // As PageLoadCoroutine sends it: the terms accepted (the DTO's default, left out of the JSON), occasional e-mail wanted.
        val verified = (users.verifyEmail(VerifyCodeRequest(UserVerifyCode("eva@example.org", "secret-3", code, true, true))) as Ok<*>).value as VerifyCodeResponse
        assertTrue(verified.token!!.isNotBlank())
        // Signing up an address that is already verified is refused with 422.
        assertEquals(422, status(users.createUser(signUp)))
        // The terms flag left out of the JSON still arrives at the backend as accepted.
        assertTrue(synchronized(backend.store) { backend.store.users.values.single { it.email == "eva@example.org" }.guidelinesAccepted })

        val signedIn = (LoginApi(client).signIn(LoginRequest(UserLogin("eva@example.org", "secret-3"))) as Ok<*>).value as LoginResponse
        assertEquals("eva@example.org", signedIn.user!!.email)
        // The occasional e-mail choice made at verification comes back on the signed-in user.
        assertEquals(true, signedIn.user!!.receiveOccasionalEmail)
        // After these calls the session's storage holds the token in Bearer form.
        assertTrue(storage.getToken()!!.startsWith("Bearer "))
    }

    @Test
    fun aResetCodeFromTheLogSetsTheNewPasswordAndAWrongCodeIsRefused() = runBlocking {
        // The account is opened in its own session; the reset below runs in a fresh session that
        // has no token.
        account("sam@example.org", "old-password")
        val (client, _) = session()
        val accounts = AccountService(client)

        // changePassword is the reset-code request, and it makes the backend log a new code for
        // the address.
        assertTrue(accounts.changePassword(ResetPasswordCodeRequest(GetCodeRequest("sam@example.org"))) is Ok<*>)
        val code = backend.lastCode("sam@example.org")!!
        val newPassword = ResetPasswordRequest(ResetPasswordUser("sam@example.org", "new-password"))

        // A wrong code gives 422, and so does a reset before any code is verified, so verify must
        // come before reset.
        assertEquals(422, status(accounts.verifyCode(ResetCodeVerifyRequest(UserCodeVerifyRequest("sam@example.org", code + 1)))))
        assertEquals(422, status(accounts.resetPassword(newPassword)))
        assertTrue(accounts.verifyCode(ResetCodeVerifyRequest(UserCodeVerifyRequest("sam@example.org", code))) is Ok<*>)
        assertTrue(accounts.resetPassword(newPassword) is Ok<*>)

        val login = LoginApi(client)
        // After the reset the old password gets 401 and only the new one signs in.
        assertEquals(401, status(login.signIn(LoginRequest(UserLogin("sam@example.org", "old-password")))))
        val signedIn = (login.signIn(LoginRequest(UserLogin("sam@example.org", "new-password"))) as Ok<*>).value as LoginResponse
        assertEquals("sam@example.org", signedIn.user!!.email)
        // The sign-in response also carries a non-blank getstream_token.
        assertTrue(signedIn.getstream_token!!.isNotBlank())
    }

    @Test
    fun signInStoresTheTokenThatLaterCallsCarryUntilSignOut() = runBlocking {
        account("ana@example.org", "secret-1")
        val (client, storage) = session()
        val friends = FriendApi(client)

        // Before sign-in the session has no token, so the protected friend list gives 401.
        assertEquals(401, status(friends.getFriendList()))
        assertTrue(LoginApi(client).signIn(LoginRequest(UserLogin("ana@example.org", "secret-1"))) is Ok<*>)
        // Sign-in through this client stored the token that the same client then sends, so the
        // friend list now succeeds.
        val token = storage.getToken()!!
        assertTrue(token.startsWith("Bearer "))
        assertTrue(friends.getFriendList() is Ok<*>)

        // Refresh issues a token that differs from the one sign-in stored.
        val refreshed = (RefreshTokenApi(client).refreshToken() as Ok<*>).value as app.remote.dto.response.refreshtoken.RefreshTokenResponses
        assertNotEquals(token, refreshed.token)
        assertTrue(SignOutApi(client).signOut() is Ok<*>)
        // After sign-out the same friend-list call is refused with 401 again.
        assertEquals(401, status(friends.getFriendList()))
    }

    @Test
    fun aPostShowsInAFriendsTimelineAndItsTopicFeedAndNotForWhoBlockedItsAuthor() = runBlocking {
        // Three accounts: the first two become friends, and the third blocks the first.
        val ana = account("ana@example.org", "secret-1")
        val ben = account("ben@example.org", "secret-2")
        account("cal@example.org", "secret-3")
        val (anaClient, anaStorage) = signedIn("ana@example.org", "secret-1")
        val (benClient, benStorage) = signedIn("ben@example.org", "secret-2")
        val (calClient, calStorage) = signedIn("cal@example.org", "secret-3")
        assertTrue(SocialApi(anaClient, anaStorage, configurations).sendFriendRequest(ben.id) is Ok<*>)
        assertTrue(SocialApi(benClient, benStorage, configurations).acceptFriendRequest(ana.id) is Ok<*>)
        assertTrue(BlockedUserApi(calClient).blockUser(ActionRequest(ana.id)) is Ok<*>)

        // actor is the author's numeric id as text, and the hashtag in postText is what puts the
        // post in the #walking topic feed.
        val post = CreatePostRequest(postId = "local-1", postText = "A slow #walking day", actor = ana.id.toString(), postPrivacy = "Public", visibilityTo = "Public", countryId = 1)
        val created = (SocialApi(anaClient, anaStorage, configurations).createPost(post) as Ok<*>).value as CreatePostResponse
        // The created post's foreignId echoes the local postId.
        assertEquals("local-1", created.data!!.foreignId)

        val benSocial = SocialApi(benClient, benStorage, configurations)
        // The friend sees the post both in the Friends timeline and in the topic feed.
        assertEquals(listOf("A slow #walking day"), texts(benSocial.getFeed("Friends", null, null)))
        assertEquals(listOf("A slow #walking day"), texts(SearchApi(benClient, configurations, benStorage).getTopicFeed("#walking", null)))
        // The account that blocked the author gets the post in neither the topic feed nor the All
        // feed.
        assertEquals(emptyList<String>(), texts(SearchApi(calClient, configurations, calStorage).getTopicFeed("#walking", null)))
        assertEquals(emptyList<String>(), texts(SocialApi(calClient, calStorage, configurations).getFeed("All", null, null)))
    }

    @Test
    fun aFriendRequestIsTheOtherUsersUnreadNotificationUntilMarkedRead() = runBlocking {
        val ana = account("ana@example.org", "secret-1")
        val ben = account("ben@example.org", "secret-2")
        val (anaClient, anaStorage) = signedIn("ana@example.org", "secret-1")
        // Only the receiver's notifications are read, through its own signed-in client.
        val notifications = NotificationApi(signedIn("ben@example.org", "secret-2").first)
        assertTrue(SocialApi(anaClient, anaStorage, configurations).sendFriendRequest(ben.id) is Ok<*>)

        // Page 1 of the unread notifications holds just the friend request.
        val unread = (notifications.fetchUnreadNotifications(1) as Ok<*>).value as NotificationApiResponse
        val request = unread.unreadNotifications.single()
        // The notification gives its category, the sender's id and a Pending friend status.
        assertEquals(listOf("friend_request", ana.id, "Pending"), listOf(request.category, request.actionBy, request.friendStatus))
        // unreadIds is the ids as one string; with a single notification it equals that id, and it
        // is sent back unchanged to mark them read.
        assertEquals(request.id.toString(), unread.unreadIds)

        assertTrue(notifications.markAsRead(MarkNotificationAsReadRequest(NotificationsIds(unread.unreadIds!!))) is Ok<*>)
        // Once marked, the notification leaves the unread list and is the only entry in the read
        // list.
        assertEquals(emptyList<Int>(), ((notifications.fetchUnreadNotifications(1) as Ok<*>).value as NotificationApiResponse).unreadNotifications.map { it.id })
        assertEquals(listOf(request.id), ((notifications.fetchReadNotifications(1) as Ok<*>).value as NotificationApiResponse).readNotifications.map { it.id })
    }

    @Test
    fun theCableDeliversAFriendsNewPostToTheSubscribedUser() = runBlocking {
        val ana = account("ana@example.org", "secret-1")
        val ben = account("ben@example.org", "secret-2")
        val (anaClient, anaStorage) = signedIn("ana@example.org", "secret-1")
        val (benClient, benStorage) = signedIn("ben@example.org", "secret-2")
        assertTrue(SocialApi(anaClient, anaStorage, configurations).sendFriendRequest(ben.id) is Ok<*>)
        assertTrue(SocialApi(benClient, benStorage, configurations).acceptFriendRequest(ana.id) is Ok<*>)
        // As ServiceDefinition case 0 builds it from the setting: the cable at the replacement's host and port.
        val cable = Configurations(backend.baseUrl, "key", backend.baseUrl, backend.baseUrl.substringAfter("://").trimEnd('/'), "1.1.0", "com.welnetix", false)
        // The Consumer is given the friend's session storage, so the cable connects with that
        // signed-in session.
        val consumer = Consumer(cable, benStorage)
        val confirmed = CompletableDeferred<Unit>()
        val messages = LinkedBlockingQueue<JsonObject>()
        // connectTask completes the deferred once the subscription is confirmed, and every
        // incoming message is queued; the blocking queue lets the test wait for a message
        // delivered from another thread.
        SubscriptionClient(consumer).apply {
            connectTask = { confirmed.complete(Unit) }
            messageHandler = { messages.add(it) }
        }
        // The post is created only after confirmation, so it is made while the friend is
        // subscribed; no confirmation within ten seconds fails the test.
        withTimeout(10_000) { confirmed.await() }

        val post = CreatePostRequest(postId = "local-2", postText = "Hello from the cable", actor = ana.id.toString(), postPrivacy = "Public", visibilityTo = "Public", countryId = 1)
        assertTrue(SocialApi(anaClient, anaStorage, configurations).createPost(post) is Ok<*>)
        // poll waits up to ten seconds, and a missing message fails the test through !!.
        val message = messages.poll(10, TimeUnit.SECONDS)!!
        // The message is a create_post carrying the local id the author gave the post.
        assertEquals(listOf("create_post", "local-2"), listOf(message["type"]?.jsonPrimitive?.content, message["local_id"]?.jsonPrimitive?.content))
        // The cable connection is not among the clients closed in @After, so it is closed here.
        consumer.connection.close()
    }

    @Test
    fun blockingAFriendEndsTheFriendshipAndListsTheUser() = runBlocking {
        val ana = account("ana@example.org", "secret-1")
        val ben = account("ben@example.org", "secret-2")
        // Here the second account sends the request, and the first accepts it from its own
        // session.
        signedIn("ben@example.org", "secret-2").let { (benClient, benStorage) -> SocialApi(benClient, benStorage, configurations).sendFriendRequest(ana.id) }
        val (client, storage) = signedIn("ana@example.org", "secret-1")
        assertTrue(SocialApi(client, storage, configurations).acceptFriendRequest(ben.id) is Ok<*>)
        val friends = FriendApi(client)
        val blocks = BlockedUserApi(client)
        assertEquals(listOf(ben.id), ((friends.getFriendList() as Ok<*>).value as AllFriendListApiResponse).friends.map { it.id })

        // Blocking answers with the updated blocked list, and it also removes the user from the
        // friend list.
        val blocked = (blocks.blockUser(ActionRequest(ben.id)) as Ok<*>).value as BlockedUserListApiResponse
        assertEquals(listOf(ben.id), blocked.blockedUsers.map { it.id })
        assertEquals(emptyList<Int>(), ((friends.getFriendList() as Ok<*>).value as AllFriendListApiResponse).friends.map { it.id })
        assertTrue(blocks.unblockUser(ActionRequest(ben.id)) is Ok<*>)
        // A second unblock of the same user finds no block and gives 404.
        assertEquals(404, status(blocks.unblockUser(ActionRequest(ben.id))))
    }
}
