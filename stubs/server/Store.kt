// Stands for: the app's REST backend and Stream feeds (no reachable service): everything the
// replacement keeps, in memory, with its rules. Routes read requests and call these methods.
package server

import java.time.Instant
import java.util.UUID
import kotlinx.serialization.json.JsonObject

class User(val id: Int, var email: String, var password: String) {
    val createdAt: String = Instant.now().toString()
    var passwordUpdatedAt: String = createdAt
    var name: String? = null
    var username: String? = null
    var pronoun: String? = null
    var dateOfBirth: String? = null
    var iAm: String? = null
    var showIAm = false
    var zenlaTix: String? = null
    var bio: String? = null
    var imageUrl: String? = null
    var banner: Upload? = null
    var receiveOccasionalEmail = false
    var notifyOnMatch = false
    var joinAlert = false
    var guidelinesAccepted = false
    var showAge = false
    var showHealth = false
    var showSupportNeeds = false
    var cityId: Int? = null
    var cityText: String? = null
    val healthTags = linkedSetOf<Int>()
    val supportNeeds = linkedSetOf<Int>()
    val interests = linkedSetOf<Int>()
    val prompts = mutableListOf<Prompt>()
    val gallery = mutableListOf<Upload>()
    val socials = linkedMapOf<String, String>()
    val pushTokens = linkedSetOf<String>()
    val sessions = linkedSetOf<String>()
    val notificationSettings = linkedMapOf<String, Boolean>().apply { SETTING_KEYS.forEach { put(it, true) } }
    val blocked = linkedSetOf<Int>()

    companion object {
        val SETTING_KEYS = listOf(
            "new_reaction_to_post", "new_comment_on_post", "new_reaction_to_comment", "new_follower",
            "new_chat_message", "new_reaction_to_message", "updates_on_reported_posts",
            "updates_on_new_features", "invitation_for_surveys", "updates_on_post_pending_review",
        )
    }
}

class Upload(val id: Int, val url: String, var order: Int = 0, var altText: String? = null, var orientation: String? = null, var template: String? = null)
class Prompt(val id: Int, val promptId: Int, var text: String, var order: Int)
class Tag(val id: Int, val name: String, val public: Boolean, val createdAt: String = Instant.now().toString())
class City(val id: Int, val city: String, val state: String, val country: String, val timezone: String)
class Post(
    val id: String, val foreignId: String, val actor: Int, val text: String, val attachments: List<String>,
    val privacy: String, val visibleTo: String, val countryId: String?,
) {
    val time: String = Instant.now().toString()
    val hashTags: List<String> = Regex("#(\\w+)").findAll(text).map { it.groupValues[1] }.distinct().toList()
    val mentions: List<String> = Regex("@(\\w+)").findAll(text).map { it.groupValues[1] }.distinct().toList()
    /** The uploaded images among the attachments, with their alt texts and orientations. */
    var images: List<Upload> = emptyList()
}
class Reaction(val id: String, val kind: String, val activityId: String, val userId: Int, val text: String?, val parent: String?) {
    val time: String = Instant.now().toString()
}
class Notice(val id: Int, val userId: Int, val actionBy: Int, val category: String, val header: String, val body: String, val actionUrl: String?,
             val reaction: Reaction? = null) {
    var read = false
    val time: String = Instant.now().toString()
}
class Mail(val to: String, val subject: String, val code: Int)

/** What a socket subscriber is told: the user it is for and the message. */
fun interface CableOut { fun send(userId: Int, message: JsonObject) }

class Store(private val baseUrl: () -> String) {
    val tokens = Tokens()
    val mails = mutableListOf<Mail>()
    var cable: CableOut = CableOut { _, _ -> }

    /** How long a session token says it lasts. */
    private val SESSION_DAYS = 30L

    private var nextId = 1
    private fun newId() = nextId++
    private val random = java.security.SecureRandom()
    private fun newCode() = 100000 + random.nextInt(900000)

