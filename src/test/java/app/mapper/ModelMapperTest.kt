/*
 * Checks that ModelMapper's extension functions turn decoded server replies into the app's page
 * models: a feed page, comment trees and a notification page. Each test decodes a literal JSON
 * reply, calls the mapping inside with(ModelMapper), and asserts on the result. The mapping
 * functions need ModelMapper as a receiver, which is why every call is wrapped that way. The
 * comment test also reads ModelMapper.pendingComments, which is state on the shared object and
 * must be empty once all roots are mapped.
 */
package app.mapper

import app.feed2.GetCommentsResponse
import app.feed2.GetFeedResponse
import app.notifications.NotificationApiResponse
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The reply mappings with rules of their own, fed the JSON the server sends. */
class ModelMapperTest {
    /**
     * ignoreUnknownKeys lets the fixtures carry keys the reply classes may not declare; without it
     * any such key would make decoding throw.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun aFeedPageSplitsCommentCountsFromReactionsAndKeepsUnreadablePostsAsNulls() {
        // The second result gives actor as a bare string instead of an object, which is the shape
        // the mapper must keep as a null entry instead of dropping.
        val reply = json.decodeFromString(GetFeedResponse.serializer(), """
            {"next": "page-2", "results": [
              {"actor": {"created_at": "2026-01-02", "id": "7",
                         "data": {"sp_name": "Sam", "sp_username": "sam", "user_id": 7}},
               "id": "post-1", "text": "hello", "hash_tags": ["calm"],
               "reaction_counts": {"like": 3, "love": 0, "comment": 2},
               "latest_reactions": {
                 "like": [{"id": "r1", "user": {"id": "8", "data": {"sp_username": "ana", "user_id": 8}}}],
                 "comment": [{"id": "c1", "user": {"id": "9", "data": {"user_id": 9}}}]},
               "own_reactions": {"like": [{"id": "r2", "user": {"id": "7"}}]}},
              {"actor": "SU:9", "id": "post-2"}
            ]}
        """)

        val page = with(ModelMapper) { reply.toTagList() }

        assertEquals("page-2", page.next)
        // Two results in, two out: the unreadable post keeps its position, so indexes still match
        // the reply.
        assertEquals(2, page.results.size)
        assertNull(page.results[1])
        val post = page.results[0]!!
        assertEquals("2026-01-02", post.actor.createdAt)
        assertEquals("Sam", post.actor.userData.spName)
        // reaction_counts {like 3, love 0, comment 2} becomes {like 3}: the comment count moves to
        // commentsCount and the zero count is left out.
        assertEquals(mapOf("like" to 3), post.reactionCounts)
        assertEquals(2, post.commentsCount)
        // The comment entries in latest_reactions are kept out of reactions, leaving only the
        // "like" key.
        assertEquals(setOf("like"), post.reactions!!.keys)
        assertEquals("ana", post.reactions!!["like"]!!.single()!!.actor!!.userData.spUsername)
        // an own reaction whose user has no data keeps its place as a null
        assertEquals(listOf(null), post.ownReactions!!["like"])
        // A default reply with no next page maps next to an empty string, not null.
        assertEquals("", with(ModelMapper) { GetFeedResponse().toTagList() }.next)
    }

    @Test
    fun aRootCommentGathersItsRepliesOldestFirstAndDropsChildrenWithoutAUser() {
        // Root c1 lists its comment children newest first and has two likes, one (l2) without a
        // user; root c4 has no children at all.
        val reply = json.decodeFromString(GetCommentsResponse.serializer(), """
            {"results": [
              {"id": "c1", "parent": "", "user": {"id": "7", "data": {"user_id": 7}},
               "latest_children": {
                 "comment": [
                   {"id": "c3", "parent": "c1", "created_at": "2026-01-02T10:05:00",
                    "user": {"id": "8", "data": {"user_id": 8}}},
                   {"id": "c2", "parent": "c1", "created_at": "2026-01-02T10:01:00",
                    "user": {"id": "9", "data": {"user_id": 9}}}],
                 "like": [
                   {"id": "l1", "parent": "c1", "user": {"id": "8", "data": {"user_id": 8}}},
                   {"id": "l2", "parent": "c1"}]}},
              {"id": "c4", "parent": "", "user": {"id": "9", "data": {"user_id": 9}}}
            ]}
        """)

        // loadChildren = true is what makes toNode read latest_children and attach them to each
        // root.
        val comments = reply.results!!.map { with(ModelMapper) { it!!.toNode(loadChildren = true) } }

        // c3 at 10:05 and c2 at 10:01 come back as c2 then c3, so replies are ordered by
        // created_at ascending.
        assertEquals(listOf("c2", "c3"), comments[0]!!.replyComments!!.map { it.reactionId })
        // l2 has no user and is dropped, so only l1 remains under "like".
        assertEquals(listOf("l1"), comments[0]!!.reactionCount!!["like"]!!.map { it.reactionId })
        // the first root's replies do not spill into the next root
        assertTrue(comments[1]!!.replyComments!!.isEmpty())
        // The pending buffer lives on the shared object, so it has to be drained before the next
        // mapping call reads it.
        assertTrue(ModelMapper.pendingComments.isEmpty())
    }

    @Test
    fun aNotificationPageKeepsBothListsAndTheActivityOfEachNotification() {
        // One unread notice carries a nested response._json activity; one read notice has only id,
        // user and flag; meta gives the paging.
        val reply = json.decodeFromString(NotificationApiResponse.serializer(), """
            {"code": 200, "success": true, "unread_ids": "5",
             "unread": [{"id": 5, "user_id": 7, "message_header": "Ana reacted", "read": false,
                         "action_by": 8, "friend_status": "friends",
                         "response": {"_json": [{"type": "reaction", "app_id": 12,
                           "generic": {"activity_id": "post-1", "kind": "like", "user_id": "8"}}]}}],
             "read": [{"id": 4, "user_id": 7, "read": true}],
             "meta": {"current_page": 1, "total_pages": 3}}
        """)

        val page = with(ModelMapper) { reply.toEventSet() }

        val unread = page.unreadNotifications.single()
        assertEquals("Ana reacted", unread.messageHeader)
        assertEquals(8, unread.actionBy)
        assertEquals("friends", unread.friendStatus)
        // The "_json" array under response surfaces as response.json, and app_id comes out as a
        // Long (12L).
        val item = unread.response!!.json.single()
        assertEquals(12L, item.appId)
        assertEquals("post-1", item.generic!!.activityId)
        assertEquals("like", item.generic!!.kind)
        // Read notices map into their own list, separate from the unread ones.
        assertEquals(listOf(4), page.readNotifications.map { it.id })
        // unread_ids stays the string the server sent.
        assertEquals("5", page.unreadIds)
        assertEquals(3, page.metaInfo!!.totalPages)
    }
}
