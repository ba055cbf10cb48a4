/*
 * Posts notifications on a single channel that each construction creates. show builds a
 * notification that opens the app's launch activity when tapped and posts it under the caller's
 * id.
 */
package app.prefs

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dalvitra.finanzas.directo.R

/**
 * Canal de recordatorios: se crea al construir el helper y por él salen el aviso diario y las
 * alarmas de gastos fijos.
 */
class NotificationHelper(private val context: Context) {

    companion object {
        /**
         * Creating a channel with an existing id does not add a second one, so building the helper
         * many times keeps one channel.
         */
        const val CHANNEL_ID = "recordatorios"
        const val DAILY_REMINDER_ID = 1
    }

    init {
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Recordatorios", NotificationManager.IMPORTANCE_DEFAULT)
        )
    }

    /** Publica [title]/[text] con el id dado; al tocarla se abre la app. */
    fun show(id: Int, title: String, text: String) {
        // The id doubles as the PendingIntent request code, giving each id its own intent; with no
        // launch intent, open is null and the notification is posted with no tap action.
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            PendingIntent.getActivity(context, id, it, PendingIntent.FLAG_IMMUTABLE)
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // Posting again with the same id replaces the shown notification, so each new daily
        // reminder under DAILY_REMINDER_ID replaces the previous one.
        NotificationManagerCompat.from(context).notify(id, notification)
    }
}