    val users = linkedMapOf<Int, User>()
    private val pendingSignUps = hashMapOf<String, Int>()
    private val resetCodes = hashMapOf<String, Int>()
    private val resetVerified = hashSetOf<String>()
    private val emailChanges = hashMapOf<Int, Pair<String, Int>>()
    val uploads = hashMapOf<Int, Pair<String, ByteArray>>()
    private val friends = hashSetOf<Pair<Int, Int>>()
    private val requests = linkedSetOf<Pair<Int, Int>>()
    val reports = mutableListOf<JsonObject>()
    val posts = linkedMapOf<String, Post>()
    val reactions = linkedMapOf<String, Reaction>()
    val notices = mutableListOf<Notice>()
    val healthTags = mutableListOf<Tag>()
    val supportNeeds = mutableListOf<Tag>()
    val interests = mutableListOf<Tag>()
    val cities = mutableListOf<City>()
    val iceBreakers = mutableListOf<Pair<Int, String>>()
    val pronouns = listOf("she/her", "he/him", "they/them", "she/they", "he/they", "any pronouns")

    init {
        listOf("Anxiety", "Asthma", "Chronic pain", "Diabetes", "Fibromyalgia", "Long COVID", "Migraine")
            .forEach { healthTags += Tag(newId(), it, true) }
        listOf("Someone to talk to", "Exercise buddy", "Advice on treatment", "Meal ideas", "Motivation")
            .forEach { supportNeeds += Tag(newId(), it, true) }
        listOf("Reading", "Gaming", "Music", "Cooking", "Gardening", "Art", "Walking", "Film")
            .forEach { interests += Tag(newId(), it, true) }
        listOf(City(newId(), "Lisbon", "Lisbon", "Portugal", "Europe/Lisbon"), City(newId(), "Porto", "Porto", "Portugal", "Europe/Lisbon"),
            City(newId(), "Austin", "Texas", "United States", "America/Chicago"), City(newId(), "Boston", "Massachusetts", "United States", "America/New_York"),
            City(newId(), "Leeds", "England", "United Kingdom", "Europe/London")).forEach { cities += it }
        listOf("My perfect rest day is", "Something that always cheers me up", "I'm learning to", "Ask me about")
            .forEach { iceBreakers += newId() to it }
    }

    private fun mail(to: String, subject: String, code: Int) {
        mails += Mail(to, subject, code)
        System.err.println("[backend replacement] mail to $to: $subject: $code")
    }

    fun lastCode(email: String): Int? = mails.lastOrNull { it.to.equals(email, true) }?.code

    fun user(id: Int): User = users[id] ?: throw Refused(404, "User not found")
    private fun byEmail(email: String?) = users.values.firstOrNull { it.email.equals(email?.trim(), true) }

    // ---- accounts and sessions

    fun signUp(email: String?) {
        if (email.isNullOrBlank() || !email.contains('@')) throw Refused(422, "Email is invalid")
        if (byEmail(email) != null) throw Refused(422, "Email has already been taken")
        val code = newCode()
        pendingSignUps[email.lowercase()] = code
        mail(email, "Verify your email", code)
    }

    fun resendSignUpCode(email: String?) {
        if (email == null || pendingSignUps[email.lowercase()] == null) throw Refused(422, "No sign-up waits for this email")
        signUp(email)
    }

    /** The code mailed at sign-up opens the account with the password; returns the user. */
    fun verifySignUp(email: String?, password: String?, code: Int?, receiveEmail: Boolean?): User {
        val expected = email?.let { pendingSignUps[it.lowercase()] } ?: throw Refused(422, "No sign-up waits for this email")
        if (code != expected) throw Refused(422, "Invalid verification code")
        if (password.isNullOrBlank()) throw Refused(422, "Password can't be blank")
        pendingSignUps.remove(email.lowercase())
        return User(newId(), email, password).also {
            it.receiveOccasionalEmail = receiveEmail ?: false
            users[it.id] = it
        }
    }

