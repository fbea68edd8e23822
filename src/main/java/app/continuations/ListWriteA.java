/*
 * Encodes a captured list as JSON text and stores it under UserDataRepository.BLOCKED_USERS_KEY in
 * the object passed to invoke. a binds that object to a new instance's L$0. l encodes $items with
 * Json.Default and a list-of-Int serializer, then calls d with the key and the text.
 */
package app.continuations;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListWriteA extends dg.j_2 implements Function2 {
   public Object L$0;
   /**
    * The list is held by reference, not copied, so its contents at the moment l runs are what gets
    * written.
    */
   public final List $items;

   public ListWriteA(List $items, Continuation $completion) {
      super(2, $completion);
      this.$items = $items;
   }

   @Override
   public final Object l(Object $result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Xf.x_2.M($result);
      V1.b_2 $this$edit = (V1.b_2)this.L$0;
      V1.e_2 key = UserDataRepository.BLOCKED_USERS_KEY;
      kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;
      // For example, [3, 7] is written as "[3,7]" and an empty list as "[]". Each element must be
      // a non-null Integer.
      $this$edit.d(key, json.encodeToString((kotlinx.serialization.KSerializer) kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(kotlinx.serialization.internal.IntSerializer.INSTANCE), this.$items));
      return Xf.V_2.a;
   }

   @Override
   public final Continuation a(Continuation $completion, Object value) {
      ListWriteA lambda = new ListWriteA(this.$items, $completion);
      lambda.L$0 = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object preferences, Object completion) {
      return ((ListWriteA)this.a((Continuation)completion, preferences)).l(Xf.V_2.a);
   }
}
