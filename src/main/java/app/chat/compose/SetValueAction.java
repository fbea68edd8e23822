/*
 * Copies the URL of the captured LinkMetadata into one state and then writes true into a second
 * state; every type value runs the same two writes.
 */
package app.chat.compose;

import kotlin.Unit;
import app.content.LinkMetadata;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/**
 * Copies the link URL into the target state and sets the flag state to true.
 */
public final class SetValueAction implements Function0 {
    public final int type;
    public final LinkMetadata source;
    public final MutableState target;
    public final MutableState enabledState;

    public SetValueAction(LinkMetadata linkMetadata, MutableState mutableState, MutableState enabledState, int i) {
        this.type = i;
        this.source = linkMetadata;
        this.target = mutableState;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                // getUrl() is called at invoke time, not at construction, and the URL is written
                // before the flag is set to true.
                this.target.setValue(this.source.getUrl());
                this.enabledState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                this.target.setValue(this.source.getUrl());
                this.enabledState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
