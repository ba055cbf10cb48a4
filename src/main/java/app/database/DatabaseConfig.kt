package app.database

import android.content.Context
import app.callback.DatabaseCallback

/**
 * name is nullable; the other fields are required at construction.
 */
class DatabaseConfig(
    val context: Context,
    val name: String?,
    val callback: DatabaseCallback,
    val enabled: Boolean,
    val readOnly: Boolean,
)
