/*
 * ExitData whose getData returns the ChangeData passed in, while the superclass receives null.
 */
package compose.animation;

public final class ImmediateExitData extends ExitData {

    public final ChangeData node;

    public ImmediateExitData(ChangeData node) {
        super(null);
        this.node = node;
    }

    @Override
    public final ChangeData getData() {
        return this.node;
    }
}
