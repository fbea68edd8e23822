/*
 * Holds one mutable LinkedHashMap, which keeps entries in insertion order.
 */
package app.compose;

import java.util.LinkedHashMap;

public final class OrderedMapHolder {

  public final LinkedHashMap entries = new LinkedHashMap<>();

}
