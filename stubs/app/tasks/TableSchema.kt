// adapter of androidx.room.util.TableInfo
package app.tasks

typealias TableSchema = androidx.room.util.TableInfo
