/*
 * Stores a captured String under UserDataRepository.STATUS_KEY in the object given to invoke. a
 * builds a new instance holding the String and binds the object to its L$0. l casts L$0 to V1.b_2
 * and passes the key and the String to d.
 */
package app.continuations;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class StringWriteI extends dg.j_2 implements Function2 {
   public Object L$0;
   public final String $value;

   public StringWriteI(Continuation $completion, String $value) {
      super(2, $completion);
      this.$value = $value;
   }

   @Override
   public final Object l(Object $result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Xf.x_2.M($result);
      V1.b_2 $this$edit = (V1.b_2)this.L$0;
      V1.e_2 key = UserDataRepository.STATUS_KEY;
      // Nothing here checks for null, so a null $value reaches d as it is.
      String value = this.$value;
      $this$edit.d(key, value);
      return Xf.V_2.a;
   }

   @Override
   public final Continuation a(Continuation $completion, Object value) {
      StringWriteI lambda = new StringWriteI($completion, this.$value);
      lambda.L$0 = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((StringWriteI)this.a((Continuation)completion, preferences)).l(Xf.V_2.a);
   }
}
