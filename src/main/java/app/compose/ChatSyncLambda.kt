/*
 * Runs one of several suspended jobs selected by caseId, using the three untyped fields as its
 * inputs. The fields change role per case, so receiver, payload and extra are cast to the types
 * each branch expects, and a mismatched case fails at the cast. Cases 0 and 3 start a restartable
 * drag, cases 1, 2, 4, 5 and 6 hand DAO tasks to database helpers, and any other caseId registers
 * a push device through the API.
 */
package app.compose

import app.call.withResultCallback
import app.channel.ChannelDaoImpl
import app.channel.ChannelRepository
import app.channel.DaoDateTask
import app.channel.DaoListTask
import app.client.ChatApiClient
import app.client.DeviceCallback
import app.gestures.restartableSwipe
import app.material.SwipeDragBlock
import app.material.SwipeDragInputs
import app.material.SwipeDragState
import app.message.MessageDaoImpl
import app.message.MessageDaoTask
import app.message.MessageRepository
import app.message.ReplyDaoImpl
import app.push.DeviceRegistration
import app.push.PushDeviceUpdater
import app.restart.restartable
import app.result.ApiResult
import app.result.SuccessResult
import app.room.runInTransaction
import app.roomwork.runDatabaseWork
import app.tasks.DaoListInsertTask
import app.user.UserDaoImpl
import app.user.UserRepository
import io.getstream.chat.android.models.Device
import java.util.Date

class ChatSyncLambda(
    val receiver: Any?,
    val payload: Any?,
    val extra: Any?,
    val caseId: Int,
) : suspend () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        when (caseId) {
            0 -> {
                // The drag target is set from payload before the restartable loop starts, so the
                // block sees the new target; extra is the drag block's four-argument function.
                val sync = receiver as AnchoredDragState
                sync.setDragTarget(payload)
                val syncFlow = AnchoredDragInputs(sync, 1)
                val chatFlow = AnchoredDragBlock(extra as Function4<Any?, Any?, Any?, Any?, Any?>, sync, null)
                restartable(syncFlow, chatFlow)
            }
            1 -> {
                val insertCase = receiver as ChannelRepository
                val logger = insertCase.logger
                val validator = logger.validator
                val tag = logger.tag
                val input = payload as List<*>
                // extra is only read inside the log message, so it is cast only when logging is
                // enabled; for 3 inputs and 5 cached entries the line reads "inserting 3 entities
                // on DB, updated 5 on cache".
                if (validator.isLoggable(1, tag)) {
                    logger.delegate.log(1, tag, "[insertChannels] inserting ${input.size} entities on DB, updated ${(extra as List<*>).size} on cache", null)
                }
                // An empty list still logs but opens no transaction.
                if (input.isNotEmpty()) {
                    val dao = insertCase.channelDao as ChannelDaoImpl
                    runInTransaction(dao.database, DaoListTask(dao, 0, input))
                }
            }
            2 -> {
                val dao = (receiver as ChannelRepository).channelDao as ChannelDaoImpl
                // This task receives extra before payload with 0 last, while case 4 passes payload
                // before extra with 1 last.
                runInTransaction(dao.database, DaoDateTask(dao, extra as Date, payload as String, 0))
            }
            3 -> {
                val sync = receiver as SwipeDragState
                sync.setDragTarget(payload)
                val syncFlow = SwipeDragInputs(sync, 1)
                val chatFlow = SwipeDragBlock(extra as Function4<Any?, Any?, Any?, Any?, Any?>, sync, null)
                restartableSwipe(syncFlow, chatFlow)
            }
            4 -> {
                val updateCase = receiver as MessageRepository
                val dao = updateCase.messageDao as MessageDaoImpl
                runInTransaction(dao.database, DaoDateTask(dao, payload as String, extra as Date, 1))
            }
            5 -> {
                // In this case extra holds the repository and receiver the hidden list; reply rows
                // go in before message rows, and each list is skipped when empty.
                val updateCase = extra as MessageRepository
                val hidden = receiver as List<*>
                if (hidden.isNotEmpty()) {
                    val replyDao = updateCase.replyDao as ReplyDaoImpl
                    // Unlike the other cases, this uses runDatabaseWork rather than
                    // runInTransaction, once per list, so the two writes are separate calls.
                    runDatabaseWork(replyDao.database, DaoListInsertTask(replyDao, 16, hidden))
                }
                val channels = payload as List<*>
                if (channels.isNotEmpty()) {
                    val messageDao = updateCase.messageDao as MessageDaoImpl
                    runDatabaseWork(messageDao.database, MessageDaoTask(messageDao, channels, 1))
                }
            }
            6 -> {
                val insertCase = receiver as UserRepository
                val logger = insertCase.logger
                val validator = logger.validator
                val tag = logger.tag
                val input = payload as List<*>
                if (validator.isLoggable(1, tag)) {
                    // extra is cast as a Collection here, not a List, and as in the channel case
                    // only when the message is logged.
                    logger.delegate.log(1, tag, "[insertUsers] inserting ${input.size} entities on DB, updated ${(extra as Collection<*>).size} on cache", null)
                }
                if (input.isNotEmpty()) {
                    val dao = insertCase.userDao as UserDaoImpl
                    runInTransaction(dao.database, DaoListTask(dao, 12, input))
                }
            }
            else -> {
                val device = payload as Device
                val updater = receiver as PushDeviceUpdater
                run {
                    val logger = updater.logger
                    val validator = logger.validator
                    val tag = logger.tag
                    if (validator.isLoggable(2, tag)) {
                        logger.delegate.log(2, tag, "[updateDeviceIfNecessary] device: $device", null)
                    }
                }
                // The stored device is removed before the request whatever its outcome, and the
                // boolean result is only logged.
                val removed: Boolean = updater.removeStoredDevice()
                run {
                    val logger = updater.logger
                    val validator = logger.validator
                    val tag = logger.tag
                    if (validator.isLoggable(1, tag)) {
                        logger.delegate.log(1, tag, "[updateDeviceIfNecessary] removed: $removed", null)
                    }
                }
                val client = ChatApiClient.instance()
                // The addDevice call is wrapped with a DeviceCallback in the client's user scope
                // and then awaited, so this job suspends until the API answers.
                val call = withResultCallback(client.api.addDevice(device), client.userScope, DeviceCallback(device, 0))
                val result = call.await() as ApiResult
                // Only a SuccessResult stores extra as the DeviceRegistration; any other result
                // leaves nothing stored and logs the error message, which reads null when
                // errorOrNull gives none.
                if (result is SuccessResult) {
                    updater.storeDevice(extra as DeviceRegistration)
                    val key = device.pushProvider.key
                    val logger = updater.logger
                    val validator = logger.validator
                    val tag = logger.tag
                    // The early returns only skip the final log, since nothing follows in either
                    // branch.
                    if (!validator.isLoggable(3, tag)) return
                    logger.delegate.log(3, tag, "[updateDeviceIfNecessary] device registered with token($key): ${device.token}", null)
                } else {
                    val logger = updater.logger
                    val validator = logger.validator
                    val tag = logger.tag
                    if (!validator.isLoggable(5, tag)) return
                    val error = result.errorOrNull()
                    logger.delegate.log(5, tag, "[updateDeviceIfNecessary] failed registering device ${error?.message}", null)
                }
            }
        }
    }
}
