/*
 * Bundles a context, a nullable database name, a SupportSQLiteOpenHelper callback and two boolean
 * flags as read-only properties.
 */
package app.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

class DatabaseConfig(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val enabled: Boolean,
    val readOnly: Boolean,
)
