/*
 * Inserts a hashtag built from postText into the current text at the cursor, within a length
 * limit. It reads the text state and applies o to it with the asterisk arguments. It then builds
 * the tag as "#" plus postText plus a space. If the text and tag together fit in maxLength, it
 * writes the joined text to the text state and passes the cursor index plus the tag length to y.
 * If they do not fit, nothing is written.
 */
package app.post.compose;

import W.F1_2;
import W.MutableState;
import W.m0_2;
import W.m1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrefixedTextUpdate implements Function0 {
    public final int maxLength;
    public final m0_2 mentionTextFieldCursorIndex$delegate;
    public final String postText;
    public final MutableState text;
    public final F1_2 textsPostText;

    public PrefixedTextUpdate(String str, int i, F1_2 textState, m0_2 cursorIndexState, MutableState mutableState) {
        this.postText = str;
        this.maxLength = i;
        this.textsPostText = textState;
        this.mentionTextFieldCursorIndex$delegate = cursorIndexState;
        this.text = mutableState;
    }

    @Override
    public final Object invoke() {
        String str = (String) this.textsPostText.getValue();
        int i = 0;
        String replace = Dh.I_2.o(str, "*", "", false);
        String str2 = "#" + this.postText + " ";

        // insert the tag at the cursor only while the text stays within maxLength
        if (replace.length() + str2.length() <= this.maxLength) {
            StringBuilder sb = new StringBuilder(replace);
            if (replace.length() != 0) {
                // Empty text inserts at index 0 without reading the stored cursor. Otherwise the
                // index comes from j on the cursor state.
                i = ((m1_2) this.mentionTextFieldCursorIndex$delegate).j();
            }
            String sb2 = sb.insert(i, str2).toString();
            this.text.setValue(sb2);

            int intValue = ((m1_2) this.mentionTextFieldCursorIndex$delegate).j();
            m0_2 intStateDelegate = this.mentionTextFieldCursorIndex$delegate;
            // Example: o returns "hello", postText is "news", the tag is "#news " of 6 characters,
            // and maxLength is 20. Since 5 + 6 = 11 fits, a cursor at 5 gives "hello#news ", and y
            // receives 5 + 6 = 11.
            Y.f_2.y(intStateDelegate, str2.length() + intValue);
        }
        return Unit.INSTANCE;
    }
}
