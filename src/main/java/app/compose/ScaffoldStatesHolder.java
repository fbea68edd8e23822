package app.compose;

/**
 * Composition local providing the {@link ScaffoldShapes}.
 */
public abstract class ScaffoldStatesHolder {
  /**
   * Wraps ContinuationHost.defaultStates once, at class load.
   */
  public static final W.G1_2 defaultStates = new W.G1_2(ContinuationHost.defaultStates);

}
