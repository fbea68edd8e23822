// Stand-in for androidx.room's RoomDatabase and Room (room-runtime is an AAR Maven can't use): the
// database runs its SQL on Android's SQLite (under Robolectric, its native SQLite). As Room does,
// build() makes the class named "<Database>_Impl", which creates the tables and the DAOs.
package androidx.room

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import z2.c_2

abstract class RoomDatabase {
    private lateinit var helper: SQLiteOpenHelper
    private var callbacks: List<Callback> = emptyList()

    /** The schema version; the @Database annotation's, else 1. */
    protected open val schemaVersion: Int
        get() = javaClass.superclass?.getAnnotation(Database::class.java)?.version ?: 1

    /** Generated code: creates every table of the schema. */
    protected open fun createAllTables(db: SupportSQLiteDatabase) {}

    /** Generated code: drops every table, for destructive migration. */
    protected open fun dropAllTables(db: SupportSQLiteDatabase) {}

    internal fun init(context: Context, name: String?, callbacks: List<Callback>, destructive: Boolean) {
        this.callbacks = callbacks
        // No room_master_table is created here, and no identity hash is checked on open, as Room's
        // open helper does.
        helper = object : SQLiteOpenHelper(context, name, null, schemaVersion) {
            override fun onCreate(db: SQLiteDatabase) {
                val wrapped = c_2(db)
                createAllTables(wrapped)
                this@RoomDatabase.callbacks.forEach { it.onCreate(wrapped) }
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = migrate(db)

            override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = migrate(db)

            private fun migrate(db: SQLiteDatabase) {
                // No migrations can be added, so any version change without
                // fallbackToDestructiveMigration throws IllegalStateException here, where Room
                // would run a registered migration.
                check(destructive) { "A migration from the stored schema version is required." }
                val wrapped = c_2(db)
                dropAllTables(wrapped)
                this@RoomDatabase.callbacks.forEach { it.onDestructiveMigration(wrapped) }
                createAllTables(wrapped)
            }

            override fun onOpen(db: SQLiteDatabase) {
                this@RoomDatabase.callbacks.forEach { it.onOpen(c_2(db)) }
            }
        }
    }

    val openHelper: SupportSQLiteDatabase get() = c_2(helper.writableDatabase)

    /**
     * Neither transactions nor queries check the thread, while Room throws on the main thread
     * unless allowMainThreadQueries was set.
     */
    fun beginTransaction() = helper.writableDatabase.beginTransaction()
    fun setTransactionSuccessful() = helper.writableDatabase.setTransactionSuccessful()
    fun endTransaction() = helper.writableDatabase.endTransaction()
    fun compileStatement(sql: String): SupportSQLiteStatement = openHelper.compileStatement(sql)

    fun query(sql: String, args: Array<out Any?>? = null): Cursor =
        if (args == null) openHelper.query(sql) else openHelper.query(sql, args)

    open fun close() = helper.close()

    abstract class Callback {
        open fun onCreate(db: SupportSQLiteDatabase) {}
        open fun onDestructiveMigration(db: SupportSQLiteDatabase) {}
        open fun onOpen(db: SupportSQLiteDatabase) {}
    }

    class Builder<T : RoomDatabase> internal constructor(
        private val context: Context,
        private val klass: Class<T>,
        private val name: String?,
    ) {
        private val callbacks = ArrayList<Callback>()
        private var destructive = false

        fun fallbackToDestructiveMigration() = apply { destructive = true }
        fun addCallback(callback: Callback) = apply { callbacks.add(callback) }

        fun build(): T {
            // For a nested database class this looks for Outer$Db_Impl, where Room looks for
            // Outer_Db_Impl, turning the dots of the canonical name after the package into
            // underscores.
            val implName = klass.name + "_Impl"
            val impl = try {
                @Suppress("UNCHECKED_CAST")
                Class.forName(implName, true, klass.classLoader).getDeclaredConstructor().newInstance() as T
            } catch (e: ClassNotFoundException) {
                throw RuntimeException("Cannot find implementation for ${klass.name}. $implName does not exist", e)
            }
            impl.init(context, name, callbacks.toList(), destructive)
            return impl
        }
    }
}

object Room {
    @JvmStatic
    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String?): RoomDatabase.Builder<T> {
        require(!name.isNullOrBlank()) { "Cannot build a database with null or empty name." }
        return RoomDatabase.Builder(context, klass, name)
    }
}
