package app.continuations;

public final class CacheClearer extends dg.j_2 implements lg.p_2 {
   public Object L$0;

   public CacheClearer(int arity, bg.e_2 $completion) {
      super(arity, $completion);
   }

   @Override
   public final Object l(Object $result) {
      cg.a_2 coroutineSuspended = cg.a_2.COROUTINE_SUSPENDED;
      Xf.x_2.M($result);
      V1.b_2 $this$edit = (V1.b_2)this.L$0;
      $this$edit.c();
      $this$edit.a.clear();
      return Xf.V_2.a;
   }

   @Override
   public final bg.e_2 a(bg.e_2 $completion, Object value) {
      CacheClearer lambda = new CacheClearer(2, $completion);
      lambda.L$0 = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((CacheClearer)this.a((bg.e_2)completion, preferences)).l(Xf.V_2.a);
   }
}
