/*
 * A descriptor that returns its type parameters as an ArrayList. ClassDescriptor extends it.
 */
package app.reflect.descriptor;

import java.util.ArrayList;

public interface TypeParameterized extends Descriptor {
    ArrayList getTypeParameters();
}
