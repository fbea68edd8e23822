// Stands for: the app's REST backend and Stream feeds endpoints (no reachable service): the routes
// of the replacement, grouped by resource; each reads the request as app/remote/api builds it.
package server

import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.PartData
import io.ktor.http.content.forEachPart
import io.ktor.server.request.receiveMultipart
import io.ktor.server.request.receiveText
import io.ktor.server.response.header
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.RoutingContext
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import io.ktor.utils.io.readRemaining
import kotlinx.io.readByteArray
import kotlinx.serialization.json.JsonObject

private fun <T> Store.locked(block: Store.() -> T): T = synchronized(this) { block() }

private suspend fun RoutingContext.answer(json: JsonObject) =
    call.respondText(json.toString(), ContentType.Application.Json, HttpStatusCode.OK)

private suspend fun RoutingContext.json(): JsonObject = parseBody(call.receiveText())

/** The signed-in user of the request (session or Stream token); call inside Store.locked. */
private fun Store.me(context: RoutingContext): User =
    authenticate(context.call.request.headers[HttpHeaders.Authorization])?.first
        ?: throw Refused(401, "You need to sign in or sign up before continuing.")

private class Form(val fields: Map<String, String>, val files: Map<String, Pair<String, ByteArray>>, val repeated: Map<String, List<Any>> = emptyMap())

private suspend fun RoutingContext.form(): Form {
    val fields = mutableMapOf<String, String>()
    val files = mutableMapOf<String, Pair<String, ByteArray>>()
    // Every part in its order, for the names a form repeats (a post's images and their alt texts)
    val repeated = mutableMapOf<String, MutableList<Any>>()
    call.receiveMultipart(formFieldLimit = 50L * 1024 * 1024).forEachPart { part ->
        val name = part.name ?: "file"
        when (part) {
            is PartData.FormItem -> fields[name] = part.value.also { repeated.getOrPut(name) { mutableListOf() }.add(it) }
            is PartData.FileItem -> files[name] = ((part.originalFileName ?: "$name.jpg") to part.provider().readRemaining().readByteArray())
                .also { repeated.getOrPut(name) { mutableListOf() }.add(it) }
            else -> {}
        }
        part.dispose()
    }
    return Form(fields, files, repeated)
}

/** A file part, or a form value that carries bytes under a file's part name. */
private fun Form.file(vararg names: String): Pair<String, ByteArray>? =
    names.firstNotNullOfOrNull { files[it] } ?: names.firstNotNullOfOrNull { n -> fields[n]?.let { "$n.jpg" to it.toByteArray() } }

private fun page(list: List<JsonObject>, page: Int?, key: String, perPage: Int = 20): JsonObject {
    val current = (page ?: 1).coerceAtLeast(1)
    val total = (list.size + perPage - 1) / perPage
    return ok("OK", key to list.drop((current - 1) * perPage).take(perPage),
        "meta" to obj("current_page" to current, "per_page" to perPage, "total_pages" to total, "total_records" to list.size))
}

