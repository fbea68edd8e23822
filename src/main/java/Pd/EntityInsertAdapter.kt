/*
 * Builds a single upsert statement for one of seven chat tables and fills its parameters from a
 * matching entity. The integer entityTable picks both the SQL text that b returns and the branch
 * that d uses. In d, plain strings and numbers are written directly and booleans become 1L or 0L.
 * Dates pass through DateConverters.dateToTimestamp, and lists, maps and nested objects become
 * JSON strings through converters held by the DAO object stored in value. The entityTable given at
 * construction must agree with the DAO type in value and with the entity type later handed to d,
 * or the casts in d fail at runtime.
 */
package Pd

import G2.FilterMapping
import Nd.ConverterSyncStatus
import Nd.DateConverters
import Sd.ChannelConfigEntity
import Vd.PollEntity
import Vd.PollRepository
import Wd.ChannelQueryEntity
import Wd.ChannelQueryRepository
import Xd.ReactionEntity
import Xd.ReactionRepository
import Yd.SyncStateEntity
import Yd.SyncStateRepository
import Zd.UserEntity
import app.chat3.UserRepository

import s2.S_2
import s2.q_2
import y2.n_2

/**
 * Insert adapter shared by several DAOs: [entityTable] selects the target table and
 * [value] is the DAO that owns the type converters.
 */
