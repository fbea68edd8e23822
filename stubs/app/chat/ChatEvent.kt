// Stand-in for the Stream chat SDK's ChatEvent (an event the chat connection delivers), under the
// name app/remote/api's SetupLambda casts to; nothing reads its members.
package app.chat

/**
 * Unlike the SDK's sealed ChatEvent, which carries a type and a creation time, this stub declares
 * no members.
 */
abstract class ChatEvent
