/*
 * No-argument action that calls callback with the stored user, and every switchId value takes that
 * same path.
 */
package blockeduser

class ClickCallbackAction(private val switchId:Int, private val callback: (BlockedUser) -> Unit, private val user:BlockedUser) : () -> Unit {
  override fun invoke(): Unit = when(switchId){
        0->callback(user)
      1->callback(user)
        else -> callback(user)
    }
}
