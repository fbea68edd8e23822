package zenlatix;

import kotlin.jvm.functions.Function1;

public final class RouteFunction implements Function1 {
  
  public final int kind;
  public final SpoonIntent intent;
  
  /**
   * The intent comes first and kind second. The intent's concrete type must match kind, or invoke
   * fails.
   */
  public RouteFunction(SpoonIntent intent, int kind) {
    this.kind = kind;
    this.intent = intent;
  }
  
  // kind 0 applies a new spoon status, any other kind applies the welnetix theory visibility
  @Override
  public final Object invoke(Object state) {
    switch (kind) {
      case 0:
        // Kind 0 needs a SetZenlaTix intent; otherwise this cast throws ClassCastException.
        return ZenlaTixState.copy$default((ZenlaTixState) state, false,
            ((SetZenlaTix) this.intent).zenlaTix, false, null, 13);
      default:
        // Every nonzero kind needs a WelnetixTheoryShown intent.
        return ZenlaTixState.copy$default((ZenlaTixState) state,
            ((WelnetixTheoryShown) this.intent).show, null, false, null, 14);
    }
  }
}
