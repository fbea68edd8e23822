/*
 * Runs one of two click actions, chosen by the constructor that was used and stored in mode. Mode
 * 0 adds a pronoun: unless the list holds exactly four items, it clears the search text and sends
 * a SetPronounIntent with the pronoun to the view model. Mode 1 removes a mention preview: it
 * drops the preview from the selected list, deletes the preview's text and every asterisk from the
 * input, and then pulls the cursor back inside the shorter text. Both modes share the same fields
 * but store different types in them, so each branch casts the fields to its own types.
 */
package app.pronouns;

import app.content.LinkPreview2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import runtime.IntState;
import runtime.IntStateDelegate;
import androidx.compose.runtime.MutableState;
import state.MessageListKt;
import kotlin.Unit;
import text.StringHelperKt;

public final class MentionsUpdater implements Function0 {
    /**
     * The first constructor sets this to 0 and the second sets it to 1. Any value other than 0
     * takes the removal branch.
     */
    public final int mode;
    public final Object items;
    public final Object queryState;
    public final Object cursorState;
    public final MutableState textState;

    public MentionsUpdater(List list, WelcomeViewModel welcomeViewModel, String pronoun, MutableState mutableState) {
        this.mode = 0;
        this.items = list;
        this.queryState = welcomeViewModel;
        this.cursorState = pronoun;
        this.textState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // A size of exactly four skips everything, including clearing the text. A size of
                // three or five goes ahead.
                if (((List) this.items).size() != 4) {
                    MutableState mutableState = this.textState;
                    // The text is written only when it is non-empty, so a blank field causes no
                    // state write.
                    if (((String) mutableState.getValue()).length() > 0) {
                        mutableState.setValue("");
                    }
                    ((WelcomeViewModel) this.queryState).dispatch(new SetPronounIntent((String) this.cursorState));
                }
                return Unit.INSTANCE;
            default:
                MutableState selectedState = this.textState;
                // The code edits a copy, so selectedState gets a new list instead of having its
                // current value changed in place.
                ArrayList list = CollectionsKt.toMutableList((Collection) selectedState.getValue());
                LinkPreview2 preview = (LinkPreview2) this.items;
                // Only the first equal entry is removed, so a duplicate of the preview stays in
                // the list.
                list.remove(preview);
                selectedState.setValue(list);
                MutableState inputState = (MutableState) this.queryState;
                String text = StringHelperKt.replaceText((String) inputState.getValue(), preview.metadata.text, "");
                text = StringHelperKt.replaceAll(text, "*", "", false);
                inputState.setValue(text);
                IntStateDelegate intStateDelegate = (IntStateDelegate) this.cursorState;
                // The cursor is clamped to the length of the text after the mention is removed. It
                // is measured after asterisks are stripped, so the clamp matches the final length.
                if (((IntState) intStateDelegate).getIntValue() > text.length()) {
                    MessageListKt.setIntValue(intStateDelegate, text.length());
                }
                return Unit.INSTANCE;
        }
    }

    public MentionsUpdater(LinkPreview2 preview, MutableState selectedState, MutableState inputState, IntStateDelegate intStateDelegate) {
        this.mode = 1;
        this.items = preview;
        this.textState = selectedState;
        this.queryState = inputState;
        this.cursorState = intStateDelegate;
    }
}
