/*
 * Shows, in a home-screen widget, the title of the library paper opened most recently, kept in
 * each widget's own Glance preferences state under TITLE. Broadcasts from the system reach the
 * receiver's onUpdate, which runs ContinueReadingWidgetUpdate on a background coroutine.
 * updateWidgets writes the current title into every given widget and redraws it, while
 * refreshWidgets redraws only those whose stored title differs. Once a widget is placed, install
 * registers a WidgetUpdater debouncer whose callback refreshes every placed widget.
 */
package com.bradania.mendeley.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.currentState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.Text
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ComposeScope
import unnamed.ContinueReadingWidgetUpdate
import unnamed.DefaultAuthSettings
import unnamed.ProductLabelFunction
import unnamed.ReadingHistory
import unnamed.WidgetUpdater

/** The continue-reading home-screen widget: the title of the paper read last, or a note that there is none. */
class ContinueReadingWidget : GlanceAppWidget() {
    /**
     * Each widget gets its own preferences store: show writes it, and provideGlance reads it.
     */
    override val stateDefinition = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            val title = currentState(TITLE)
            // The title is null when show removed the key because lastReadTitle found no opened
            // paper. In that case the product label is drawn instead.
            if (title == null) {
                ProductLabelFunction(context, 2).invoke(ComposeScope.of(currentComposer), 0)
            } else {
                Text(title, maxLines = 2)
            }
        }
    }

    companion object {
        /** The title the widget shows, in its Glance state. */
        val TITLE = stringPreferencesKey("title")
    }
}

/** Receives the continue-reading widget's broadcasts and keeps its paper up to date. */
class ContinueReadingWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = ContinueReadingWidget()

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // goAsync keeps the broadcast alive after onUpdate returns. The finish call in the finally
        // block releases it even when the update throws.
        val pending = goAsync()
        CoroutineScope(Dispatchers.Default).launch {
            try {
                ContinueReadingWidgetUpdate(this@ContinueReadingWidgetReceiver, context, appWidgetIds, 0).run(this)
            } finally {
                pending.finish()
            }
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // Placing a widget is what first makes ids non-empty, so that install can register the
        // debouncer.
        install(context)
    }

    /** Writes the paper read last into each widget's state and redraws it. */
    suspend fun updateWidgets(scope: CoroutineScope, context: Context, appWidgetIds: IntArray) {
        val title = lastReadTitle(context)
        for (appWidgetId in appWidgetIds) show(context, appWidgetId, title)
    }

    /** Like [updateWidgets], but redraws only the widgets whose paper changed. */
    suspend fun refreshWidgets(scope: CoroutineScope, context: Context, appWidgetIds: IntArray) {
        val title = lastReadTitle(context)
        val manager = GlanceAppWidgetManager(context)
        for (appWidgetId in appWidgetIds) {
            val state = getAppWidgetState(context, PreferencesGlanceStateDefinition, manager.getGlanceIdBy(appWidgetId))
            // For example, a stored "A" against a last-read "A" is skipped. Two nulls also compare
            // equal, so they are skipped too.
            if (state[ContinueReadingWidget.TITLE] != title) show(context, appWidgetId, title)
        }
    }

    private suspend fun show(context: Context, appWidgetId: Int, title: String?) {
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId)
        // The key is removed rather than set, because a preferences value can't be null. Its
        // absence is what makes the widget show the label.
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            prefs.toMutablePreferences().apply {
                if (title == null) remove(ContinueReadingWidget.TITLE) else set(ContinueReadingWidget.TITLE, title)
            }
        }
        // Writing the state alone does not redraw the widget; update runs provideGlance again.
        glanceAppWidget.update(context, glanceId)
    }

    companion object {
        /** The title of the personal library's paper opened last; null when none was opened. */
        suspend fun lastReadTitle(context: Context): String? {
            // Only items with a recorded open time take part. For times 100 and 250, the title of
            // the 250 item wins. With no such items, maxByOrNull gives null.
            return DefaultAuthSettings(0).loadLibraryItems(context)
                .mapNotNull { document -> ReadingHistory.lastOpenedAt(document.id)?.let { document to it } }
                .maxByOrNull { it.second }?.first?.title
        }

        /** Installs [WidgetUpdater.debouncer] once a continue-reading widget is placed. */
        @JvmStatic
        fun install(context: Context) {
            val app = context.applicationContext
            // The null check keeps an installed debouncer from being replaced. With no widget
            // placed, nothing is installed.
            if (WidgetUpdater.debouncer == null && ids(app).isNotEmpty()) {
                WidgetUpdater.debouncer = WidgetUpdater { refreshAll(app) }
            }
        }

        private fun ids(context: Context): IntArray =
            AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, ContinueReadingWidgetReceiver::class.java))

        /** Refreshes every placed widget in the background. */
        private fun refreshAll(context: Context) {
            val ids = ids(context)
            CoroutineScope(Dispatchers.Default).launch {
                // A fresh receiver is built here, since this companion function has no receiver
                // instance of its own.
                ContinueReadingWidgetUpdate(ContinueReadingWidgetReceiver(), context, ids, 1).run(this)
            }
        }
    }
}
