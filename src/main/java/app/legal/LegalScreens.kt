/*
 * Builds the legal-consent Compose screens: an entry screen that owns a remembered acceptance flag
 * and hands it, with the navigation callbacks, to a content composable under a rescaled density; a
 * clickable full-width card showing an icon, a title and a subtitle; and a document viewer that
 * picks one of two hard-coded Spanish section lists by a type key. The viewer renders its list in
 * a lazy column, drawing each LegalSectionData through LegalSectionItem as an optional heading
 * above a body. The acceptance flag lives in a MutableState created by LegalScreen, and the
 * LegalScreens object exposes a static reader of such a state for Java callers.
 */
package app.legal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.functions.LegalTopBar
import expenses.ui.ComposeTokens as ComponentTokens
import expenses.ui.screenScale

@Composable
fun LegalScreen(
    onBack: () -> Unit,
    onContinue: () -> Unit,
    onNavigateToLegal: (String) -> Unit
) {
    // The flag is remembered, so it survives recomposition but starts false whenever LegalScreen
    // enters composition again; the MutableState itself is passed down rather than its value, so
    // the receiving composable can both read and change it.
    val accepted = remember { mutableStateOf(false) }
    // Read here, outside the provider, so the replacement Density is derived from the outer
    // values; the same lookup inside the provider would return the already scaled one. For
    // example, an outer density of 2.0 with a factor of 1.25 gives 2.5. Because sp sizes convert
    // through density times font scale, text grows by the same factor even though fontScale is
    // kept.
    val density = LocalDensity.current

    // Scales the screen's density by the app's UI scale factor, keeping the font scale
    CompositionLocalProvider(LocalDensity provides Density(density.density * screenScale(), density.fontScale)) {
        // Everything the content needs arrives as parameters: both navigation callbacks, the
        // continue callback and the shared acceptance state. The plain Modifier adds no extra
        // layout constraints.
        PaymentScreenContent(
            onBack = onBack,
            onNavigateToLegal = onNavigateToLegal,
            accepted = accepted,
            onContinue = onContinue,
            modifier = Modifier
        )
    }
}

@Composable
fun LegalLinkCard(
    icon: ImageVector,
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    // The whole surface is the click target and fills the available width. The white background at
    // 10% alpha only tints whatever lies behind the card instead of painting an opaque fill.
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = ComponentTokens.cardShape,
        color = Color.White.copy(alpha = 0.1f)
    ) {
        // The Row and Column have no arrangement or padding, so the icon sits at the start edge
        // and the title is stacked directly above the subtitle.
        Row {
            // A null contentDescription marks the icon as decorative for accessibility services,
            // leaving the two texts as the card's spoken content.
            Icon(imageVector = icon, contentDescription = null)
            Column {
                Text(text = title)
                Text(text = subtitle)
            }
        }
    }
}

