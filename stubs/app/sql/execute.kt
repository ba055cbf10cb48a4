// adapter of androidx.sqlite.execSQL(SQLiteConnection, String)
package app.sql

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

fun SQLiteConnection.execute(sql: String) = execSQL(sql)
