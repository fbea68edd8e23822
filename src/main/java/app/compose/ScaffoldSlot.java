package app.compose;

/**
 * The layout slots of the scaffold.
 */
public enum ScaffoldSlot {

  /**
   * Ordinals follow this declaration order, so reordering changes them.
   */
  TopBar, MainContent, Snackbar, Fab, BottomBar;

}