    fun signIn(email: String?, password: String?): User {
        val user = byEmail(email)
        if (user == null || user.password != password) throw Refused(401, "Invalid email or password")
        return user
    }

    /**
     * A session token for [user] (valid until its sign-out or a password reset), issued at [issuedAt]
     * and saying it expires [SESSION_DAYS] later; the app refreshes it when that is past (the
     * replacement does not refuse it for its age).
     */
    fun session(user: User, issuedAt: Instant = Instant.now()): String {
        val jti = UUID.randomUUID().toString()
        user.sessions += jti
        return "Bearer " + tokens.issue(obj("sub" to user.id, "jti" to jti, "iat" to issuedAt.epochSecond,
            "exp" to issuedAt.plus(java.time.Duration.ofDays(SESSION_DAYS)).epochSecond))
    }

    /** The Stream token sign-in hands out; the feeds endpoints read the user from it. */
    fun streamToken(user: User): String = tokens.issue(obj("user_id" to user.id.toString()))

    /** The user of an Authorization header: a live session token, or a Stream token. */
    fun authenticate(header: String?): Pair<User, String?>? {
        val claims = tokens.read(header) ?: return null
        claims.str("user_id")?.toIntOrNull()?.let { id -> return users[id]?.let { it to null } }
        val user = claims.int("sub")?.let { users[it] } ?: return null
        val jti = claims.str("jti")
        return if (jti in user.sessions) user to jti else null
    }

    fun signOut(user: User, jti: String?) { user.sessions.remove(jti) }

    fun refresh(user: User): String = session(user)

    /** Under 18 by the date of birth [user]'s profile gives (none counts as of age). */
    fun isUnderAge(user: User): Boolean = (age(user) ?: 18) < 18

    fun requestReset(email: String?) {
        val user = byEmail(email) ?: throw Refused(422, "No account with that email")
        val code = newCode()
        resetCodes[user.email.lowercase()] = code
        resetVerified.remove(user.email.lowercase())
        mail(user.email, "Reset your password", code)
    }

    fun verifyReset(email: String?, code: Int?) {
        val key = email?.lowercase()
        if (key == null || resetCodes[key] == null || resetCodes[key] != code) throw Refused(422, "Invalid code")
        resetCodes.remove(key)
        resetVerified += key
    }

    fun changePassword(user: User, password: String?) {
        if (password.isNullOrBlank()) throw Refused(422, "Password can't be blank")
        user.password = password
        user.passwordUpdatedAt = Instant.now().toString()
    }

    fun resetPassword(email: String?, password: String?) {
        val user = byEmail(email)
        if (user == null || !resetVerified.remove(user.email.lowercase())) throw Refused(422, "Verify the reset code first")
        if (password.isNullOrBlank()) throw Refused(422, "Password can't be blank")
        user.password = password
        user.passwordUpdatedAt = Instant.now().toString()
        user.sessions.clear()
    }

    fun sendEmailChangeCode(user: User, email: String?) {
        if (email.isNullOrBlank() || !email.contains('@')) throw Refused(422, "Email is invalid")
        if (byEmail(email) != null) throw Refused(422, "Email has already been taken")
        val code = newCode()
        emailChanges[user.id] = email to code
        mail(email, "Confirm your new email", code)
    }

    fun changeEmail(user: User, email: String?, code: Int?) {
        val (wanted, expected) = emailChanges[user.id] ?: throw Refused(422, "No email change waits")
        if (!wanted.equals(email, true) || code != expected) throw Refused(422, "Invalid verification code")
        emailChanges.remove(user.id)
        user.email = wanted
    }

    fun deleteAccount(user: User) {
        users.remove(user.id)
        friends.removeAll { user.id in it.toList() }
        requests.removeAll { user.id in it.toList() }
        posts.values.removeAll { it.actor == user.id }
        reactions.values.removeAll { it.userId == user.id || it.activityId !in posts }
        notices.removeAll { it.userId == user.id || it.actionBy == user.id }
        users.values.forEach { it.blocked.remove(user.id) }
    }

