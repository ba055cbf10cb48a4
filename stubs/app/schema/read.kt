// adapter of androidx.room.util.TableInfo.Companion.read(SQLiteConnection, String)
package app.schema

import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection

fun SQLiteConnection.read(tableName: String): TableInfo = TableInfo.read(this, tableName)