fun Route.accountRoutes(store: Store) {
    post("v2/users") { val user = json().inner("user"); store.locked { signUp(user.str("email")) }; answer(ok("Verification code sent")) }
    post("v2/resend_verification_code") { val user = json().inner("user"); store.locked { resendSignUpCode(user.str("email")) }; answer(ok("Verification code sent")) }
    post("v2/verify_email") {
        val body = json().inner("user")
        val (token, reply) = store.locked {
            val user = verifySignUp(body.str("email"), body.str("password"), body.int("verification_code"), body.bool("receive_occasional_email"))
            user.guidelinesAccepted = body.bool("accepted") ?: true
            val token = session(user)
            token to ok("Email verified", "token" to token.removePrefix("Bearer "))
        }
        call.response.header(HttpHeaders.Authorization, token)
        answer(reply)
    }
    post("users/sign_in") {
        val body = json().inner("user")
        val (token, reply) = store.locked {
            val user = signIn(body.str("email"), body.str("password"))
            session(user) to ok("Signed in successfully.", "getstream_token" to streamToken(user), "user" to userJson(user, user.id))
        }
        call.response.header(HttpHeaders.Authorization, token)
        answer(reply)
    }
    post("refresh_token") {
        val token = store.locked {
            refresh(authenticate(call.request.headers[HttpHeaders.Authorization])?.first ?: throw Refused(401, "Invalid token"))
        }
        call.response.header(HttpHeaders.Authorization, token)
        answer(obj("token" to token))
    }
    delete("users/sign_out") {
        store.locked { val (user, jti) = authenticate(call.request.headers[HttpHeaders.Authorization]) ?: throw Refused(401, "Invalid token"); signOut(user, jti) }
        answer(ok("Signed out successfully."))
    }
    delete("delete_my_account") { store.locked { deleteAccount(me(this@delete)) }; answer(ok("Account deleted")) }
    post("users/password") { val user = json().inner("user"); store.locked { requestReset(user.str("email")) }; answer(ok("Reset code sent")) }
    post("verify_code") { val user = json().inner("user"); store.locked { verifyReset(user.str("email"), user.int("pin_num")) }; answer(ok("Code verified")) }
    put("users/password") {
        val user = json().inner("user")
        // Signed in (the personal details' password screen), the user's own password changes without a reset code.
        store.locked {
            val me = authenticate(call.request.headers[HttpHeaders.Authorization])?.first
            if (me != null && me.email.equals(user.str("email"), true)) changePassword(me, user.str("password")) else resetPassword(user.str("email"), user.str("password"))
        }
        answer(ok("Password updated"))
    }
    post("update_email/send_verification_code") {
        val user = json().inner("user"); store.locked { sendEmailChangeCode(me(this@post), user.str("email")) }; answer(ok("Verification code sent"))
    }
    put("update_email") {
        val user = json().inner("user")
        answer(store.locked { val me = me(this@put); changeEmail(me, user.str("email"), user.int("verification_code")); ok("Email updated", "user" to obj("email" to me.email)) })
    }
    post("create_push_notification_token") {
        val body = json().inner("push_notification")
        store.locked { me(this@post).pushTokens += body.str("token") ?: throw Refused(422, "Token can't be blank") }
        answer(ok("Token saved"))
    }
}

