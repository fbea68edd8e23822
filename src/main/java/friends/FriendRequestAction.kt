/*
 * The two answers a friend-request notification offers: accept or decline.
 */
package friends

/** What a friend-request notification's buttons do with the request: accept it or decline it. */
enum class FriendRequestAction {
    ACCEPT,
    DECLINE,
}
