/*
 * EnterData whose getData returns the ChangeData passed in, while the superclass receives null.
 */
package compose.animation;

public final class ImmediateEnterData extends EnterData {

    public final ChangeData node;

    public ImmediateEnterData(ChangeData node) {
        super(null);
        this.node = node;
    }

    @Override
    public final ChangeData getData() {
        return this.node;
    }
}
