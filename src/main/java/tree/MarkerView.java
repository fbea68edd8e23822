/*
 * Empty interface for markers, which TreeQuery reaches through markerAt, listMarkers and
 * containsMarker.
 */
package tree;

public interface MarkerView {
}
