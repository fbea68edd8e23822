/*
 * Abstract S_2 subclass whose dao() supplies the AppDao; subclasses implement it.
 */
package com.welnetix.local.room

import localdao.AppDao
import s2.S_2

abstract class AppDatabaseRoom : S_2() {
    abstract fun dao(): AppDao

    companion object
}
