/*
 * ArrayList whose lookups accept only ThreadsUpdate elements. contains, indexOf, lastIndexOf and
 * remove give the not-found answer (false or -1) for any other argument type, before the list is
 * searched.
 */
package tree;

import java.util.ArrayList;

import nodes.ThreadsUpdate;

public final class TypedArrayList extends ArrayList implements TypedList {
    public TypedArrayList(int i) {
        super(i);
    }

    @Override
    public final boolean contains(Object obj) {
        // null fails instanceof, so contains(null) is false and indexOf(null) is -1 even when a
        // null was added.
        if (!(obj instanceof ThreadsUpdate)) {
            return false;
        }
        return super.contains((ThreadsUpdate) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof ThreadsUpdate)) {
            return -1;
        }
        return super.indexOf((ThreadsUpdate) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ThreadsUpdate)) {
            return -1;
        }
        return super.lastIndexOf((ThreadsUpdate) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof ThreadsUpdate)) {
            return false;
        }
        return super.remove((ThreadsUpdate) obj);
    }
}
