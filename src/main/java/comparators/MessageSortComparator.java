package comparators;

import io.getstream.chat.android.models.Message;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders Message objects by the created time through ag.a_2.a. If that time is null, it falls back
 * to the locally created time.
 */
public final class MessageSortComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Message message = (Message) obj;
        Date createdAt = message.getCreatedAt();
        if (createdAt == null) {
            createdAt = message.getCreatedLocallyAt();
        }
        Message message2 = (Message) obj2;
        Date createdAt2 = message2.getCreatedAt();
        // Both sides fall back the same way, so a pair of messages with only local times still
        // compares by those times.
        if (createdAt2 == null) {
            createdAt2 = message2.getCreatedLocallyAt();
        }
        return ag.a_2.a(createdAt, createdAt2);
    }
}