    // ---- profile

    fun setUsername(user: User, username: String?) {
        checkUsername(user, username)
        user.username = username
    }

    fun checkUsername(user: User?, username: String?) {
        if (username.isNullOrBlank() || !username.matches(Regex("[A-Za-z0-9_.]{3,30}"))) throw Refused(422, "Username is invalid")
        if (users.values.any { it !== user && it.username.equals(username, true) }) throw Refused(422, "Username has already been taken")
    }

    fun upload(name: String, bytes: ByteArray): Pair<Int, String> {
        val id = newId()
        uploads[id] = name to bytes
        return id to "${baseUrl()}uploads/$id/$name"
    }

    fun createTag(list: MutableList<Tag>, name: String?): Tag {
        if (name.isNullOrBlank()) throw Refused(422, "Name can't be blank")
        return list.firstOrNull { it.name.equals(name.trim(), true) } ?: Tag(newId(), name.trim(), false).also { list += it }
    }

    fun setTags(target: MutableSet<Int>, catalogue: List<Tag>, ids: Collection<Int>) {
        if (ids.any { id -> catalogue.none { it.id == id } }) throw Refused(422, "Unknown id")
        target.clear(); target += ids
    }

    fun setPrompt(user: User, promptId: Int?, text: String?, order: Int?) {
        val known = iceBreakers.firstOrNull { it.first == promptId } ?: throw Refused(422, "Unknown prompt")
        if (text.isNullOrBlank()) throw Refused(422, "Prompt can't be blank")
        val slot = order ?: user.prompts.size
        user.prompts.removeAll { it.order == slot || it.promptId == known.first }
        user.prompts += Prompt(newId(), known.first, text, slot)
        user.prompts.sortBy { it.order }
    }

    fun removePrompt(user: User, id: Int?) {
        if (!user.prompts.removeAll { it.id == id || it.promptId == id }) throw Refused(404, "Prompt not found")
        // The answers left close the gap, so the app's next add (at the number of answers shown) lands after them.
        user.prompts.forEachIndexed { i, prompt -> prompt.order = i }
    }

    fun setGalleryItem(user: User, order: Int, altText: String?, orientation: String?, file: Pair<String, ByteArray>?): Upload {
        val existing = user.gallery.firstOrNull { it.order == order }
        val item = if (file != null) {
            user.gallery.remove(existing)
            val (id, url) = upload(file.first, file.second)
            Upload(id, url, order).also { user.gallery += it }
        } else existing ?: throw Refused(404, "No image at that place")
        if (altText != null) item.altText = altText
        if (orientation != null) item.orientation = orientation
        user.gallery.sortBy { it.order }
        return item
    }

    // ---- friends and blocks

    fun areFriends(a: Int, b: Int) = (a to b) in friends || (b to a) in friends
    fun friendsOf(id: Int): List<User> = users.values.filter { areFriends(id, it.id) }
    fun isBlockedBetween(a: Int, b: Int) = users[a]?.blocked?.contains(b) == true || users[b]?.blocked?.contains(a) == true

    fun friendStatus(viewer: Int, other: Int): String = when {
        viewer == other -> "Me"
        users[viewer]?.blocked?.contains(other) == true -> "Blocked"
        areFriends(viewer, other) -> "Friends"
        (viewer to other) in requests -> "Request Sent"
        (other to viewer) in requests -> "Pending"
        else -> "Not Friends"
    }

    fun sendFriendRequest(me: User, to: Int?) {
        val other = user(to ?: throw Refused(422, "user_id is missing"))
        if (other.id == me.id) throw Refused(422, "You can't befriend yourself")
        if (isBlockedBetween(me.id, other.id)) throw Refused(403, "Not allowed")
        if (areFriends(me.id, other.id)) throw Refused(422, "Already friends")
        if ((other.id to me.id) in requests) return acceptFriendRequest(me, other.id)
        if (!requests.add(me.id to other.id)) throw Refused(422, "Request already sent")
        notify(other.id, me, "friend_request", "New friend request", "${display(me)} sent you a friend request", "user/${me.id}")
    }

