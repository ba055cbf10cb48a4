package com.dalvitra.finanzas.ui.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.ui.budget.GlanceWidgetUpdater

/** The manifest's APPWIDGET_UPDATE receiver of the home-screen widget (GlanceWidgetUpdater). */
class DalvitraWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = GlanceWidgetUpdater()
}
