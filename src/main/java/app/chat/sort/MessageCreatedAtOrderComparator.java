/*
 * Orders chat messages by creation time exactly as MessageCreatedAtComparator does, with null
 * times sorting first.
 */
package app.chat.sort;

import kotlin.comparisons.ComparisonsKt;
import io.getstream.chat.android.models.Message;

import java.util.Comparator;

public final class MessageCreatedAtOrderComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Message) first).getCreatedAt(), ((Message) second).getCreatedAt());
    }
}
