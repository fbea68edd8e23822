package app.factory;

import chat.ui.Session;
import i0.r_2;

/**
 * Factory that is itself a Resource, so a created resource can in turn produce further resources.
 */
public interface ResourceFactory extends Resource {
    Resource create(r_2 modifier, Session session, e0.a_2 composableLambda, W.r_2 composer, int i);
}
