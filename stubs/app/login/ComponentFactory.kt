// Stand-in for Firebase's component-monitor factory (not served), under the name app/firebase uses
// (app.login.ComponentFactory): builds the wrapped component through its own factory inside a trace
// section named after it. kind is the shrinker's case index (22 here) and picks no other behaviour.
package app.login

import android.os.Trace
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory as FirebaseComponentFactory

class ComponentFactory(private val name: String, private val kind: Int, private val component: Component<*>) : FirebaseComponentFactory<Any?> {
    override fun create(c: ComponentContainer): Any? {
        Trace.beginSection(name)
        try {
            return component.factory.create(c)
        } finally {
            Trace.endSection()
        }
    }
}
