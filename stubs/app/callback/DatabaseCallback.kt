// Adapter: app.callback.DatabaseCallback is androidx.sqlite's SupportSQLiteOpenHelper.Callback.
package app.callback

typealias DatabaseCallback = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