fun Route.profileRoutes(store: Store) {
    post("v2/create_profile") {
        val body = json().inner("user")
        answer(store.locked {
            val me = me(this@post)
            me.name = body.str("name")?.takeIf { it.isNotBlank() } ?: throw Refused(422, "Name can't be blank")
            me.pronoun = body.str("pronoun")
            me.dateOfBirth = body.str("date_of_birth") ?: throw Refused(422, "Date of birth can't be blank")
            // Under 18 the profile is kept but the account may not go on (the app opens its join-the-waitlist alert).
            if (isUnderAge(me)) throw Refused(401, "You must be 18 or older to join.")
            ok("Profile created", "user" to obj("id" to me.id, "name" to me.name),
                "user_profile" to obj("date_of_birth" to me.dateOfBirth, "user_id" to me.id, "pronoun" to me.pronoun))
        })
    }
    post("username_availability") {
        val body = json().inner("user")
        store.locked { checkUsername(authenticate(call.request.headers[HttpHeaders.Authorization])?.first, body.str("user_name")) }
        answer(ok("Username is available"))
    }
    put("set_username") { val body = json().inner("user"); store.locked { setUsername(me(this@put), body.str("username")) }; answer(ok("Username saved")) }
    post("community_guidelines_agreement") {
        val body = json().inner("user"); store.locked { me(this@post).guidelinesAccepted = body.bool("accepted") ?: false }; answer(ok("Saved"))
    }
    put("set_i_am") {
        val body = json().inner("user")
        answer(store.locked {
            val me = me(this@put)
            body.str("i_am")?.let { me.iAm = it }
            body.bool("show_i_am")?.let { me.showIAm = it }
            ok("Saved", "user_profile" to obj("user_id" to me.id, "i_am" to me.iAm, "show_i_am" to me.showIAm))
        })
    }
    post("set_join_alert") { val body = json().inner("alert"); store.locked { me(this@post).joinAlert = body.bool("join_alert") ?: false }; answer(ok("Saved")) }
    put("set_spoon_status") { val body = json().inner("user"); store.locked { me(this@put).zenlaTix = body.str("spoon_status") }; answer(ok("Saved")) }
    put("set_profile_picture") {
        val file = form().file("file", "user[profile_picture]", "profile_picture") ?: throw Refused(422, "File can't be blank")
        store.locked { me(this@put).imageUrl = upload(file.first, file.second).second }
        answer(ok("Profile picture saved"))
    }
    put("upload_profile_picture") {
        val form = form()
        val file = form.file("profile_picture", "file") ?: throw Refused(422, "File can't be blank")
        answer(store.locked {
            val me = me(this@put)
            val (id, url) = upload(file.first, file.second)
            me.imageUrl = url
            ok("Profile picture saved", "data" to bannerJson(Upload(id, url, template = form.fields["template"])))
        })
    }
    patch("delete_profile_picture") { store.locked { me(this@patch).imageUrl = null }; answer(ok("Profile picture removed", "data" to null)) }
    post("upload_banner") {
        val form = form()
        val file = form.file("image", "banner") ?: throw Refused(422, "Image can't be blank")
        answer(store.locked {
            val me = me(this@post)
            val (id, url) = upload(file.first, file.second)
            me.banner = Upload(id, url, template = form.fields["template"])
            ok("Banner saved", "data" to bannerJson(me.banner))
        })
    }
    delete("delete_banner") {
        val id = json().int("banner_id")
        store.locked { val me = me(this@delete); if (me.banner?.id != id) throw Refused(404, "Banner not found"); me.banner = null }
        answer(ok("Banner removed"))
    }
    patch("upload_profile_gallery") {
        val form = form()
        answer(store.locked {
            val order = form.fields["order"]?.toIntOrNull() ?: throw Refused(422, "Order can't be blank")
            val item = setGalleryItem(me(this@patch), order, form.fields["alternative_text"], form.fields["image_orientation"], form.file("image", "file", "profile_gallery"))
            ok("Saved", "data" to galleryJson(item))
        })
    }
    delete("delete_profile_gallery") {
        val id = json().int("image_id")
        store.locked { if (!me(this@delete).gallery.removeAll { it.id == id }) throw Refused(404, "Image not found") }
        answer(ok("Image removed"))
    }
    post("set_bio") {
        val body = json().inner("user")
        answer(store.locked { val me = me(this@post); me.bio = body.str("bio"); ok("Saved", "user_profile" to obj("bio" to me.bio)) })
    }
    post("update_profile") {
        val fields = form().fields
        answer(store.locked {
            val me = me(this@post)
            fields["nickname"]?.let { me.name = it.takeIf { it.isNotBlank() } ?: throw Refused(422, "Name can't be blank") }
            fields["bio"]?.let { me.bio = it }
            fields["pronoun"]?.let { me.pronoun = it }
            fields["date_of_birth"]?.let { me.dateOfBirth = it.takeIf { it.isNotBlank() } ?: throw Refused(422, "Date of birth can't be blank") }
            fields["city"]?.let { text -> me.cityText = text; me.cityId = cities.firstOrNull { it.city.equals(text.substringBefore(',').trim(), true) }?.id }
            ok("Profile updated", "user_profile" to obj("id" to me.id, "i_am" to me.iAm, "date_of_birth" to me.dateOfBirth, "pronoun" to me.pronoun),
                "user" to obj("id" to me.id, "name" to me.name))
        })
    }
    post("set_show_age") { val show = json().bool("show_age") ?: false; store.locked { me(this@post).showAge = show }; answer(ok("Saved", "data" to obj("show_age" to show))) }
    put("set_show_health") { val show = json().bool("show_health") ?: false; store.locked { me(this@put).showHealth = show }; answer(ok("Saved", "data" to obj("show_health" to show))) }
    put("set_show_support_needs") {
        val show = json().bool("show_support_needs") ?: false
        store.locked { me(this@put).showSupportNeeds = show }
        answer(ok("Saved", "data" to obj("show_support_needs" to show)))
    }
    post("notify_on_match") { val body = json().inner("user"); store.locked { me(this@post).notifyOnMatch = body.bool("notify_on_match") ?: false }; answer(ok("Saved")) }
    post("set_social") {
        val body = json()
        answer(store.locked {
            val me = me(this@post)
            val kind = body.str("social")?.lowercase() ?: throw Refused(422, "Social can't be blank")
            val name = body.str("username")
            if (name.isNullOrBlank()) me.socials.remove(kind) else me.socials[kind] = name
            ok("Saved", "social" to socialJson(me))
        })
    }
    get("search_city") {
        val q = call.request.queryParameters["search"].orEmpty()
        answer(store.locked { ok("OK", "results" to cities.filter { it.city.contains(q, true) }.map { obj("id" to it.id, "city" to it.city, "state_name" to it.state, "country" to it.country) }) })
    }
    post("set_location") {
        val id = json().int("id")
        answer(store.locked { val me = me(this@post); me.cityId = cities.firstOrNull { it.id == id }?.id ?: throw Refused(422, "Unknown city"); ok("Saved", "home_location" to homeJson(me)) })
    }
    get("interests") {
        val q = call.request.queryParameters["search"].orEmpty()
        answer(store.locked { ok("OK", "interest_list" to interests.filter { it.name.contains(q, true) }.map { interestJson(it) }) })
    }
    put("set_interest") {
        val ids = json().ints("interest_ids")
        answer(store.locked { val me = me(this@put); setTags(me.interests, interests, ids); ok("Saved", "interest_list" to me.interests.map { id -> interestJson(interests.first { it.id == id }) }) })
    }
    get("health_tags") {
        val q = call.request.queryParameters["search"].orEmpty()
        answer(store.locked { ok("OK", "data" to healthTags.filter { it.public && it.name.contains(q, true) }.map { tagJson(it, "health_tag_id") }) })
    }
    get("support_needs") {
        val q = call.request.queryParameters["search"].orEmpty()
        answer(store.locked { ok("OK", "data" to supportNeeds.filter { it.public && it.name.contains(q, true) }.map { tagJson(it, "support_need_id") }) })
    }
    post("create_health_tag") {
        val name = json().str("name")
        answer(store.locked {
            me(this@post)
            val tag = createTag(healthTags, name)
            ok("Created", "data" to obj("id" to tag.id, "name" to tag.name, "to_public" to tag.public, "status" to if (tag.public) "approved" else "pending",
                "created_at" to tag.createdAt, "updated_at" to tag.createdAt))
        })
    }
    post("set_health_tag") {
        val ids = json().ints("health_tag_ids")
        answer(store.locked { val me = me(this@post); setTags(me.healthTags, healthTags, ids); ok("Saved", "data" to me.healthTags.map { id -> tagJson(healthTags.first { it.id == id }, "health_tag_id") }) })
    }
    post("v2/set_support_need") {
        val ids = json().ints("support_need_ids")
        answer(store.locked { val me = me(this@post); setTags(me.supportNeeds, supportNeeds, ids); ok("Saved", "data" to me.supportNeeds.map { id -> tagJson(supportNeeds.first { it.id == id }, "support_need_id") }) })
    }
    get("ice_breaker_prompts") { answer(store.locked { ok("OK", "ice_breakers" to iceBreakers.map { obj("id" to it.first, "prompt" to it.second) }) }) }
    put("set_prompt") {
        val body = json()
        answer(store.locked { val me = me(this@put); setPrompt(me, body.int("ice_breaker_prompt_id"), body.str("prompt"), body.int("order")); ok("Saved", "ice_breaker_prompts" to me.prompts.map { promptJson(it) }) })
    }
    patch("remove_prompt") {
        val id = json().int("prompt_id")
        answer(store.locked { val me = me(this@patch); removePrompt(me, id); ok("Removed", "ice_breaker_prompts" to me.prompts.map { promptJson(it) }) })
    }
    get("view_profile/{id}") {
        val id = call.parameters["id"]?.toIntOrNull()
        answer(store.locked { val me = me(this@get); ok("OK", "user" to profileJson(user(id ?: throw Refused(404, "User not found")), me.id)) })
    }
    get("search_username/{username}") {
        val q = call.parameters["username"].orEmpty().removePrefix("@")
        answer(store.locked {
            val me = me(this@get)
            ok("OK", "results" to users.values.filter { it.username?.contains(q, true) == true && !isBlockedBetween(me.id, it.id) }.map { userJson(it, me.id) })
        })
    }
    get("notification_settings") { answer(store.locked { ok("OK", "notification_settings" to settingsJson(me(this@get))) }) }
    post("notification_settings/update") {
        val body = json().inner("notification_settings")
        answer(store.locked {
            val me = me(this@post)
            User.SETTING_KEYS.forEach { key -> body.bool(key)?.let { me.notificationSettings[key] = it } }
            ok("Saved", "notification_settings" to settingsJson(me))
        })
    }
}