@Composable
fun LegalDocument(
    documentType: String,
    onBack: () -> Unit
) {
    // Only the exact key "tc" selects the terms; every other value, including a misspelled or
    // unexpected key, falls through to the privacy notice title.
    val title = if (documentType == "tc") "Términos y Condiciones" else "Aviso de Privacidad"
    
    // The first entry uses the single-argument constructor, so it renders as an untitled lead
    // paragraph. Inside bodies, "\n\n" separates paragraphs and Text shows it as a blank line.
    // Section numbers are part of the title strings, so inserting or reordering sections means
    // renumbering them by hand.
    val tcSections = listOf(
        LegalSectionData("Al usar FINORA aceptas los presentes Términos y Condiciones. Si no estás de acuerdo, por favor no uses la aplicación."),
        LegalSectionData("1. Descripción del servicio",
            "FINORA es una aplicación de finanzas personales que te ayuda a responder: ¿Puedo gastar hoy sin poner en riesgo mis pagos futuros?\n\n" +
            "Permite registrar ingresos, gastos fijos y variables, calcular tu presupuesto diario disponible y proyectar tu comportamiento financiero.\n\n" +
            "Aviso importante: FINORA es una herramienta de apoyo. Los cálculos son meramente orientativos y no constituyen asesoría financiera, legal o fiscal. Eres el único responsable de tus decisiones económicas."),
        LegalSectionData("2. Cuenta de usuario",
            "Puedes usar la app de forma anónima en su funcionalidad básica. Para sincronización y respaldo necesitas crear una cuenta con correo electrónico y contraseña.\n\n" +
            "Eres responsable de mantener la confidencialidad de tus credenciales y de toda actividad realizada desde tu cuenta.\n\n" +
            "Para eliminar tu cuenta envía un correo a privacidad@finora.example con el asunto \"Eliminación de cuenta\"."),
        LegalSectionData("3. Plan Gratuito y Suscripción PLUS",
            "La app ofrece funcionalidades básicas sin costo. Funciones avanzadas están disponibles mediante suscripción PLUS procesada a través de Google Play Store.\n\n" +
            "Si se ofrece período de prueba, se indicará claramente. Al término, la suscripción se renueva automáticamente al precio correspondiente salvo cancelación previa."),
        LegalSectionData("4. Pagos y cancelaciones",
            "Todos los pagos se gestionan exclusivamente a través de Google Play Store. No almacenamos ni procesamos datos de tarjetas.\n\n" +
            "Para cancelar tu suscripción PLUS hazlo desde la sección de suscripciones de Google Play Store. La cancelación será efectiva al final del período facturado.\n\n" +
            "Las solicitudes de reembolso se rigen por la Política de devoluciones de Google Play."),
        LegalSectionData("5. Uso aceptable",
            "Te comprometes a usar la app solo para fines personales y lícitos. Queda prohibido descompilar, modificar o distribuir la app, así como introducir datos maliciosos o que violen derechos de terceros."),
        LegalSectionData("6. Propiedad intelectual",
            "La app, su nombre, logotipo, diseño y código son propiedad de Mariana Ortega Ruiz. Recibes una licencia limitada, no exclusiva, no transferible y revocable para uso personal."),
        LegalSectionData("7. Limitación de responsabilidad",
            "La app se proporciona \"tal como está\". No se garantiza funcionamiento ininterrumpido ni libre de errores.\n\n" +
            "En ningún caso seremos responsables por daños derivados del uso de la app, incluyendo pérdidas económicas por decisiones financieras tomadas con base en los cálculos de la aplicación."),
        LegalSectionData("8. Modificaciones",
            "Podemos modificar estos Términos en cualquier momento. Las modificaciones se notificarán dentro de la app con al menos 15 días de anticipación. El uso continuado implica aceptación."),
        LegalSectionData("9. Legislación aplicable",
            "Estos Términos se rigen por las leyes de los Estados Unidos Mexicanos. Para cualquier controversia, las partes se someten a los tribunales competentes de la Ciudad de México."),
        LegalSectionData("Contacto",
            "Mariana Ortega Ruiz\nCiudad de México, México\nsoporte@finora.example")
    )

    // Follows the same shape as the terms list: an untitled lead paragraph, numbered headings,
    // then unnumbered closing sections. Bullets and numbered steps are plain characters inside the
    // body strings, not separate layout elements.
    val privacySections = listOf(
        LegalSectionData("De conformidad con la Ley Federal de Protección de Datos Personales en Posesión de los Particulares (LFPDPPP), Mariana Ortega Ruiz es responsable del tratamiento de tus datos personales recabados a través de FINORA."),
        LegalSectionData("1. Responsable",
            "Mariana Ortega Ruiz\nCiudad de México, México\nprivacidad@finora.example"),
        LegalSectionData("2. Datos que recabamos",
            "Datos de identificación: nombre o alias, correo electrónico.\n\n" +
            "Datos financieros: ingreso mensual o por período, día de pago, gastos fijos (nombre, monto, frecuencia), gastos variables, meta de ahorro, y datos de tarjeta de crédito (límite, saldo, día de corte) solo en Plan PLUS.\n\n" +
            "Datos técnicos: identificador anónimo del dispositivo para la sesión anónima.\n\n" +
            "No recabamos datos sensibles (salud, biométricos, orientación sexual, etc.)."),
        LegalSectionData("3. Finalidades del tratamiento",
            "Primarias (necesarias para el servicio): crear y gestionar tu cuenta, calcular tu presupuesto y proyecciones, sincronizar datos entre sesiones, gestionar tu suscripción PLUS, enviar notificaciones del servicio y atender solicitudes ARCO.\n\n" +
            "Secundarias (opcionales): analizar patrones de uso de forma agregada y anónima para mejorar la app. Puedes oponerte a esto enviando un correo con el asunto \"Oposición finalidades secundarias\". La negativa no afecta el servicio."),
        LegalSectionData("4. Transferencia de datos",
            "Tus datos no se transfieren a terceros sin tu consentimiento, salvo en estos casos:\n\n" +
            "• Google LLC (Google Play Billing): procesamiento de pagos de suscripción.\n" +
            "• Autoridades competentes: cuando lo exija la ley.\n\n" +
            "No tenemos acceso a tus datos de tarjeta de crédito o débito."),
        LegalSectionData("5. Derechos ARCO",
            "Tienes derecho a:\n" +
            "• Acceso: conocer qué datos tenemos sobre ti.\n" +
            "• Rectificación: corregir datos inexactos o incompletos.\n" +
            "• Cancelación: solicitar la supresión de tus datos o eliminar tu cuenta.\n" +
            "• Oposición: oponerte al tratamiento de tus datos para finalidades específicas.\n\n" +
            "También puedes revocar tu consentimiento y limitar el uso de tus datos en cualquier momento."),
        LegalSectionData("6. Cómo ejercer tus derechos ARCO",
            "Envía un correo a privacidad@finora.example con el asunto \"Solicitud ARCO\" incluyendo:\n" +
            "1. Tu nombre completo.\n" +
            "2. Correo registrado en FINORA.\n" +
            "3. El derecho que deseas ejercer y los datos a que se refiere.\n" +
            "4. Documento de identidad (INE, pasaporte u otro).\n\n" +
            "Responderemos en 20 días hábiles. Si es procedente, los cambios se harán en 15 días hábiles adicionales.\n\n" +
            "También puedes eliminar tu cuenta directamente desde Perfil → Cuenta → Eliminar cuenta."),
        LegalSectionData("7. Medidas de seguridad",
            "Implementamos: hash criptográfico de contraseñas (bcrypt), comunicaciones cifradas HTTPS/TLS, autenticación JWT con expiración, y acceso restringido a la base de datos."),
        LegalSectionData("8. Retención de datos",
            "Conservamos tus datos mientras tengas cuenta activa o sea necesario por obligaciones legales. Tras eliminar tu cuenta, los datos se suprimen en máximo 30 días naturales. Usuarios anónimos inactivos se eliminan tras 90 días."),
        LegalSectionData("9. Cookies",
            "La app no utiliza cookies. Usamos un identificador local del dispositivo para la sesión anónima, sin vinculación a terceros ni seguimiento publicitario."),
        LegalSectionData("10. Cambios a este aviso",
            "Podemos modificar este aviso en cualquier momento. Las modificaciones se notificarán dentro de la app. La versión más reciente siempre estará disponible en Perfil → Aviso de Privacidad."),
        LegalSectionData("Autoridad de supervisión",
            "Si consideras que el tratamiento de tus datos no se realizó conforme a la ley, puedes presentar una queja ante el INAI en www.inai.org.mx"),
        LegalSectionData("Contacto",
            "privacidad@finora.example\nAsunto: \"Solicitud ARCO\" o \"Aviso de Privacidad\"")
    )

    // Uses the same "tc" test as the title, so the heading and the content always agree; changing
    // one comparison without the other would pair the terms title with the privacy text or the
    // reverse.
    val sections = if (documentType == "tc") tcSections else privacySections

    // The Scaffold reports the space taken by the top bar through the inner padding, and the fixed
    // containerColor gives the whole document a light background regardless of theme.
    Scaffold(
        topBar = { LegalTopBar(title, onBack) },
        containerColor = Color(0xFFF7FAFA),
        modifier = Modifier
    ) { inner ->
        LazyColumn(modifier = Modifier.padding(inner)) {
            // No key is supplied, so items are identified by position; both lists are fixed and
            // never reordered, so each position always maps to the same section.
            items(sections) { section -> LegalSectionItem(section) }
        }
    }
}

@Composable
private fun LegalSectionItem(section: LegalSectionData) {
    // spacedBy(6.dp) inserts space only between children, so 6 dp appears between heading and
    // body, and none appears when the title is null and only the body is emitted.
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
        modifier = Modifier
    ) {
        // A null title emits no Text at all, so untitled lead paragraphs show only their body,
        // with no empty heading line above it.
        section.title?.let { title ->
            Text(
                text = title,
                color = ComponentTokens.selectedColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 20.sp
            )
        }
        // The body is always drawn. It is one size smaller than the heading (13 sp against 14 sp)
        // and uses regular weight, while both share a 20 sp line height so wrapped lines keep an
        // even rhythm.
        Text(
            text = section.body,
            color = Color(0xFF475569),
            fontSize = 13.sp,
            lineHeight = 20.sp
        )
    }
}

// Static readers of this screen's state for the first commit's Java click actions.
object LegalScreens {
    // Reads the acceptance flag that a checkbox state holds.
    @JvmStatic
    fun isChecked(state: androidx.compose.runtime.MutableState<Boolean>): Boolean = state.value
}