public class EntityInsertAdapter(
    val `value`: Any,
    db: S_2,
    val entityTable: Int,
) : q_2(db) {
  /**
   * Returns the SQL text for the table chosen by entityTable. The number of ? placeholders always
   * equals the number of listed columns: 25, 20, 15, 4, 12, 5 and 13 for cases 0 to 5 and else. d
   * must write exactly those indexes in that order.
   */
  override fun b(): String {
    val _result: String = when (this.entityTable) {
      // INSERT OR REPLACE follows SQLite semantics: a new row that clashes with an existing row on
      // a unique or primary key deletes the old row and inserts the new one, so writing the same
      // entity twice leaves one row.
      0 -> "INSERT OR REPLACE INTO `stream_chat_channel_state` (`type`,`channelId`,`name`,`image`,`cooldown`,`createdByUserId`,`frozen`,`hidden`,`hideMessagesBefore`,`members`,`memberCount`,`watcherIds`,`watcherCount`,`reads`,`lastMessageAt`,`lastMessageId`,`createdAt`,`updatedAt`,`deletedAt`,`extraData`,`syncStatus`,`team`,`ownCapabilities`,`membership`,`cid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
      1 -> "INSERT OR REPLACE INTO `stream_chat_channel_config` (`channelType`,`createdAt`,`updatedAt`,`name`,`isTypingEvents`,`isReadEvents`,`isConnectEvents`,`isSearch`,`isReactionsEnabled`,`isThreadEnabled`,`isMutes`,`uploadsEnabled`,`urlEnrichmentEnabled`,`customEventsEnabled`,`pushNotificationsEnabled`,`messageRetention`,`maxMessageLength`,`automod`,`automodBehavior`,`blocklistBehavior`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
      2 -> "INSERT OR REPLACE INTO `stream_chat_poll` (`id`,`name`,`description`,`options`,`votingVisibility`,`enforceUniqueVote`,`maxVotesAllowed`,`allowUserSuggestedOptions`,`allowAnswers`,`voteCountsByOption`,`votes`,`ownVotes`,`createdAt`,`updatedAt`,`closed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
      // This is the shortest form, with four columns. A query entity therefore uses indexes 1 to 4
      // in d, and filter, querySort and cids are stored as JSON text.
      3 -> "INSERT OR REPLACE INTO `stream_channel_query` (`id`,`filter`,`querySort`,`cids`) VALUES (?,?,?,?)"
      // Here id is listed last, not first, so the reaction branch in d writes id at index 12 after
      // every other field.
      4 -> "INSERT OR REPLACE INTO `stream_chat_reaction` (`messageId`,`userId`,`type`,`score`,`createdAt`,`createdLocallyAt`,`updatedAt`,`deletedAt`,`enforceUnique`,`extraData`,`syncStatus`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
      // The sync state row is keyed by user: userId comes first and the remaining four columns
      // hold the channel list and the sync timestamps.
      5 -> "INSERT OR REPLACE INTO `stream_sync_state` (`userId`,`activeChannelIds`,`lastSyncedAt`,`rawLastSyncedAt`,`markedAllReadAt`) VALUES (?,?,?,?,?)"
      else -> "INSERT OR REPLACE INTO `stream_chat_user` (`id`,`originalId`,`name`,`image`,`role`,`createdAt`,`updatedAt`,`lastActive`,`invisible`,`privacySettings`,`banned`,`mutes`,`extraData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }
    return _result
  }

  /**
   * Inside this method the parameter `value` is the entity row, while `this.value` is the DAO
   * object passed to the constructor; the two must not be swapped. Every nullable field follows
   * one pattern: null goes to H with only the index, and a non-null value goes to s or P. s takes
   * (index, value) but P takes (value, index), so watch the argument order when adding a column.
   */
  override fun d(statement: n_2, `value`: Any?) {
    // The branch chosen here must match the one chosen in b. If an entity of another type arrives,
    // the `as` cast below throws ClassCastException before anything is written.
    when (this.entityTable) {
      0 -> {
        val _tmpEntity: ChannelStateEntity = `value` as ChannelStateEntity
        // The DAO supplies the JSON converters for members, watcherIds, reads, ownCapabilities and
        // membership; the cast fails unless this adapter was built with a ChannelRepository.
        val  daoImpl: ChannelRepository = this.`value` as ChannelRepository
        if (_tmpEntity.type == null) {
          statement.H(1)
        } else {
          statement.s(1, _tmpEntity.type)
        }
        if (_tmpEntity.channelId == null) {
          statement.H(2)
        } else {
          statement.s(2, _tmpEntity.channelId)
        }
        if (_tmpEntity.name == null) {
          statement.H(3)
        } else {
          statement.s(3, _tmpEntity.name)
        }
        if (_tmpEntity.image == null) {
          statement.H(4)
        } else {
          statement.s(4, _tmpEntity.image)
        }
        // cooldown is a non-null number, so it is always written through P with no H branch.
        statement.P(_tmpEntity.cooldown.toLong(), 5)
        if (_tmpEntity.createdByUserId == null) {
          statement.H(6)
        } else {
          statement.s(6, _tmpEntity.createdByUserId)
        }
        // A boolean column stores 1L for true and 0L for false.
        statement.P((if (_tmpEntity.frozen) 1L else 0L), 7)
        // hidden is a nullable Boolean, so it has three states. For example, true gives _tmp = 1,
        // which is written as P(1L, 8); false gives P(0L, 8); null skips the conversion and goes
        // to H(8).
        val _tmp: Int?
        val _tmpHidden: Boolean? = _tmpEntity.hidden
        _tmp = if (_tmpHidden == null) {
          null
        } else {
          (if (_tmpHidden) 1 else 0)
        }
        if (_tmp == null) {
          statement.H(8)
        } else {
          statement.P(_tmp.toLong(), 8)
        }
        // If dateToTimestamp returns null, for example when hideMessagesBefore is absent, the date
        // takes the H path. Otherwise the Long it returns is written.
        val _tmp_1: Long?
        _tmp_1 = DateConverters.dateToTimestamp(_tmpEntity.hideMessagesBefore)
        if (_tmp_1 == null) {
          statement.H(9)
        } else {
          statement.P(_tmp_1, 9)
        }
        // The members collection is passed to the converter without a null check, so the
        // converter's return value alone decides between H and s.
        val _tmp_2: String? = daoImpl.channelConverter.memberAdapter.toJson(_tmpEntity.members)
        if (_tmp_2 == null) {
          statement.H(10)
        } else {
          statement.s(10, _tmp_2)
        }
        statement.P(_tmpEntity.memberCount.toLong(), 11)
        val _tmp_3: String? = daoImpl.userConverter.adapter.toJson(_tmpEntity.watcherIds)
        if (_tmp_3 == null) {
          statement.H(12)
        } else {
          statement.s(12, _tmp_3)
        }
        statement.P(_tmpEntity.watcherCount.toLong(), 13)
        val _tmp_4: String? = daoImpl.channelConverter.readAdapter.toJson(_tmpEntity.reads)
        if (_tmp_4 == null) {
          statement.H(14)
        } else {
          statement.s(14, _tmp_4)
        }
        val _tmp_5: Long?
        _tmp_5 = DateConverters.dateToTimestamp(_tmpEntity.lastMessageAt)
        if (_tmp_5 == null) {
          statement.H(15)
        } else {
          statement.P(_tmp_5, 15)
        }
        if (_tmpEntity.lastMessageId == null) {
          statement.H(16)
        } else {
          statement.s(16, _tmpEntity.lastMessageId)
        }
        val _tmp_6: Long?
        _tmp_6 = DateConverters.dateToTimestamp(_tmpEntity.createdAt)
        if (_tmp_6 == null) {
          statement.H(17)
        } else {
          statement.P(_tmp_6, 17)
        }
        val _tmp_7: Long?
        _tmp_7 = DateConverters.dateToTimestamp(_tmpEntity.updatedAt)
        if (_tmp_7 == null) {
          statement.H(18)
        } else {
          statement.P(_tmp_7, 18)
        }
        val _tmp_8: Long?
        _tmp_8 = DateConverters.dateToTimestamp(_tmpEntity.deletedAt)
        if (_tmp_8 == null) {
          statement.H(19)
        } else {
          statement.P(_tmp_8, 19)
        }
        // extraData goes through mapToString instead of a JSON adapter and is handled the same way
        // as the other converted values.
        val _tmp_9: String? = daoImpl.extraDataConverter.mapToString(_tmpEntity.extraData)
        if (_tmp_9 == null) {
          statement.H(20)
        } else {
          statement.s(20, _tmp_9)
        }
        // syncStatus is mapped to an Int by ConverterSyncStatus and then widened to Long. It has
        // no null branch, so index 21 is always written through P.
        statement.P(ConverterSyncStatus.syncStatusToInt(_tmpEntity.syncStatus).toLong(), 21)
        if (_tmpEntity.team == null) {
          statement.H(22)
        } else {
          statement.s(22, _tmpEntity.team)
        }
        val _tmp_10: String? = daoImpl.capabilityConverter.adapter.toJson(_tmpEntity.ownCapabilities)
        if (_tmp_10 == null) {
          statement.H(23)
        } else {
          statement.s(23, _tmp_10)
        }
        val _tmp_11: String? = daoImpl.membershipConverter.adapter.toJson(_tmpEntity.membership)
        if (_tmp_11 == null) {
          statement.H(24)
        } else {
          statement.s(24, _tmp_11)
        }
        // cid is the last column in the SQL list and is therefore written last, at index 25.
        if (_tmpEntity.cid == null) {
          statement.H(25)
        } else {
          statement.s(25, _tmpEntity.cid)
        }
      }
      // The channel config branch is the only one that never reads this.value, so it needs no DAO
      // cast and uses no converters.
      1 -> {
        val _tmpEntity_1: ChannelConfigEntity = `value` as ChannelConfigEntity
        if (_tmpEntity_1.channelType == null) {
          statement.H(1)
        } else {
          statement.s(1, _tmpEntity_1.channelType)
        }
        val _tmp_12: Long?
        _tmp_12 = DateConverters.dateToTimestamp(_tmpEntity_1.createdAt)
        if (_tmp_12 == null) {
          statement.H(2)
        } else {
          statement.P(_tmp_12, 2)
        }
        val _tmp_13: Long?
        _tmp_13 = DateConverters.dateToTimestamp(_tmpEntity_1.updatedAt)
        if (_tmp_13 == null) {
          statement.H(3)
        } else {
          statement.P(_tmp_13, 3)
        }
        if (_tmpEntity_1.name == null) {
          statement.H(4)
        } else {
          statement.s(4, _tmpEntity_1.name)
        }
        // Indexes 5 to 15 are eleven non-null flags in a row, each stored as 1L or 0L.
        statement.P((if (_tmpEntity_1.isTypingEvents) 1L else 0L), 5)
        statement.P((if (_tmpEntity_1.isReadEvents) 1L else 0L), 6)
        statement.P((if (_tmpEntity_1.isConnectEvents) 1L else 0L), 7)
        statement.P((if (_tmpEntity_1.isSearch) 1L else 0L), 8)
        statement.P((if (_tmpEntity_1.isReactionsEnabled) 1L else 0L), 9)
        statement.P((if (_tmpEntity_1.isThreadEnabled) 1L else 0L), 10)
        statement.P((if (_tmpEntity_1.isMutes) 1L else 0L), 11)
        statement.P((if (_tmpEntity_1.uploadsEnabled) 1L else 0L), 12)
        statement.P((if (_tmpEntity_1.urlEnrichmentEnabled) 1L else 0L), 13)
        statement.P((if (_tmpEntity_1.customEventsEnabled) 1L else 0L), 14)
        statement.P((if (_tmpEntity_1.pushNotificationsEnabled) 1L else 0L), 15)
        if (_tmpEntity_1.messageRetention == null) {
          statement.H(16)
        } else {
          statement.s(16, _tmpEntity_1.messageRetention)
        }
        // maxMessageLength is written as a number through P and has no null branch.
        statement.P(_tmpEntity_1.maxMessageLength.toLong(), 17)
        if (_tmpEntity_1.automod == null) {
          statement.H(18)
        } else {
          statement.s(18, _tmpEntity_1.automod)
        }
        if (_tmpEntity_1.automodBehavior == null) {
          statement.H(19)
        } else {
          statement.s(19, _tmpEntity_1.automodBehavior)
        }
        if (_tmpEntity_1.blocklistBehavior == null) {
          statement.H(20)
        } else {
          statement.s(20, _tmpEntity_1.blocklistBehavior)
        }
      }
      2 -> {
        val _tmpEntity_2: PollEntity = `value` as PollEntity
        if (_tmpEntity_2.id == null) {
          statement.H(1)
        } else {
          statement.s(1, _tmpEntity_2.id)
        }
        if (_tmpEntity_2.name == null) {
          statement.H(2)
        } else {
          statement.s(2, _tmpEntity_2.name)
        }
        if (_tmpEntity_2.description == null) {
          statement.H(3)
        } else {
          statement.s(3, _tmpEntity_2.description)
        }
        // The DAO is cast only after the first three string columns are written. A wrong DAO type
        // therefore fails partway through binding.
        val daoImpl_1: PollRepository = this.`value` as PollRepository
        // options is checked for null before the converter is called, so a null list never reaches
        // the adapter and goes straight to H(4).
        val _tmpJsonString: String? = if (_tmpEntity_2.options != null) daoImpl_1.optionConverter.adapter.toJson(_tmpEntity_2.options) else null
        if (_tmpJsonString == null) {
          statement.H(4)
        } else {
          statement.s(4, _tmpJsonString)
        }
        if (_tmpEntity_2.votingVisibility == null) {
          statement.H(5)
        } else {
          statement.s(5, _tmpEntity_2.votingVisibility)
        }
        statement.P((if (_tmpEntity_2.enforceUniqueVote) 1L else 0L), 6)
        statement.P(_tmpEntity_2.maxVotesAllowed.toLong(), 7)
        statement.P((if (_tmpEntity_2.allowUserSuggestedOptions) 1L else 0L), 8)
        statement.P((if (_tmpEntity_2.allowAnswers) 1L else 0L), 9)
        // voteCountsByOption has no null check before toJson, unlike options, votes and ownVotes,
        // so a null here reaches the adapter.
        val _tmp_14: String? = daoImpl_1.voteCountConverter.adapter.toJson(_tmpEntity_2.voteCountsByOption)
        if (_tmp_14 == null) {
          statement.H(10)
        } else {
          statement.s(10, _tmp_14)
        }
        // votes and ownVotes share the same voteConverter adapter but fill separate columns, 11
        // and 12.
        val _tmpJsonString_1: String? = if (_tmpEntity_2.votes != null) daoImpl_1.voteConverter.adapter.toJson(_tmpEntity_2.votes) else null
        if (_tmpJsonString_1 == null) {
          statement.H(11)
        } else {
          statement.s(11, _tmpJsonString_1)
        }
        val _tmpJsonString_2: String? = if (_tmpEntity_2.ownVotes != null) daoImpl_1.voteConverter.adapter.toJson(_tmpEntity_2.ownVotes) else null
        if (_tmpJsonString_2 == null) {
          statement.H(12)
        } else {
          statement.s(12, _tmpJsonString_2)
        }
        val _tmp_15: Long?
        _tmp_15 = DateConverters.dateToTimestamp(_tmpEntity_2.createdAt)
        if (_tmp_15 == null) {
          statement.H(13)
        } else {
          statement.P(_tmp_15, 13)
        }
        val _tmp_16: Long?
        _tmp_16 = DateConverters.dateToTimestamp(_tmpEntity_2.updatedAt)
        if (_tmp_16 == null) {
          statement.H(14)
        } else {
          statement.P(_tmp_16, 14)
        }
        statement.P((if (_tmpEntity_2.closed) 1L else 0L), 15)
      }
      3 -> {
        val _tmpEntity_3: ChannelQueryEntity = `value` as ChannelQueryEntity
        if (_tmpEntity_3.id == null) {
          statement.H(1)
        } else {
          statement.s(1, _tmpEntity_3.id)
        }
        val daoImpl_4: ChannelQueryRepository = this.`value` as ChannelQueryRepository
        // A null filter becomes a null column at index 2. A non-null filter is first turned into a
        // map by FilterMapping.toMap and then serialised to JSON.
        val _tmpJsonString_3: String? = if (_tmpEntity_3.filter == null) null else daoImpl_4.filterConverter.adapter.toJson(FilterMapping.toMap(_tmpEntity_3.filter))
        if (_tmpJsonString_3 == null) {
          statement.H(2)
        } else {
          statement.s(2, _tmpJsonString_3)
        }
        // toDto is called on querySort with no null guard before the converter, so querySort is
        // always converted.
        val _tmpJsonString_4: String? = daoImpl_4.querySortConverter.adapter.toJson(_tmpEntity_3.querySort.toDto())
        if (_tmpJsonString_4 == null) {
          statement.H(3)
        } else {
          statement.s(3, _tmpJsonString_4)
        }
        // The list of cids is stored as a JSON string and is handled like any other converted
        // value.
        val _tmp_17: String? = daoImpl_4.listConverter.adapter.toJson(_tmpEntity_3.cids)
        if (_tmp_17 == null) {
          statement.H(4)
        } else {
          statement.s(4, _tmp_17)
        }
      }
      4 -> {
        val _tmpEntity_4: ReactionEntity = `value` as ReactionEntity
        if (_tmpEntity_4.messageId == null) {
          statement.H(1)
        } else {
          statement.s(1, _tmpEntity_4.messageId)
        }
        if (_tmpEntity_4.userId == null) {
          statement.H(2)
        } else {
          statement.s(2, _tmpEntity_4.userId)
        }
        if (_tmpEntity_4.type == null) {
          statement.H(3)
        } else {
          statement.s(3, _tmpEntity_4.type)
        }
        // score is a non-null number written through P at index 4, between the type string and the
        // first timestamp.
        statement.P(_tmpEntity_4.score.toLong(), 4)
        val  daoImpl_2: ReactionRepository = this.`value` as ReactionRepository
        val _tmp_18: Long?
        _tmp_18 = DateConverters.dateToTimestamp(_tmpEntity_4.createdAt)
        if (_tmp_18 == null) {
          statement.H(5)
        } else {
          statement.P(_tmp_18, 5)
        }
        val _tmp_19: Long?
        _tmp_19 = DateConverters.dateToTimestamp(_tmpEntity_4.createdLocallyAt)
        if (_tmp_19 == null) {
          statement.H(6)
        } else {
          statement.P(_tmp_19, 6)
        }
        val _tmp_20: Long?
        _tmp_20 = DateConverters.dateToTimestamp(_tmpEntity_4.updatedAt)
        if (_tmp_20 == null) {
          statement.H(7)
        } else {
          statement.P(_tmp_20, 7)
        }
        val _tmp_21: Long?
        _tmp_21 = DateConverters.dateToTimestamp(_tmpEntity_4.deletedAt)
        if (_tmp_21 == null) {
          statement.H(8)
        } else {
          statement.P(_tmp_21, 8)
        }
        statement.P((if (_tmpEntity_4.enforceUnique) 1L else 0L), 9)
        val _tmp_22: String? = daoImpl_2.extraDataConverter.mapToString(_tmpEntity_4.extraData)
        if (_tmp_22 == null) {
          statement.H(10)
        } else {
          statement.s(10, _tmp_22)
        }
        statement.P(ConverterSyncStatus.syncStatusToInt(_tmpEntity_4.syncStatus).toLong(), 11)
        // The reaction id is converted with toLong and written at index 12, matching the last
        // position of id in the SQL list from b.
        statement.P(_tmpEntity_4.id.toLong(), 12)
      }
      5 -> {
        val _tmpEntity_5: SyncStateEntity = `value` as SyncStateEntity
        if (_tmpEntity_5.userId == null) {
          statement.H(1)
        } else {
          statement.s(1, _tmpEntity_5.userId)
        }
        // The SyncStateRepository supplies only listConverter, which is used for activeChannelIds.
        // The two dates go through DateConverters.
        val daoImpl_3: SyncStateRepository = this.`value` as SyncStateRepository
        val _tmpJsonString_5: String? = daoImpl_3.listConverter.adapter.toJson(_tmpEntity_5.activeChannelIds)
        if (_tmpJsonString_5 == null) {
          statement.H(2)
        } else {
          statement.s(2, _tmpJsonString_5)
        }
        val _tmp_23: Long?
        _tmp_23 = DateConverters.dateToTimestamp(_tmpEntity_5.lastSyncedAt)
        if (_tmp_23 == null) {
          statement.H(3)
        } else {
          statement.P(_tmp_23, 3)
        }
        // rawLastSyncedAt is written as a plain string, while lastSyncedAt above and
        // markedAllReadAt below are converted timestamps.
        if (_tmpEntity_5.rawLastSyncedAt == null) {
          statement.H(4)
        } else {
          statement.s(4, _tmpEntity_5.rawLastSyncedAt)
        }
        val _tmp_24: Long?
        _tmp_24 = DateConverters.dateToTimestamp(_tmpEntity_5.markedAllReadAt)
        if (_tmp_24 == null) {
          statement.H(5)
        } else {
          statement.P(_tmp_24, 5)
        }
      }
      else -> {
        // This branch runs for every entityTable value outside 0 to 5, so the value passed in must
        // be a UserEntity and this.value must be a UserRepository.
        val _tmpEntity_6: UserEntity = `value` as UserEntity
        if (_tmpEntity_6.id == null) {
          statement.H(1)
        } else {
          statement.s(1, _tmpEntity_6.id)
        }
        if (_tmpEntity_6.originalId == null) {
          statement.H(2)
        } else {
          statement.s(2, _tmpEntity_6.originalId)
        }
        if (_tmpEntity_6.name == null) {
          statement.H(3)
        } else {
          statement.s(3, _tmpEntity_6.name)
        }
        if (_tmpEntity_6.image == null) {
          statement.H(4)
        } else {
          statement.s(4, _tmpEntity_6.image)
        }
        if (_tmpEntity_6.role == null) {
          statement.H(5)
        } else {
          statement.s(5, _tmpEntity_6.role)
        }
        val daoImpl_5: UserRepository = this.`value` as UserRepository
        val _tmp_25: Long?
        _tmp_25 = DateConverters.dateToTimestamp(_tmpEntity_6.createdAt)
        if (_tmp_25 == null) {
          statement.H(6)
        } else {
          statement.P(_tmp_25, 6)
        }
        val _tmp_26: Long?
        _tmp_26 = DateConverters.dateToTimestamp(_tmpEntity_6.updatedAt)
        if (_tmp_26 == null) {
          statement.H(7)
        } else {
          statement.P(_tmp_26, 7)
        }
        val _tmp_27: Long?
        _tmp_27 = DateConverters.dateToTimestamp(_tmpEntity_6.lastActive)
        if (_tmp_27 == null) {
          statement.H(8)
        } else {
          statement.P(_tmp_27, 8)
        }
        statement.P((if (_tmpEntity_6.invisible) 1L else 0L), 9)
        // privacySettings is checked for null before its converter runs, so a null value skips the
        // adapter and goes to H(10).
        val _tmpJsonString_6: String? = if (_tmpEntity_6.privacySettings != null) daoImpl_5.privacySettingsConverter.adapter.toJson(_tmpEntity_6.privacySettings) else null
        if (_tmpJsonString_6 == null) {
          statement.H(10)
        } else {
          statement.s(10, _tmpJsonString_6)
        }
        // invisible and banned are non-null booleans stored as 1L or 0L at indexes 9 and 11.
        statement.P((if (_tmpEntity_6.banned) 1L else 0L), 11)
        val _tmp_28: String? = daoImpl_5.muteConverter.adapter.toJson(_tmpEntity_6.mutes)
        if (_tmp_28 == null) {
          statement.H(12)
        } else {
          statement.s(12, _tmp_28)
        }
        // extraData, written last at index 13, uses mapToString as in the channel and reaction
        // branches.
        val _tmp_29: String? = daoImpl_5.extraDataConverter.mapToString(_tmpEntity_6.extraData)
        if (_tmp_29 == null) {
          statement.H(13)
        } else {
          statement.s(13, _tmp_29)
        }
      }
    }
  }
}
