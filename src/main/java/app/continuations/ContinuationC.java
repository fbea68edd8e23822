/*
 * Continuation state for UserDataRepository.clearKeepingNotificationToken: l stores the result,
 * sets label's sign bit, and calls that method again with itself.
 */
package app.continuations;
import kotlin.coroutines.Continuation;

public final class ContinuationC extends dg.c_2 {
   public UserDataRepository L$0;
   public String L$1;
   public int label;
   public Object result;
   public final UserDataRepository this$0;

   public ContinuationC(UserDataRepository $receiver, Continuation completion) {
      super(completion);
      this.this$0 = $receiver;
   }

   @Override
   public final Object l(Object result) {
      this.result = result;
      // ORing in Integer.MIN_VALUE keeps the low bits, so a label of 2 becomes -2147483646.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.clearKeepingNotificationToken(this);
   }
}
