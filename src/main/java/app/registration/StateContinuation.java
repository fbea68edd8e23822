package app.registration;

import kotlin.coroutines.Continuation;
import dg.c_2;

public final class StateContinuation extends c_2 {

  public final RegistrationHandler owner;

  public StateContinuation(RegistrationHandler owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Internal state fields updated by coroutine instrumentation.
   */

  public int stateBits;
  public RegistrationHandler receiver;
  public Object result;

  /**
   * Called by the coroutine machinery when this continuation should resume execution.
   *
   * @param resumeResult the result to resume with
   * @return the result of resuming the coroutine
   */
  @Override
  public final Object l(Object resumeResult) {
    // Stores the resume value, then sets the sign bit of stateBits and keeps the rest.
    this.result = resumeResult;
    stateBits = stateBits | Integer.MIN_VALUE;
    // Re-enters awaitRegistration with this same continuation rather than a new one.
    return owner.awaitRegistration(this);
  }
}
