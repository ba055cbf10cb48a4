package app.ui.finance

// Datos que muestra la pantalla de acceso bloqueado.
data class GateInfo(val emoji: String, val title: String, val description: String, val features: List<Pair<String, String>>)
