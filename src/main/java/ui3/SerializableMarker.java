/*
 * Empty interface that makes its implementers Serializable without adding any methods.
 */
package ui3;

import java.io.Serializable;

public interface SerializableMarker extends Serializable {
}