    /** Withdraws a sent request; the app's friend removals (friends list, profile) send it for a friend too. */
    fun cancelFriendRequest(me: User, to: Int?) {
        if (!requests.remove(me.id to to) && !friends.remove(me.id to to) && !friends.remove(to to me.id)) throw Refused(404, "No request to cancel")
    }

    fun acceptFriendRequest(me: User, from: Int?) {
        if (from == null || !requests.remove(from to me.id)) throw Refused(404, "No request to accept")
        friends += from to me.id
        notify(from, me, "friend_accept", "Friend request accepted", "${display(me)} accepted your friend request", "user/${me.id}")
    }

    fun rejectFriendRequest(me: User, from: Int?) {
        if (!requests.remove(from to me.id)) throw Refused(404, "No request to reject")
    }

    fun unfriend(me: User, other: Int?) {
        if (!friends.remove(me.id to other) && !friends.remove(other to me.id)) throw Refused(404, "Not friends")
    }

    fun block(me: User, other: Int?) {
        val target = user(other ?: throw Refused(422, "blocked_user_id is missing"))
        if (target.id == me.id) throw Refused(422, "You can't block yourself")
        me.blocked += target.id
        friends.remove(me.id to target.id); friends.remove(target.id to me.id)
        requests.remove(me.id to target.id); requests.remove(target.id to me.id)
    }

    fun unblock(me: User, other: Int?) {
        if (!me.blocked.remove(other)) throw Refused(404, "User is not blocked")
    }

    fun suggestions(me: User, limit: Int): List<User> = users.values.filter {
        it.id != me.id && friendStatus(me.id, it.id) == "Not Friends" && !isBlockedBetween(me.id, it.id)
    }.sortedByDescending { other -> friendsOf(other.id).count { areFriends(me.id, it.id) } }.take(limit)

    // ---- notifications

    private fun display(user: User) = user.name ?: user.username ?: "Someone"

    private fun notify(to: Int, by: User, category: String, header: String, body: String, url: String?, reaction: Reaction? = null) {
        if (to == by.id || isBlockedBetween(to, by.id)) return
        notices += Notice(newId(), to, by.id, category, header, body, url, reaction)
    }

    fun markRead(me: User, ids: Collection<Int>) {
        notices.filter { it.userId == me.id && it.id in ids }.forEach { it.read = true }
    }

    // ---- posts, comments, reactions

    fun post(idOrForeign: String?): Post =
        posts[idOrForeign] ?: posts.values.firstOrNull { it.foreignId == idOrForeign } ?: throw Refused(404, "Post not found")

    fun createPost(me: User, foreignId: String?, text: String?, attachments: String?, privacy: String?, visibleTo: String?, countryId: String?): Post {
        val files = attachments.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        if (text.isNullOrBlank() && files.isEmpty()) throw Refused(422, "A post needs text or an image")
        val post = Post(UUID.randomUUID().toString(), foreignId?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString(),
            me.id, text.orEmpty(), files, privacy ?: "Public", visibleTo ?: privacy ?: "Public", countryId)
        posts[post.id] = post
        (listOf(me) + friendsOf(me.id)).forEach {
            cable.send(it.id, obj("type" to "create_post", "local_id" to post.foreignId, "post" to activity(post, it.id)))
        }
        return post
    }

    fun removePost(me: User, id: String?) {
        val post = post(id)
        if (post.actor != me.id) throw Refused(403, "Not your post")
        posts.remove(post.id)
        reactions.values.removeAll { it.activityId == post.id }
    }

    fun reaction(id: String?): Reaction = reactions[id] ?: throw Refused(404, "Comment not found")

