/*
 * Stateless singleton event with a fixed string and hash code.
 */
package app.feed5

object RefreshBlockedUserList : ReportScreenEvent() {
   public override fun toString(): String {
      return "RefreshBlockedUserList";
   }

   public override fun hashCode(): Int {
      return 1283580212;
   }

   /**
    * Returns true for itself or any other RefreshBlockedUserList reference.
    */
   public override operator fun equals(other: Any?): Boolean {
      if (this === other) {
         return true;
      } else if (other !is RefreshBlockedUserList) {
         return false;
      } else {
         return true;
      }
   }
}
