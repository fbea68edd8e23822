/*
 * Gives an object a single text label to display.
 */
package app.poll;

public interface Labeled {
    String getLabel();
}
