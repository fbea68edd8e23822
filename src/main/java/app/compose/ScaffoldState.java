/*
 * Pairs the state and scroll behavior that rememberScaffoldState builds once; scaffoldContent
 * reads state when sheetContent is non-null.
 */
package app.compose;

/**
 * State holder for the scaffold.
 */
public final class ScaffoldState {

  public ScaffoldState(SocialEventContinuation state, ScrollBehavior scrollBehavior) {
    this.state = state;
    this.scrollBehavior = scrollBehavior;
  }

  public final SocialEventContinuation state;
  public final ScrollBehavior scrollBehavior;

}
