/*
 * Holds Compose lambdas built from PreviewContent variants; the public one draws the drag handle
 * icon, while a lambda over the poll list content is built and not kept.
 */
package app.poll;

import androidx.compose.runtime.internal.ComposableLambda;

public final class PollPreviews {
    public static final PollPreviews instance = new PollPreviews();
    public static final ComposableLambda pollListPreview = new ComposableLambda(122387917, false, PreviewContent.dragHandleContent);

    static {
        // The instance is not kept.
        new ComposableLambda(-682613662, false, PreviewContent.pollListContent);
    }
}