    fun comment(me: User, postId: String?, text: String?, isReply: Boolean): Reaction {
        if (text.isNullOrBlank()) throw Refused(422, "Comment can't be blank")
        val parent = if (isReply) reaction(postId) else null
        val post = post(parent?.activityId ?: postId)
        if (isBlockedBetween(me.id, post.actor)) throw Refused(403, "Not allowed")
        val comment = Reaction(UUID.randomUUID().toString(), "comment", post.id, me.id, text, parent?.id)
        reactions[comment.id] = comment
        notify(post.actor, me, "comment", "New comment", "${display(me)} commented on your post", "post/${post.id}", comment)
        if (parent != null) notify(parent.userId, me, "comment_reply", "New reply", "${display(me)} replied to your comment", "post/${post.id}", comment)
        val message = if (parent == null) obj("type" to "create_comment", "post_id" to post.foreignId, "comment" to reactionJson(comment))
        else obj("type" to "create_comment_reply", "comment_id" to parent.id, "reply" to reactionJson(comment))
        (listOf(post.actor) + friendsOf(post.actor).map { it.id }).forEach { cable.send(it, message) }
        return comment
    }

    fun removeComment(me: User, id: String?) {
        val comment = reaction(id)
        if (comment.userId != me.id && post(comment.activityId).actor != me.id) throw Refused(403, "Not your comment")
        reactions.remove(comment.id)
        reactions.values.removeAll { it.parent == comment.id }
    }

    fun react(me: User, postId: String?, kind: String?): Reaction {
        if (kind.isNullOrBlank()) throw Refused(422, "Reaction can't be blank")
        val post = post(postId)
        if (isBlockedBetween(me.id, post.actor)) throw Refused(403, "Not allowed")
        reactions.values.removeAll { it.activityId == post.id && it.userId == me.id && it.kind != "comment" }
        val reaction = Reaction(UUID.randomUUID().toString(), kind, post.id, me.id, null, null)
        reactions[reaction.id] = reaction
        notify(post.actor, me, "reaction", "New reaction", "${display(me)} reacted to your post", "post/${post.id}", reaction)
        cable.send(post.actor, obj("type" to "add_reaction", "post_id" to post.foreignId, "reactions" to reactionsByKind(post.id)))
        return reaction
    }

    fun unreact(me: User, postId: String?) {
        val post = post(postId)
        if (!reactions.values.removeAll { it.activityId == post.id && it.userId == me.id && it.kind != "comment" }) throw Refused(404, "No reaction")
    }

    fun reactionsByKind(postId: String): Map<String, List<String>> =
        reactions.values.filter { it.activityId == postId && it.kind != "comment" }.groupBy({ it.kind }, { it.userId.toString() })

    /** The feed's activities, newest first, less those of [discard] and of users blocked either way. */
    fun feed(group: String, id: String, viewer: User, discard: Set<Int>): List<Post> = posts.values.reversed().filter { post ->
        val visible = when (group) {
            "global" -> post.visibleTo != "Friends" || post.actor == viewer.id || areFriends(viewer.id, post.actor)
            "user" -> post.actor.toString() == id && (post.visibleTo != "Friends" || post.actor == viewer.id || areFriends(viewer.id, post.actor))
            "timeline" -> id == viewer.id.toString() && (post.actor == viewer.id || areFriends(viewer.id, post.actor))
            "topic" -> post.hashTags.any { it.equals(id, true) } && (post.visibleTo != "Friends" || areFriends(viewer.id, post.actor) || post.actor == viewer.id)
            else -> false
        }
        visible && post.actor !in discard && !isBlockedBetween(viewer.id, post.actor)
    }

    // ---- how the replies show things

