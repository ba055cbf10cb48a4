/*
 * Turns each preferences snapshot from upstream into one value, with the branch fixed by kind when
 * the object is built. Kind 0 builds update info from the stored remote fields, and any other kind
 * gives the version code of the last shown popup. Upstream is collected only inside collect, so
 * each collector runs its own upstream collection.
 */
package update

import androidx.datastore.preferences.core.Preferences
import app.budget.AppUpdateInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The update store's reading of [upstream]: kind 0 maps the preferences to the stored update info
 * (null without a version code), kind 1 to the version code of the last shown update popup.
 */
class PreferencesMappingFlow(
    private val upstream: Flow<Preferences>,
    private val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Emits once per snapshot, even when the mapped value is unchanged.
        upstream.collect { prefs ->
            collector.emit(
                if (kind == 0) {
                    // Only the version code decides whether info exists; a missing name,
                    // changelog, file name or hash becomes an empty string.
                    prefs[UpdateStore.remoteVersionCode]?.let { vc ->
                        AppUpdateInfo(
                            versionCode = vc,
                            versionName = prefs[UpdateStore.remoteVersionName].orEmpty(),
                            changelog = prefs[UpdateStore.remoteChangelog].orEmpty(),
                            apkFileName = prefs[UpdateStore.remoteApkFileName].orEmpty(),
                            sha256 = prefs[UpdateStore.remoteSha256].orEmpty(),
                        )
                    }
                } else {
                    // Any kind other than 0 ends up here; with no popup shown yet the value is 0.
                    prefs[UpdateStore.lastUpdatePopupShownVersionCode] ?: 0
                }
            )
        }
    }
}
