// Stand-in for the Stream chat SDK's composer suggestion queries, as the app's merged callbacks call
// them with the caller's continuation (the compiled form of their suspend calls): the commands
// starting with the query, and the members handed in.
package app.shared.util

import app.command.data.CommandQuery
import app.command.data.CommandRepository
import app.member.data.MemberRepository
import kotlin.coroutines.Continuation

fun CommandRepository.collectAndEmit(query: CommandQuery, continuation: Continuation<Any?>): Any? =
    commands.filter { it.startsWith(query.text) }

fun MemberRepository.collectMembersAndEmit(members: List<Any?>, continuation: Continuation<Any?>): Any? = members
