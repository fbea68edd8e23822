/*
 * Continuation state for UserDataRepository.getPasswordLastUpdated: l keeps the result, flags
 * label, and re-enters getPasswordLastUpdated with itself.
 */
package app.continuations;
import kotlin.coroutines.Continuation;

public final class ContinuationN extends dg.c_2 {
   public int label;
   public Object result;
   public final UserDataRepository this$0;

   public ContinuationN(UserDataRepository $receiver, Continuation completion) {
      super(completion);
      this.this$0 = $receiver;
   }

   @Override
   public final Object l(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // That method's return value is passed back unchanged as l's own result.
      return this.this$0.getPasswordLastUpdated(this);
   }
}
