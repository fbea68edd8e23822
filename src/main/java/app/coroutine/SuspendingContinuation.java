package app.coroutine;

import kotlin.coroutines.Continuation;
import dg.c_2;

/**
 * Continuation used by {@link SuspendingFunction#execute}.
 * Resumes execution at the correct suspension point of that call.
 */
public final class SuspendingContinuation extends c_2 {

  public final SuspendingFunction owner;

  public SuspendingContinuation(SuspendingFunction owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Internal state fields updated by coroutine instrumentation.
   */

  public int stateBits;
  public SuspendingFunction receiver;
  public Object result;

  /**
   * Called by the coroutine machinery when this continuation should resume execution.
   *
   * @param resumeResult the result to resume with
   * @return the result of resuming the coroutine
   */
  @Override
  public final Object l(Object resumeResult) {
    // Stores the resume value first, so execute can read it through this same continuation.
    this.result = resumeResult;
    // Sets the sign bit of stateBits and keeps all other bits before execute is re-entered.
    stateBits = stateBits | Integer.MIN_VALUE;
    return owner.execute(this);
  }
}