fun Route.socialRoutes(store: Store) {
    get("friend/list") { answer(store.locked { val me = me(this@get); ok("OK", "result" to friendsOf(me.id).map { listUserJson(it, me.id) }) }) }
    get("friend/paginated_list") {
        val p = call.request.queryParameters["page"]?.toIntOrNull()
        answer(store.locked { val me = me(this@get); page(friendsOf(me.id).map { listUserJson(it, me.id) }, p, "results") })
    }
    get("friend/paginated_view/{view}") {
        val view = call.parameters["view"].orEmpty()
        val p = call.request.queryParameters["page"]?.toIntOrNull()
        answer(store.locked {
            val me = me(this@get)
            val list = view.toIntOrNull()?.let { id -> if (isBlockedBetween(me.id, id)) emptyList() else friendsOf(id) }
                ?: friendsOf(me.id).filter { u -> view.isBlank() || listOfNotNull(u.name, u.username).any { it.contains(view, true) } }
            page(list.map { listUserJson(it, me.id) }, p, "results")
        })
    }
    post("friend/request") { val id = json().findInt("user_id", "id"); store.locked { sendFriendRequest(me(this@post), id) }; answer(ok("Friend request sent")) }
    post("friend/cancel") { val id = json().findInt("user_id", "id"); store.locked { cancelFriendRequest(me(this@post), id) }; answer(ok("Friend request cancelled")) }
    post("friend/accept") { val id = json().findInt("user_id", "id"); store.locked { acceptFriendRequest(me(this@post), id) }; answer(ok("Friend request accepted")) }
    post("friend/reject") { val id = json().findInt("user_id", "id"); store.locked { rejectFriendRequest(me(this@post), id) }; answer(ok("Friend request rejected")) }
    post("friend/unfriend") { val id = json().findInt("user_id", "id"); store.locked { unfriend(me(this@post), id) }; answer(ok("Unfriended")) }
    get("contact_suggestion") {
        val limit = call.request.queryParameters["limit"]?.toIntOrNull() ?: 10
        answer(store.locked { ok("OK", "results" to suggestions(me(this@get), limit).map { obj("actor" to actorJson(it, it.id), "id" to "user-${it.id}", "verb" to "suggest") }) })
    }
    get("blocked_users") { answer(store.locked { val me = me(this@get); ok("OK", "blocked_users" to me.blocked.mapNotNull { users[it] }.map { listUserJson(it, me.id) }) }) }
    post("v2/block_user") {
        val id = json().int("blocked_user_id")
        answer(store.locked { val me = me(this@post); block(me, id); ok("User blocked", "blocked_users" to me.blocked.mapNotNull { users[it] }.map { listUserJson(it, me.id) }) })
    }
    post("v2/unblock_user") {
        val id = json().int("blocked_user_id")
        answer(store.locked { val me = me(this@post); unblock(me, id); ok("User unblocked", "blocked_users" to me.blocked.mapNotNull { users[it] }.map { listUserJson(it, me.id) }) })
    }
    post("v2/report_user") {
        val f = form().fields
        store.locked { val me = me(this@post); user(f["user_to_report"]?.toIntOrNull() ?: throw Refused(422, "User can't be blank")); reports += obj("by" to me.id, "kind" to "user", "target" to f["user_to_report"], "reason" to f["reason"]) }
        answer(ok("Report received"))
    }
    post("report_post") {
        val feed = json().inner("feed")
        store.locked { val me = me(this@post); post(feed.str("activity_id")); reports += obj("by" to me.id, "kind" to "post", "target" to feed.str("activity_id"), "reason" to feed.str("reason"), "text" to feed.str("text")) }
        answer(ok("Report received"))
    }
    post("report_comment") {
        val feed = json().inner("comment")
        store.locked { val me = me(this@post); reaction(feed.str("activity_id")); reports += obj("by" to me.id, "kind" to "comment", "target" to feed.str("activity_id"), "reason" to feed.str("reason"), "text" to feed.str("text")) }
        answer(ok("Report received"))
    }
    get("notifications/{state}") {
        val read = when (call.parameters["state"]) { "read" -> true; "unread" -> false; else -> throw Refused(404, "Not found") }
        val p = call.request.queryParameters["page"]?.toIntOrNull()
        answer(store.locked {
            val mine = notices.filter { it.userId == me(this@get).id && it.read == read }.reversed()
            JsonObject(page(mine.map { noticeJson(it) }, p, if (read) "read" else "unread") + obj("unread_ids" to mine.takeIf { !read }?.joinToString(",") { it.id.toString() }))
        })
    }
    post("notifications/mark_as_read") {
        val ids = json().inner("notification").str("unread_ids").orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }
        store.locked { markRead(me(this@post), ids) }
        answer(ok("Marked as read"))
    }
    post("v2/create_post") {
        val form = form()
        val f = form.fields
        answer(store.locked {
            val me = me(this@post)
            // The images sent with the post, each with its alt text and orientation, in their order
            @Suppress("UNCHECKED_CAST") val images = form.repeated["image"].orEmpty().map { part ->
                val (name, bytes) = part as Pair<String, ByteArray>
                upload(name, bytes).let { (id, url) -> Upload(id, url) }
            }
            val attachments = (f["post_attachments"].orEmpty().split(',').filter { it.isNotBlank() } + images.map { it.url }).joinToString(",")
            val post = createPost(me, f["post_id"], f["post_text"], attachments, f["post_privacy"], f["visibility_to"], f["country_id"])
            images.forEachIndexed { index, image ->
                image.altText = form.repeated["alternative_text"]?.getOrNull(index) as String?
                image.orientation = form.repeated["image_orientation"]?.getOrNull(index) as String?
            }
            post.images = images
            ok("Post created", "data" to activity(post, me.id))
        })
    }
    patch("v2/remove_post") { val f = form().fields; store.locked { removePost(me(this@patch), f["post_id"]) }; answer(ok("Post removed")) }
    post("v2/create_comment") {
        val f = form().fields
        answer(store.locked { ok("Comment created", "data" to reactionJson(comment(me(this@post), f["post_id"], f["comment"], false))) })
    }
    post("v2/create_comment_reply") {
        val f = form().fields
        answer(store.locked { ok("Reply created", "data" to reactionJson(comment(me(this@post), f["post_id"], f["comment"], true))) })
    }
    patch("v2/remove_comment") { val f = form().fields; store.locked { removeComment(me(this@patch), f["comment_id"]) }; answer(ok("Comment removed")) }
    patch("v2/remove_comment_reply") { val f = form().fields; store.locked { removeComment(me(this@patch), f["comment_id"]) }; answer(ok("Reply removed")) }
    post("v2/react") {
        val f = form().fields
        answer(store.locked {
            val me = me(this@post)
            val reaction = react(me, f["post_id"], f["reaction"])
            ok("Reaction added", "data" to obj("foreign_id" to post(reaction.activityId).foreignId, "user" to actorJson(me, me.id), "activity_id" to reaction.activityId))
        })
    }
    patch("v2/remove_reaction") { val f = form().fields; store.locked { unreact(me(this@patch), f["post_id"]) }; answer(ok("Reaction removed")) }
    get("v2/user_reactions") {
        val id = call.request.queryParameters["activity_id"]
        answer(store.locked {
            val me = me(this@get)
            val post = post(id)
            ok("OK", "data" to reactions.values.filter { it.activityId == post.id && it.kind != "comment" && !isBlockedBetween(me.id, it.userId) }.map { r ->
                val u = users[r.userId]
                obj("friend_status" to friendStatus(me.id, r.userId), "image_url" to u?.imageUrl, "name" to u?.name, "reaction" to r.kind, "user_id" to r.userId, "username" to u?.username)
            })
        })
    }
    get("v2/search") {
        val q = call.request.queryParameters["q"].orEmpty().trim()
        answer(store.locked {
            val me = me(this@get)
            val tag = q.removePrefix("#")
            val found = feed("global", "all", me, emptySet()).filter { it.text.contains(q, true) || it.hashTags.any { h -> h.equals(tag, true) } }
            ok("OK", "data" to obj(
                "posts" to found.map { activity(it, me.id) },
                "users" to users.values.filter { u -> u.id != me.id && !isBlockedBetween(me.id, u.id) && listOfNotNull(u.name, u.username).any { it.contains(q, true) } }
                    .map { obj("id" to it.id, "image_url" to it.imageUrl, "name" to it.name, "username" to it.username) },
                "tags" to posts.values.flatMap { it.hashTags }.filter { it.contains(tag, true) }.groupingBy { it.lowercase() }.eachCount()
                    .map { obj("name" to it.key, "count" to it.value.toString()) },
            ))
        })
    }
}