    fun userJson(user: User, viewer: Int?) = obj(
        "id" to user.id, "email" to user.email.takeIf { viewer == user.id }, "created_at" to user.createdAt,
        "name" to user.name, "status" to "active", "password_last_updated" to user.passwordUpdatedAt.takeIf { viewer == user.id },
        "username" to user.username, "date_of_birth" to user.dateOfBirth, "pronoun" to user.pronoun, "i_am" to user.iAm,
        "receive_occasional_email" to user.receiveOccasionalEmail, "image_url" to user.imageUrl, "spoon_status" to user.zenlaTix,
        "header_url" to user.banner?.url, "bio" to user.bio, "show_i_am" to user.showIAm, "notify_on_match" to user.notifyOnMatch,
        "friend_request_status" to viewer?.let { friendStatus(it, user.id) }, "total_friends_count" to friendsOf(user.id).size,
        "show_age" to user.showAge,
    )

    /** A user in the friend and blocked lists, whose DTO (WelnetixUser) reads camel-case keys. */
    fun listUserJson(user: User, viewer: Int) = JsonObject(userJson(user, viewer).mapKeys { (key, _) ->
        if (key == "spoon_status") "zenlaTix" else key.replace(Regex("_(\\w)")) { it.groupValues[1].uppercase() }
    })

    fun tagJson(tag: Tag, key: String) = obj("id" to tag.id, key to tag.id, "name" to tag.name, "status" to if (tag.public) "approved" else "pending")
    fun interestJson(tag: Tag) = obj("id" to tag.id, "interest_id" to tag.id, "category" to "General", "description" to tag.name, "icon" to null, "status" to "active")
    fun promptJson(p: Prompt) = obj("id" to p.id, "ice_breaker_prompt_id" to p.promptId,
        "title_prompt" to iceBreakers.firstOrNull { it.first == p.promptId }?.second, "prompt" to p.text, "order" to p.order)
    fun bannerJson(u: Upload?) = u?.let { obj("id" to it.id, "thumbnail_url" to it.url, "url" to it.url, "template" to it.template) }
    fun galleryJson(u: Upload) = obj("id" to u.id, "thumbnail_url" to u.url, "url" to u.url, "order" to u.order,
        "alternative_text" to u.altText, "image_orientation" to u.orientation)
    fun homeJson(user: User) = obj("city_id" to user.cityId?.toString(),
        "address" to (cities.firstOrNull { it.id == user.cityId }?.let { "${it.city}, ${it.state}, ${it.country}" } ?: user.cityText),
        "timezone" to cities.firstOrNull { it.id == user.cityId }?.timezone)
    fun socialJson(user: User) = obj("instagram" to user.socials["instagram"], "tiktok" to user.socials["tiktok"])
    fun settingsJson(user: User) = obj("id" to user.id, "user_id" to user.id, *user.notificationSettings.map { it.key to it.value }.toTypedArray())

    fun profileJson(user: User, viewer: Int): JsonObject {
        // A profile I blocked still opens (with its Blocked status, to unblock); one who blocked me does not
        val hidden = user.blocked.contains(viewer)
        if (hidden) throw Refused(404, "User not found")
        val own = viewer == user.id
        return JsonObject(userJson(user, viewer) + obj(
            "health_tags" to if (own || user.showHealth) user.healthTags.mapNotNull { id -> healthTags.firstOrNull { it.id == id }?.let { tagJson(it, "health_tag_id") } } else emptyList(),
            "support_needs_version_two" to if (own || user.showSupportNeeds) user.supportNeeds.mapNotNull { id -> supportNeeds.firstOrNull { it.id == id }?.let { tagJson(it, "support_need_id") } } else emptyList(),
            "interests" to user.interests.mapNotNull { id -> interests.firstOrNull { it.id == id }?.let { interestJson(it) } },
            "ice_breaker_prompts" to user.prompts.map { promptJson(it) }, "socials" to socialJson(user), "home_location" to homeJson(user),
            "show_health" to user.showHealth, "show_support_needs" to user.showSupportNeeds, "banner" to bannerJson(user.banner),
            "profile_gallery" to user.gallery.map { galleryJson(it) }, "og_welnetix_badge_flag" to false, "staff" to false,
            "age" to if (own || user.showAge) age(user) else null,
            "post_count" to posts.values.count { it.actor == user.id },
        ))
    }

