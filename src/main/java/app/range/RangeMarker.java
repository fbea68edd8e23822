/*
 * Declares an empty base class with no state or behaviour of its own.
 */
package app.range;

public class RangeMarker {}
