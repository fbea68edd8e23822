package app.continuations;

public final class BoolWriteU extends dg.j_2 implements lg.p_2 {
   public Object L$0;
   public final boolean $value;

   public BoolWriteU(boolean $value, bg.e_2 $completion) {
      super(2, $completion);
      this.$value = $value;
   }

   @Override
   public final Object l(Object $result) {
      cg.a_2 coroutineSuspended = cg.a_2.COROUTINE_SUSPENDED;
      Xf.x_2.M($result);
      V1.b_2 $this$edit = (V1.b_2)this.L$0;
      V1.e_2 key = UserDataRepository.SHOW_IAM_KEY;
      boolean value = this.$value;
      $this$edit.d(key, value);
      return Xf.V_2.a;
   }

   @Override
   public final bg.e_2 a(bg.e_2 $completion, Object value) {
      BoolWriteU lambda = new BoolWriteU(this.$value, $completion);
      lambda.L$0 = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((BoolWriteU)this.a((bg.e_2)completion, preferences)).l(Xf.V_2.a);
   }
}
