// adapter of androidx.room.util.dropFtsSyncTriggers(SQLiteConnection)
package app.sql

import androidx.sqlite.SQLiteConnection

fun SQLiteConnection.dropFtsSyncTriggers() = androidx.room.util.dropFtsSyncTriggers(this)
