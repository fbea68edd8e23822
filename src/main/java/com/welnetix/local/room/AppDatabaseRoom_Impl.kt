/*
 * Supplies the database Room builds, holding one DAO object that is created with the database and
 * returned by every dao() call.
 */
package com.welnetix.local.room

import localdao.AppDao

/**
 * What Room's code generator makes for AppDatabaseRoom: the database Room.databaseBuilder builds,
 * holding its one DAO. The schema has no tables yet.
 */
class AppDatabaseRoom_Impl : AppDatabaseRoom() {
    private val appDao = object : AppDao {}

    override fun dao(): AppDao = appDao
}
