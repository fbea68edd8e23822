// Stand-in for Room's RoomDatabase under its obfuscated name s2.S_2: c = beginTransaction,
// p = setTransactionSuccessful, f = endTransaction.
package s2

import androidx.room.RoomDatabase

abstract class S_2 : RoomDatabase() {
    fun c() = beginTransaction()
    fun p() = setTransactionSuccessful()
    fun f() = endTransaction()
}
