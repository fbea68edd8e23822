/*
 * Rebuilds a Firebase registrar's component list in the same order. Each component with a non-null
 * name is replaced by a copy whose factory is a ComponentFactory built from the name, the value 22
 * and the original component. Components with a null name are added unchanged, so the output has
 * exactly one entry per input component.
 */
package app.firebase;

import app.login.ComponentFactory;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ComponentRewriter implements ComponentRegistrarProcessor {

    @Override
    final public List processRegistrar(ComponentRegistrar givenComponents) {
        List normalized = new ArrayList();
        // The components are cast to List, so a registrar that returns another kind of collection
        // fails here with ClassCastException.
        Iterator iter = ((List) (Iterable) givenComponents.getComponents()).iterator();
        while (iter.hasNext()) {
            Component component = (Component) iter.next();
            String classNm = component.name;
            // only named components get their factory wrapped
            if (null != classNm) {
                ComponentFactory original
                        = new ComponentFactory(
                        classNm,
                        22,
                        component);
                int count = component.type;
                Set annotations = component.publishedEvents;
                Set interfaces = component.providedInterfaces;
                Set innerClass = component.dependencies;
                int instances = component.instantiation;
                // The copy keeps the name, interfaces, dependencies, instantiation, type and
                // published events; only the factory is swapped for the wrapper.
                component
                        = new Component(
                        classNm, interfaces, innerClass, instances, count, original, annotations);
            }
            normalized.add(component);
        }
        return normalized;
    }
}
