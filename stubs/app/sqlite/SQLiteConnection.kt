// adapter of androidx.sqlite.SQLiteConnection
package app.sqlite

typealias SQLiteConnection = androidx.sqlite.SQLiteConnection
