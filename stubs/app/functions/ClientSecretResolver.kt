// Adapter: app.functions.ClientSecretResolver(packed) is an invented name for androidx.compose.ui.unit.IntOffset made from its packed value.
package app.functions

import androidx.compose.ui.unit.IntOffset

fun ClientSecretResolver(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
