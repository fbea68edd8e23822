/*
 * Declares the operations a chat client offers over channels, members, messages, replies,
 * reactions, files, polls, threads, devices and events. Every method except disconnect, warmUp and
 * setConnection returns an if_.e_2, so callers get results through that type rather than as plain
 * values. Most channel-scoped calls take channelType before channelId. Some take only channelId:
 * addMembers, muteChannel, unmuteChannel, stopWatching and queryMessagesOffset.
 */
package app.chat6;

import Cb.l_2;
import Cb.m_2;
import Cb.n_2;
import Cb.o_2;

import io.getstream.chat.android.models.Device;
import io.getstream.chat.android.models.FilterObject;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.Reaction;
import io.getstream.chat.android.models.querysort.QuerySortByField;
import io.getstream.chat.android.models.querysort.QuerySorter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface ChatApi {
    if_.e_2 addDevice(Device device);

    if_.e_2 addMembers(String channelId, List memberIds);

    if_.e_2 getCurrentUser();

    if_.e_2 getDevices(String userId);

    /**
     * The order is limit, messageId, lastId, the same as getReactions. Swapping the two String
     * arguments still compiles, so check call sites.
     */
    if_.e_2 getReplies(int limit, String messageId, String lastId);

    if_.e_2 getReactions(int limit, String messageId, String lastId);

    if_.e_2 sendMessage(Message message);

    if_.e_2 queryBannedUsers(n_2 request);

    /**
     * The limit is a boxed Integer, so callers may pass null here.
     */
    if_.e_2 queryMembers(String channelType, String channelId, Integer limit);

    if_.e_2 createChannel(String channelType, Map extraData, List memberIds, boolean watch);

    if_.e_2 updateMessage(Message message, String channelType, String channelId);

    if_.e_2 sendReaction(Reaction reaction, boolean enforceUnique);

    if_.e_2 deleteChannel(String channelType, String channelId);

    if_.e_2 deleteReaction(String messageId, String reactionType);

    void disconnect();

    if_.e_2 downloadFile(String fileUrl);

    if_.e_2 updateChannel(String channelType, String channelId, l_2 request);

    if_.e_2 muteChannel(String channelId, boolean mute);

    if_.e_2 unmuteChannel(String channelId);

    if_.e_2 markRead(String channelType, String channelId, String messageId);

    if_.e_2 sendEvent(String eventType, String channelType, String channelId, Map extraData);

    /**
     * The two FilterObject arguments share a type, as do limit and offset, so a swapped order
     * compiles unnoticed. Both Integers may be null.
     */
    if_.e_2 queryChannels(FilterObject filter, FilterObject secondaryFilter, Integer limit, Integer offset, String next, QuerySorter sort);

    if_.e_2 queryThreads(o_2 request);

    if_.e_2 hideChannel(String channelType, String channelId);

    if_.e_2 getMessage(String messageId);

    if_.e_2 searchMessages(String channelType, String channelId, FilterObject filter, QuerySortByField sort);

    /**
     * Has the same signature as sendImage, so calling the wrong one compiles without complaint.
     */
    if_.e_2 sendFile(String channelType, String channelId, File file, Jb.d_2 callback);

    /**
     * The offset comes before the channelId here, unlike the channel-scoped methods above.
     */
    if_.e_2 queryMessagesOffset(int offset, String channelId);

    if_.e_2 addPollVote(String messageId, String pollId, String optionId);

    if_.e_2 removePollVote(String messageId, String pollId, String voteId);

    if_.e_2 sendImage(String channelType, String channelId, File file, Jb.d_2 callback);

    /**
     * Unlike the other flags here, silent is a boxed Boolean, so null is a possible value.
     */
    if_.e_2 sendMessageWithAttachments(String channelType, String channelId, ArrayList attachments, Message message, Boolean silent);

    void warmUp();

    if_.e_2 stopWatching(String channelId);

    if_.e_2 removeDevice(Device device);

    if_.e_2 sendAction(m_2 request);

    if_.e_2 flagMessage(String messageId, String userId, String reason);

    /**
     * Both arguments are Strings; userId comes first and connectionId second.
     */
    void setConnection(String userId, String connectionId);
}
