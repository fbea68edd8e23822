/*
 * A descriptor that exposes its annotations and looks up a function descriptor by name.
 */
package app.reflect.descriptor;

import java.util.Collection;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface Annotatable extends Descriptor {
    Collection getAnnotations();

    FunctionDescriptor findFunction(Name name);
}