    private fun age(user: User): Int? = runCatching {
        java.time.Period.between(birthDate(user.dateOfBirth!!), java.time.LocalDate.now()).years
    }.getOrNull()

    /** A date of birth as the app sends it: ISO, or "dd / MM / yyyy" as the onboarding's picker shows it. */
    private fun birthDate(text: String): java.time.LocalDate = runCatching { java.time.LocalDate.parse(text.take(10)) }
        .getOrElse { java.time.LocalDate.parse(text.replace(" ", ""), java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")) }

    fun actorJson(user: User?, id: Int) = obj(
        "id" to id.toString(), "created_at" to user?.createdAt, "updated_at" to user?.createdAt,
        "data" to obj("sp_i_am" to user?.iAm, "sp_image_url" to user?.imageUrl, "sp_name" to user?.name,
            "sp_pronoun" to user?.pronoun, "sp_spoon_status" to user?.zenlaTix, "sp_username" to user?.username, "user_id" to id),
    )

    fun reactionJson(r: Reaction): JsonObject = obj(
        "created_at" to r.time, "updated_at" to r.time, "id" to r.id, "foreign_id" to r.id, "activity_id" to r.activityId,
        "kind" to r.kind, "parent" to r.parent.orEmpty(), "user" to actorJson(users[r.userId], r.userId), "user_id" to r.userId.toString(),
        "data" to obj("text" to r.text), "latest_children" to mapOf("comment" to reactions.values.filter { it.parent == r.id }.map { reactionJson(it) }),
    )

    fun activity(post: Post, viewer: Int): JsonObject {
        val all = reactions.values.filter { it.activityId == post.id && it.parent == null }
        return obj(
            "actor" to actorJson(users[post.actor], post.actor), "id" to post.id, "foreign_id" to post.foreignId, "object" to post.foreignId,
            "verb" to "post", "time" to post.time, "text" to post.text, "hash_tags" to post.hashTags, "i_am" to listOfNotNull(users[post.actor]?.iAm),
            "images" to post.attachments.map { url -> post.images.firstOrNull { it.url == url }.let { mapOf("image_url" to url, "thumbnail_url" to url,
                "alternative_text" to it?.altText, "image_orientation" to it?.orientation) } }, "image_url" to post.attachments.firstOrNull(),
            "mentions" to post.mentions.map { name -> mapOf("user_id" to users.values.firstOrNull { it.username == name }?.id?.toString(), "username" to name) },
            "origin" to null, "target" to null, "location" to post.countryId, "visible_to" to post.visibleTo,
            "reaction_counts" to all.groupingBy { it.kind }.eachCount(),
            "latest_reactions" to all.groupBy { it.kind }.mapValues { e -> e.value.takeLast(10).reversed().map { reactionJson(it) } },
            "own_reactions" to all.filter { it.userId == viewer }.groupBy { it.kind }.mapValues { e -> e.value.map { reactionJson(it) } },
        )
    }

    /** A notification in the keys NotificationSerializer reads (snake case). */
    fun noticeJson(n: Notice): JsonObject {
        val by = users[n.actionBy]
        return obj("id" to n.id, "user_id" to n.userId, "image_url" to by?.imageUrl, "username" to by?.username, "name" to by?.name,
            "message_header" to n.header, "message_body" to n.body, "message_action_url" to n.actionUrl, "read" to n.read,
            "created_at" to n.time, "updated_at" to n.time, "action_by" to n.actionBy, "category" to n.category,
            "friend_status" to friendStatus(n.userId, n.actionBy),
            // The feed reaction behind it, as the app's Response, JsonItem and Generic read it (kind, activity_id).
            "response" to n.reaction?.let { r ->
                obj("_json" to listOf(obj("type" to r.kind, "feed" to "user:${r.userId}", "generic" to obj("id" to r.id,
                    "user_id" to r.userId.toString(), "kind" to r.kind, "activity_id" to r.activityId, "parent" to r.parent))))
            })
    }
}
