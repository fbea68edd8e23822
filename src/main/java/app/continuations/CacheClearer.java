/*
 * Empties the object passed to invoke. l casts L$0 to V1.b_2, calls its c, and then calls clear on
 * its field a, in that order. invoke binds the target through a, which always builds the new
 * instance with arity 2, whatever arity this instance was given.
 */
package app.continuations;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class CacheClearer extends dg.j_2 implements Function2 {
   public Object L$0;

   public CacheClearer(int arity, Continuation $completion) {
      super(arity, $completion);
   }

   @Override
   public final Object l(Object $result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Xf.x_2.M($result);
      V1.b_2 $this$edit = (V1.b_2)this.L$0;
      $this$edit.c();
      $this$edit.a.clear();
      return Xf.V_2.a;
   }

   @Override
   public final Continuation a(Continuation $completion, Object value) {
      CacheClearer lambda = new CacheClearer(2, $completion);
      lambda.L$0 = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((CacheClearer)this.a((Continuation)completion, preferences)).l(Xf.V_2.a);
   }
}
