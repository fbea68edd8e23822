package com.welnetix.local.room

import android.app.Application
import androidx.room.Room
import app.db.SynchronousPragmaCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseRoomTest {
    @Test
    fun appDatabaseOpensWithItsDaoAndPragmaCallback() {
        val context = RuntimeEnvironment.getApplication()
        val db = Room.databaseBuilder(context, AppDatabaseRoom::class.java, "sp_database")
            .fallbackToDestructiveMigration()
            .addCallback(SynchronousPragmaCallback())
            .build()

        assertNotNull(db.dao())
        db.query("PRAGMA synchronous").use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
        }
        db.close()
    }
}
