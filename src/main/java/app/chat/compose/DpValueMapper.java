/*
 * Receives an Alignments value and writes a new Alignments holding the same float into the
 * captured state; both type branches act the same way.
 */
package app.chat.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import unit.Alignments;

/**
 * Stores a copy of the received {@link Alignments} value in a state.
 */
public final class DpValueMapper implements Function1 {
    public final int type;
    public final MutableState state;

    public DpValueMapper(MutableState mutableState, int i) {
        this.type = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 0: {
                float f = ((Alignments) obj).value;
                // A fresh Alignments is stored instead of obj itself, so the state never holds the
                // caller's instance; a null obj throws NullPointerException when value is read.
                this.state.setValue(new Alignments(f));
                return Unit.INSTANCE;
            }
            default: {
                float f2 = ((Alignments) obj).value;
                this.state.setValue(new Alignments(f2));
                return Unit.INSTANCE;
            }
        }
    }
}
