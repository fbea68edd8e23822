/*
 * Routes a float delta by mode: 0 moves a PostIdFormCoroutine's scroll offset, 1 forwards the
 * delta to a ScrollCallbackHolder callback, and any other mode goes through U.v_2. The target's
 * type has to match mode, or the cast throws ClassCastException.
 */
package app.compose;

/**
 * Dispatches a float delta to the target selected by {@code mode}.
 */
public final class ScrollDispatcher {

  public ScrollDispatcher(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  public final int mode;
  public final Object target;

  /**
   * Applies a delta to the target and updates its offset state.
   *
   * @param delta the float value representing the offset delta
   */
  public final void applyFloat(float delta) {
    switch(mode) {
      case 0: {
        var target = (PostIdFormCoroutine) this.target;
        OffsetHolder holder = target.holder;
        W.k1_2 scrollOffset = target.scrollOffset;
        // A NaN offset counts as 0, so an offset of NaN and a delta of 5 give 5 before rg.o_2.g
        // runs; when W or V returns null, that bound becomes NaN.
        float newValue = (Float.isNaN(scrollOffset.j()) ? 0.0f : scrollOffset.j()) + delta;
        float minOffset;
        Float minOffsetFloat = Yf.M_2.W(((OffsetMap) target.interests()).offsets.values());
        if (minOffsetFloat != null) {
          minOffset = minOffsetFloat;
        } else {
          minOffset = Float.NaN;
        }
        float maxOffset;
        Float maxOffsetFloat = Yf.M_2.V(((OffsetMap) target.interests()).offsets.values());
        if (maxOffsetFloat != null) {
          maxOffset = maxOffsetFloat;
        } else {
          maxOffset = Float.NaN;
        }
        float clampedOffset = rg.o_2.g(newValue, minOffset, maxOffset);
        // The result goes to holder.target, which need not be the object the offset was read from,
        // and that target's velocity is set to 0.
        PostIdFormCoroutine state = holder.target;
        state.scrollOffset.k(clampedOffset);
        state.velocity.k(0.0f);
        break;
      }
      case 1: {
        ((ScrollCallbackHolder) this.target).callback.invoke(delta);
        break;
      }
      default: {
        U.v_2 target = (U.v_2) this.target;
        U.u_2 holder = target.n;
        float value = target.f(delta);
        U.v_2 state = holder.a;
        state.j.k(value);
        state.k.k(0.0f);
        break;
      }
    }
  }
}
