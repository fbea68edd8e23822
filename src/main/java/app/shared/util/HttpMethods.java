/*
 * Static holder for three shared RequestMethod instances, built once at class initialization: one
 * for "GET", one for MethodNames.DEFAULT and one with a null name.
 */
package app.shared.util;

import app.shared.request.RequestMethod;

public abstract class HttpMethods {

    public static final RequestMethod defaultMethod;
    public static final RequestMethod getMethod;
    public static final RequestMethod noMethod;

    static {
        RequestMethod requestmethod;
        getMethod = new RequestMethod("GET");
        defaultMethod = new RequestMethod(MethodNames.DEFAULT);
        requestmethod = new RequestMethod(null);
        noMethod = requestmethod;
    }
}
