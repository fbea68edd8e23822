/*
 * Stores a captured boolean under UserDataRepository.SHOW_IAM_KEY in the object passed to invoke.
 * Through a, each invoke gets a new instance bound to that object in L$0. Its l casts L$0 to
 * V1.b_2 and hands the key and boolean to d.
 */
package app.continuations;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class BoolWriteU extends dg.j_2 implements Function2 {
   public Object L$0;
   public final boolean $value;

   public BoolWriteU(boolean $value, Continuation $completion) {
      super(2, $completion);
      this.$value = $value;
   }

   @Override
   public final Object l(Object $result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Xf.x_2.M($result);
      V1.b_2 $this$edit = (V1.b_2)this.L$0;
      V1.e_2 key = UserDataRepository.SHOW_IAM_KEY;
      boolean value = this.$value;
      $this$edit.d(key, value);
      return Xf.V_2.a;
   }

   @Override
   public final Continuation a(Continuation $completion, Object value) {
      // A new instance for every call keeps each L$0 separate, so repeated invokes on one object
      // never share a target.
      BoolWriteU lambda = new BoolWriteU(this.$value, $completion);
      lambda.L$0 = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((BoolWriteU)this.a((Continuation)completion, preferences)).l(Xf.V_2.a);
   }
}
