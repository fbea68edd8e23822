/*
 * Declares one factory method that builds a Resource from three inputs.
 */
package app.factory;

import chat.ui.Session;
import androidx.compose.ui.Modifier;

public interface ResourceFactory extends Resource {
    Resource create(Modifier modifier, Session session, e0.a_2 composableLambda);
}
