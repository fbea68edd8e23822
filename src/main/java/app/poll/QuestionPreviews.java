package app.poll;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * The integer passed to each ComposableLambda is its fixed key.
 */
public final class QuestionPreviews {
    public static final QuestionPreviews instance = new QuestionPreviews();
    /**
     * Wraps PollListPreview.instance rather than any PreviewContent variant.
     */
    public static final ComposableLambda questionPreview = new ComposableLambda(809858893, false, PollListPreview.instance);

    static {
        // The instance is not kept.
        new ComposableLambda(354041121, false, PreviewContent.questionContent);
    }
}
