/*
 * Drives the profile, friends and search features end to end under Robolectric, against a backend
 * replacement that the test process starts itself. Each test signs Ana in through the app's
 * sign-in coroutine. It then hosts a Voyager Navigator screen in a ComposeHost, or takes a view
 * model from Koin, and taps or types on it. It polls with until on both the printed screen and the
 * backend's store. The main looper is paused, so main-thread work only runs while until or pause
 * idles it. Store reads and writes hold the store's monitor because requests are handled off the
 * test thread.
 */
package app.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.io.File
import androidx.compose.runtime.ComposeHost
import app.account2.LoginRepository
import app.account2.SignInCoroutine
import app.friends2.FriendsViewModel
import app.search.GetSearchResult
import app.search.SearchViewModel
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import androidx.activity.ComponentActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration
import server.BackendReplacement

/**
 * Area 5's jobs in the app as WelnetixApp joins it (its Koin modules), Ana signed in through the
 * app's login, against the backend replacement: the profile screen, the friends list, the search.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ProfileScreenJobsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own backend and an
     * empty store.
     */
    private val backend = BackendReplacement()

    init {
        // Runs during construction, after backend exists and before store, ana and bob below are
        // initialised, so the setting is in place before any test body asks Koin for repositories
        // that reach the backend.
        System.setProperty(BackendReplacement.SETTING, backend.start(0))
    }

    private val store = backend.store
    /**
     * Signs Ana up and verifies her with the code the store last issued for her address;
     * verifySignUp's result is the store's user object, whose fields later tests read to see what
     * reached the server.
     */
    private val ana = synchronized(store) { store.signUp("ana@example.org"); store.verifySignUp("ana@example.org", "secret-1", store.lastCode("ana@example.org"), false) }
    private val bob = synchronized(store) {
        store.signUp("bob@example.org")
        // The name and username are set on Bob's stored user so that his profile shows "Bob
        // Walker" and a search for "Bob" finds him.
        store.verifySignUp("bob@example.org", "secret-2", store.lastCode("bob@example.org"), false).also { it.name = "Bob Walker"; it.username = "bob" }
    }
    /**
     * A getter rather than a stored value, so each use reads the current global Koin context;
     * stop() ends that context after every test.
     */
    private val koin get() = GlobalContext.get()

    private fun signIn() = runBlocking {
        // Runs the sign-in coroutine to completion on the test thread and discards its emissions.
        // It must run before a screen or view model loads, so that their requests go out as Ana.
        SignInCoroutine(LoginRepository(koin.get(), koin.get()), "ana@example.org", "secret-1").invoke(FlowCollector { })
    }

    @After
    fun stop() {
        // Koin is stopped before the backend, so no later test finds this test's context still
        // started.
        stopKoin()
        backend.stop()
    }

    /** Runs the main looper (its clock along) until [probe] holds, while the requests run on OkHttp's threads. */
    private fun until(probe: () -> Boolean) {
        // The deadline is wall-clock time. If the probe already holds, the function returns
        // without running the looper at all.
        val end = System.currentTimeMillis() + 15_000
        while (!probe()) {
            // Moves the paused main looper's clock 20 ms on and runs what falls due, such as
            // Compose frames and results posted back from the network threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // Throws IllegalStateException once 15 seconds have passed without the probe holding.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Gives the request threads time to progress between looper rounds.
            Thread.sleep(20)
        }
    }

    private fun profileOf(userId: Int): ComposeHost {
        signIn()
        // Uses the application context rather than an activity, so screens that register result
        // launchers need editProfile's activity instead.
        return ComposeHost(RuntimeEnvironment.getApplication()) { Navigator(CreatePostScreen(userId.toString())) }
    }

    @Test
    fun bobsProfileShowsHimAndAddFriendSendsTheRequestWhichIsCancelled() {
        val host = profileOf(bob.id)
        // Waits for the button because the profile loads asynchronously; the name is only asserted
        // once something has rendered.
        until { "Add friend" in host.print() }
        assertTrue(host.print(), "Bob Walker" in host.print())
        host.tap("Add friend")
        until { "Request Sent" in host.print() }
        // The on-screen label and the store's status are the same string, "Request Sent", once the
        // request has reached the server.
        assertEquals("Request Sent", synchronized(store) { store.friendStatus(ana.id, bob.id) })
        host.tap("Cancel request")
        until { "Add friend" in host.print() }
        assertEquals("Not Friends", synchronized(store) { store.friendStatus(ana.id, bob.id) })
    }

    @Test
    fun acceptingOnAProfileThenRemovingTheFriendReachTheServer() {
        // Bob's request to Ana exists before the profile loads, so the profile offers Accept
        // rather than Add friend.
        synchronized(store) { store.sendFriendRequest(bob, ana.id) }
        val host = profileOf(bob.id)
        until { "Accept" in host.print() }
        host.tap("Accept")
        // Waits on the server first and then on the button, so the test fails on whichever side
        // lags.
        until { synchronized(store) { store.areFriends(ana.id, bob.id) } }
        until { "Remove friend" in host.print() }
        host.tap("Remove friend")
        until { synchronized(store) { !store.areFriends(ana.id, bob.id) } }
        assertTrue(host.print(), "Add friend" in host.print())
    }

    @Test
    fun editProfileOpensFromTheOwnProfileAndShowHealthIsSaved() {
        val host = profileOf(ana.id)
        until { "Edit profile" in host.print() }
        host.tap("Edit profile")
        until { "Show health on my profile" in host.print() }
        val nodes = host.tree.all().toList()
        // Takes the first node after the label that has an onCheckedChange, which is the switch
        // following it in tree order, and calls it with true directly rather than tapping.
        nodes.drop(nodes.indexOfFirst { it.text == "Show health on my profile" }).first { it.onCheckedChange != null }.onCheckedChange!!(true)
        until { synchronized(store) { ana.showHealth } }
    }

    @Test
    fun pronounsChosenFromEditProfileAreSavedAndTheEditorCloses() {
        val host = profileOf(ana.id)
        until { "Edit profile" in host.print() }
        host.tap("Edit profile")
        until { "Show health on my profile" in host.print() }
        host.tap("Pronoun")
        until { "she/her" in host.print() }
        host.tap("she/her")
        // Choosing one pronoun shows "1/4"; the next taps show the chosen entry removing it and
        // choosing it again.
        until { "1/4 pronoun selected." in host.print() }
        // The chosen pronoun above the list takes it out again
        host.tap("she/her")
        until { "Choose up to 4 pronoun" in host.print() }
        host.tap("she/her")
        until { "1/4 pronoun selected." in host.print() }
        host.tap("Save")
        until { synchronized(store) { ana.pronoun } == "she/her" }
        // The second check confirms the editor has closed and Edit profile shows the saved
        // pronoun.
        until { "Show health on my profile" in host.print() && "text \"she/her\"" in host.print() }
    }

    @Test
    fun tappingTodaysSpoonStatusOnTheOwnProfileSavesIt() {
        signIn()
        val profile = koin.get<ProfileViewModel>()
        // Works on the view model without any UI. The refresh intent loads Ana's profile into
        // state, and the status click is sent only after that has arrived.
        profile.sendIntent(PullRefreshing(true))
        until { profile.state.value.welnetixUserProfileDto != null }
        profile.sendIntent(ClickOnZenlaTix("Low spoons"))
        // Waiting on the state before reading the store ensures the save's response has come back.
        until { profile.state.value.welnetixUserProfileDto?.zenlaTix == "Low spoons" }
        assertEquals("Low spoons", synchronized(store) { ana.zenlaTix })
    }

    @Test
    fun myFriendsListShowsMyFriends() {
        // Bob asks and Ana accepts, so they are friends before the list first loads.
        synchronized(store) { store.sendFriendRequest(bob, ana.id); store.acceptFriendRequest(ana, bob.id) }
        signIn()
        val friends = koin.get<FriendsViewModel> { parametersOf("") }
        until { friends.state.value.friendList.isNotEmpty() }
        assertEquals(listOf(bob.id), friends.state.value.friendList.map { it.id })
    }

    @Test
    fun searchingANameFindsTheUser() {
        signIn()
        val search = koin.get<SearchViewModel>()
        search.sendIntent(GetSearchResult("Bob"))
        until { search.state.value.searchUserResults != null }
        assertEquals(listOf(bob.id), search.state.value.searchUserResults?.map { it.id })
        // Once results arrive, loading must be off.
        assertFalse(search.state.value.isLoading)
    }

    @Test
    fun aRefusedHealthTagSaveKeepsTheChoice() {
        val host = editProfile()
        host.tap("Health")
        until { "Search" in host.print() }
        host.type("Search", "Mig")
        host.tapWhen("Migraine")
        until { "checkbox [x]" in host.print() }
        // The tag leaves the catalogue before the save, which the server refuses
        synchronized(store) { store.healthTags.removeIf { it.name == "Migraine" } }
        host.tap("Save")
        until { "Unknown id" in host.print() }
        // Gives the screen time to clear the choice, since a kept choice shows only as nothing
        // changing.
        pause()
        assertTrue(host.print(), "checkbox [x]" in host.print())
        // Ana's stored tags stay empty because the refused save changed nothing.
        assertTrue(synchronized(store) { ana.healthTags.isEmpty() })
    }

    @Test
    fun aHealthTagThatCannotBeCreatedSaysSo() {
        val host = editProfile()
        host.tap("Health")
        until { "Search" in host.print() }
        host.type("Search", "Tinnitus")
        // Stops the backend before the create request is sent, so that request fails and the
        // screen must report it.
        backend.stop()
        host.tapWhen("Create \"Tinnitus\"")
        until { "The tag could not be created" in host.print() }
    }

    /** Taps [text] once the screen shows it. */
    private fun ComposeHost.tapWhen(text: String) {
        until { text in print() }
        // Turns an IllegalArgumentException from tap into an AssertionError carrying the printed
        // screen, so a failure shows what was on screen.
        try { tap(text) } catch (e: IllegalArgumentException) { throw AssertionError(print(), e) }
    }

    /** Lets the main looper run for a while (a choice the screen shows nothing of). */
    private fun pause() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }

    /** Ana's own profile, then edit profile, in an activity (the image editors register result launchers). */
    private lateinit var activity: ComponentActivity

    private fun editProfile(): ComposeHost {
        signIn()
        // The activity is kept in the field so that tests can answer the results its launchers
        // start.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val host = ComposeHost(activity) { Navigator(CreatePostScreen(ana.id.toString())) }
        // Taps Edit profile once Ana's own profile shows it, then waits until the editor has
        // rendered.
        host.tapWhen("Edit profile")
        until { "Show health on my profile" in host.print() }
        return host
    }

    @Test
    fun theFriendCountOpensMyFriendsList() {
        synchronized(store) { store.sendFriendRequest(bob, ana.id); store.acceptFriendRequest(ana, bob.id) }
        val host = profileOf(ana.id)
        // One accepted friend makes the count read "1 friends", which opens the list.
        host.tapWhen("1 friends")
        until { "Friends" in host.print() && "Bob Walker" in host.print() }
    }

    @Test
    fun aProfilePagesThroughAllItsPosts() {
        // Creates 25 public posts by Bob. Seeing both the 25th and the 1st means every post has
        // loaded. A 26th post added afterwards appears only after the pull reloads the list.
        synchronized(store) { (1..25).forEach { store.createPost(bob, "post:$it", "Walk $it.", null, "public", "public", null) } }
        val host = profileOf(bob.id)
        until { "Walk 25." in host.print() }
        until { "Walk 1." in host.print() }
        synchronized(store) { store.createPost(bob, "post:26", "Walk 26.", null, "public", "public", null) }
        host.pull()
        until { "Walk 26." in host.print() }
    }

    @Test
    fun reportingThenBlockingAndUnblockingFromAProfileReachTheServer() {
        val host = profileOf(bob.id)
        host.tapWhen("More"); host.tapWhen("Report"); host.tapWhen("Spam")
        until { "User reported" in host.print() }
        // Exactly one report is stored after choosing Spam.
        assertEquals(1, synchronized(store) { store.reports.size })
        host.tap("Yes")
        until { "User reported" !in host.print() }
        host.tapWhen("More"); host.tapWhen("Block"); host.tapWhen("Yes")
        until { "Unblock" in host.print() }
        // Blocking adds Bob's id to Ana's blocked set on the server; Unblock empties it again.
        assertTrue(synchronized(store) { bob.id in ana.blocked })
        host.tap("Unblock")
        until { synchronized(store) { ana.blocked.isEmpty() } }
    }

    @Test
    fun healthTagsAreSearchedAndChosenFromEditProfile() {
        val host = editProfile()
        host.tap("Health")
        until { "Search" in host.print() }
        host.type("Search", "Mig")
        host.tapWhen("Migraine")
        // Lets the selection settle before Save, since nothing on screen marks when it has.
        pause()
        host.tap("Save")
        // The tag's id is read from the store's catalogue so that Ana's saved tags can be compared
        // by id.
        val migraine = synchronized(store) { store.healthTags.single { it.name == "Migraine" }.id }
        until { synchronized(store) { migraine in ana.healthTags } }
        host.tapWhen("Support needs")
        host.tapWhen("Motivation")
        pause()
        host.tap("Save")
        // Edit profile's row shows the support needs the support screen saved and handed back.
        until { synchronized(store) { ana.supportNeeds.isNotEmpty() } && "Support needs" in host.print() && "text \"Motivation\"" in host.print() }
    }

    @Test
    fun anInterestChosenOnItsScreenIsSaved() {
        val host = editProfile()
        host.tap("Interests")
        host.tapWhen("Reading")
        pause()
        host.tap("Save")
        val reading = synchronized(store) { store.interests.single { it.name == "Reading" }.id }
        until { synchronized(store) { reading in ana.interests } }
        until { "Show health on my profile" in host.print() && "text \"Reading\"" in host.print() }
    }

    @Test
    fun anIceBreakerIsAnsweredAgainThenDeleted() {
        val host = editProfile()
        host.tap("Add ice breaker")
        host.tapWhen("Ask me about")
        until { "250 characters" in host.print() }
        host.type("Ask me about", "Tea and a book")
        host.tap("Save")
        // Saving stores exactly one prompt with the typed text, and the editor closes.
        until { synchronized(store) { ana.prompts.singleOrNull()?.text } == "Tea and a book" && "250 characters" !in host.print() }
        host.back()
        until { "Show health on my profile" in host.print() }
        host.tap("Ice breaker")
        host.tapWhen("Edit ice breaker")
        until { "250 characters" in host.print() }
        host.type("Ask me about", "Slow mornings")
        host.tap("Save")
        until { synchronized(store) { ana.prompts.singleOrNull()?.text } == "Slow mornings" }
        until { "Show health on my profile" in host.print() && "Edit ice breaker" !in host.print() }
        synchronized(store) { store.setPrompt(ana, store.iceBreakers.first { it.second == "I'm learning to" }.first, "Sourdough bread", 1) }
        host.tap("Ice breaker")
        pause()
        host.tapWhen("Delete ice breaker")
        // After the delete, only the answer set in the store remains.
        until { synchronized(store) { ana.prompts.map { it.text } } == listOf("Sourdough bread") }
        until { "Show health on my profile" in host.print() && "Slow mornings" !in host.print() }
        // Opened again, Edit profile shows what the server holds, not the editor's last result
        host.back()
        host.tapWhen("Show more")
        until { "Sourdough bread" in host.print() }
        host.tap("Edit profile")
        until { "Show health on my profile" in host.print() }
        pause()
        assertTrue(host.print(), "Slow mornings" !in host.print())
        // An answer added after the delete goes after the one left
        host.tap("Add ice breaker")
        host.tapWhen("Ask me about")
        until { "250 characters" in host.print() }
        host.type("Ask me about", "Rainy walks")
        host.tap("Save")
        // The new answer makes two stored prompts; the order check follows once back on the
        // profile.
        until { synchronized(store) { ana.prompts.size } == 2 && "250 characters" !in host.print() }
        host.back()
        until { "Sourdough bread" in host.print() && "Rainy walks" in host.print() }
    }

    @Test
    fun aHomeCityFoundByItsFirstLettersIsSaved() {
        val host = editProfile()
        host.tap("Home address")
        until { "Which city" in host.print() }
        host.type("Which city do you live in?", "Li")
        host.tapWhen("Lisbon, Lisbon, Portugal")
        pause()
        host.tap("Save")
        val lisbon = synchronized(store) { store.cities.first { it.city == "Lisbon" }.id }
        until { synchronized(store) { ana.cityId } == lisbon }
        until { "Show health on my profile" in host.print() && "text \"Lisbon, Lisbon, Portugal\"" in host.print() }
    }

    @Test
    fun theProfilePictureIsRemovedTheUploadedBannerDeletedAndATemplateChosen() {
        // Gives Ana a picture and an uploaded banner in the store before the editor opens, so that
        // both can be removed.
        synchronized(store) { ana.imageUrl = "http://127.0.0.1/ana.png"; ana.banner = server.Upload(950, "http://127.0.0.1/banner.png") }
        val host = editProfile()
        host.tap("Profile image")
        host.tapWhen("Remove picture")
        until { synchronized(store) { ana.imageUrl } == null }
        host.tapWhen("Banner")
        // The banner screen shows its templates, including "template-3".
        until { "template-3" in host.print() }
        host.tap("Edit")
        host.tapWhen("Delete")
        until { synchronized(store) { ana.banner } == null }
        host.back()
        // Edit profile's banner row no longer shows the deleted banner.
        until { "Show health on my profile" in host.print() && "banner.png" !in host.print() }
        host.tap("Banner")
        host.tapWhen("template-3")
        pause()
        host.tap("Save")
        until { synchronized(store) { ana.banner } != null }
    }

    @Test
    fun searchShowsAndRemovesRecentSearchesReactsAndOpensAHashtag() {
        synchronized(store) { store.createPost(bob, "post:1", "Morning walk #walking", null, "public", "public", null) }
        signIn()
        // Hosts the search screen directly, signed in, without a profile underneath.
        val host = ComposeHost(RuntimeEnvironment.getApplication()) { Navigator(app.search.SearchScreen()) }
        host.type("Search", "walk")
        until { "like" in host.print() }
        // The search's spinner stops when its results arrive
        assertFalse(host.print(), "progress" in host.print())
        host.tapWhen("like")
        until { synchronized(store) { store.reactions.size } == 1 }
        // Clearing the field shows the recent searches, each with a Remove button.
        host.type("Search", "")
        host.tapWhen("Remove")
        until { "Remove" !in host.print() }
        host.type("Search", "walk")
        host.tapWhen("#walking")
        until { "Search hashtag" in host.print() && "Morning walk #walking" in host.print() }
    }

    @Test
    fun aGalleryPhotoIsAddedFromThePickedFileCaptionedAndRemoved() {
        val host = editProfile()
        host.tap("Add photo 1")
        host.tapWhen("Choose from library")
        val picked = File.createTempFile("lake", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Answers the intent the app started for a result with a file Uri, as a picker would; the
        // upload then reaches the store.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        until { synchronized(store) { ana.gallery.size } == 1 }
        host.tapWhen("Photo 1")
        host.tapWhen("Edit alt text")
        until { "Alt text" in host.print() }
        host.type("Alt text", "A quiet lake")
        host.tap("Save alt text")
        // Saving the alt text updates the single gallery entry on the server.
        until { synchronized(store) { ana.gallery.singleOrNull()?.altText } == "A quiet lake" }
        host.tapWhen("Photo 1")
        host.tapWhen("Remove image")
        until { synchronized(store) { ana.gallery.isEmpty() } && "Remove image" !in host.print() }
    }

    private fun user(email: String, name: String) = synchronized(store) {
        // Creates and verifies a user with a shared password and the given display name, under the
        // store's monitor.
        store.signUp(email); store.verifySignUp(email, "secret-3", store.lastCode(email), false).also { it.name = name }
    }

    @Test
    fun bobsFriendsListAcceptsAddsCancelsAndOpensAProfileByItsRows() {
        val cat = user("cat@example.org", "Cat Lane")
        val dan = user("dan@example.org", "Dan Moss")
        synchronized(store) {
            listOf(cat, dan).forEach { store.sendFriendRequest(it, bob.id); store.acceptFriendRequest(bob, it.id) }
            // Cat and Dan become Bob's friends, and Dan also asks Ana. Bob's list, viewed by Ana,
            // therefore shows Accept for Dan and Add Friend for Cat.
            store.sendFriendRequest(dan, ana.id)
        }
        signIn()
        // Opens Bob's friends list, passing his id as a string, while signed in as Ana.
        val host = ComposeHost(RuntimeEnvironment.getApplication()) { Navigator(app.friends2.FriendsListScreen(bob.id.toString())) }
        host.tapWhen("Accept")
        until { synchronized(store) { store.areFriends(ana.id, dan.id) } }
        host.tapWhen("Add Friend")
        until { synchronized(store) { store.friendStatus(ana.id, cat.id) } == "Request Sent" }
        host.tapWhen("Pending")
        // Tapping Pending cancels Ana's request to Cat, and the row returns to Add Friend.
        until { synchronized(store) { store.friendStatus(ana.id, cat.id) } == "Not Friends" && "Add Friend" in host.print() }
        host.tap("Cat Lane")
        // Tapping Cat's name opens her profile, which offers Add friend.
        until { "Add friend" in host.print() }
        host.back()
        until { "Chat" in host.print() }
    }

    @Test
    fun theFriendsListPagesThroughAllFriends() {
        // user() takes the same monitor again inside this block; Kotlin's synchronized is
        // re-entrant, so the nesting does not deadlock.
        synchronized(store) { (1..25).forEach { val u = user("f$it@example.org", "Friend $it"); store.sendFriendRequest(u, ana.id); store.acceptFriendRequest(ana, u.id) } }
        signIn()
        val host = ComposeHost(RuntimeEnvironment.getApplication()) { Navigator(app.friends2.FriendsListScreen()) }
        until { "Friend 25" in host.print() }
        // Exactly 25 matches means every friend is shown once, with no page loaded twice.
        assertEquals(25, Regex("Friend \\d+").findAll(host.print()).count())
        // A pull loads the list again from its first page, through its last.
        synchronized(store) { val u = user("f26@example.org", "Friend 26"); store.sendFriendRequest(u, ana.id); store.acceptFriendRequest(ana, u.id) }
        // The pull must reload from the first page through the last for the 26th friend and a
        // count of 26.
        host.pull()
        until { "Friend 26" in host.print() }
        assertEquals(26, Regex("Friend \\d+").findAll(host.print()).count())
    }

    @Test
    fun aProfileOpensTheUsersInstagram() {
        // Bob's stored socials gain an Instagram handle, which his profile shows as "instagram:
        // bob.walks".
        synchronized(store) { bob.socials["instagram"] = "bob.walks" }
        signIn()
        // An activity is needed here so that the started view intent can be read back from its
        // shadow.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val host = ComposeHost(activity) { Navigator(CreatePostScreen(bob.id.toString())) }
        host.tapWhen("instagram: bob.walks")
        until { shadowOf(activity).peekNextStartedActivity() != null }
        // The opened Uri is built from the handle with an "@" before it.
        assertEquals("http://instagram.com/_u/@bob.walks", shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun myProfileOpensSettings() {
        val host = profileOf(ana.id)
        host.tapWhen("Settings")
        // Settings is open once "Log out" shows.
        until { "Log out" in host.print() }
    }
}
