/*
 * Orders chat messages by creation time using Kotlin's compareValues, which puts a null time
 * before any set time.
 */
package app.chat.sort;

import kotlin.comparisons.ComparisonsKt;
import io.getstream.chat.android.models.Message;

import java.util.Comparator;

public final class MessageCreatedAtComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Message) first).getCreatedAt(), ((Message) second).getCreatedAt());
    }
}