/** Stream's feeds API, from the same store: enriched feeds, activities by id, and comments. */
fun Route.feedRoutes(store: Store) {
    get("api/v1.0/enrich/feed/{group}/{id}") {
        // Stream's feeds API needs an api_key query parameter on each request, but this stub never
        // reads it. A request gets through whenever the store accepts its Authorization header.
        val q = call.request.queryParameters
        val group = call.parameters["group"].orEmpty()
        val id = call.parameters["id"].orEmpty()
        val discard = q["discard_actors"].orEmpty().split(',').mapNotNull { it.substringAfterLast(':').trim().toIntOrNull() }.toSet()
        val limit = q["limit"]?.toIntOrNull() ?: 25
        answer(store.locked {
            val me = me(this@get)
            var list = feed(group, id, me, discard)
            q["id_lt"]?.takeIf { it.isNotBlank() }?.let { lt -> list.indexOfFirst { it.id == lt }.takeIf { it >= 0 }?.let { list = list.drop(it + 1) } }
            list = list.drop(q["offset"]?.toIntOrNull() ?: 0)
            val shown = list.take(limit)
            // Stream reports how long the request took in "duration"; this stub always sends the
            // fixed "0ms", here and in the activities lookup below.
            obj("duration" to "0ms", "next" to if (list.size > limit) "/api/v1.0/enrich/feed/$group/$id/?id_lt=${shown.last().id}&limit=$limit" else "",
                "results" to shown.map { activity(it, me.id) })
        })
    }
    get("api/v1.0/enrich/activities/") {
        val ids = call.request.queryParameters["ids"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        answer(store.locked {
            val me = me(this@get)
            obj("duration" to "0ms", "next" to "", "results" to ids.mapNotNull { id -> posts[id] ?: posts.values.firstOrNull { it.foreignId == id } }
                .filter { !isBlockedBetween(me.id, it.actor) }.map { activity(it, me.id) })
        })
    }
    get("api/v1.0/reaction/activity_id/{id}/comment") {
        val id = call.parameters["id"]
        val q = call.request.queryParameters
        val limit = q["limit"]?.toIntOrNull() ?: 25
        answer(store.locked {
            val me = me(this@get)
            val post = post(id)
            var list = reactions.values.filter { it.activityId == post.id && it.kind == "comment" && it.parent == null && !isBlockedBetween(me.id, it.userId) }.reversed()
            q["id_gt"]?.takeIf { it.isNotBlank() }?.let { gt -> list.indexOfFirst { it.id == gt }.takeIf { it >= 0 }?.let { list = list.drop(it + 1) } }
            obj("next" to if (list.size > limit) list[limit - 1].id else "", "results" to list.take(limit).map { reactionJson(it) })
        })
    }
}
