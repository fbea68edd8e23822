/*
 * Continuation state for UserDataRepository.addBlockedUser: l saves the incoming result, sets
 * label's top bit, and re-enters addBlockedUser with 0 and itself.
 */
package app.continuations;
import kotlin.coroutines.Continuation;

public final class ContinuationA extends dg.c_2 {
   /**
    * L$0 and I$0 are never assigned inside this class.
    */
   public UserDataRepository L$0;
   public int I$0;
   public int label;
   public Object result;
   public final UserDataRepository this$0;

   public ContinuationA(UserDataRepository $receiver, Continuation completion) {
      super(completion);
      this.this$0 = $receiver;
   }

   @Override
   public final Object l(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.addBlockedUser(0, this);
   }
}
