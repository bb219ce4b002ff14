/*
 * Works out which feature cards are new since the build the user last saw, and publishes them. It
 * filters the catalog by screen size, model files, page engine and region, then compares the
 * catalog's latest version with the stored last-seen number. It stores any last-seen value the
 * result carries and updates the shared hasNews flag. Only then does it wait for activity
 * initialization and a two-second pause before setting the items.
 */
package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.snapshotFlow
import com.bradania.mendeley.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

internal suspend fun whatsNewCoroutine(
    activity: MainActivity,
    loadingState: MutableValue<Boolean>,
    itemsState: MutableValue<List<CardSpec>>,
) {
    // Without stored preferences, hasNews is set to false only if still unset, and nothing is
    // shown.
    val store = WhatsNewStore.prefs ?: run {
        if (WhatsNewStore.hasNews.value == null) {
            WhatsNewStore.hasNews.value = false
        }
        return
    }
    val isPhone =
        activity.resources.configuration.smallestScreenWidthDp < 600
    val modelDownloaded = ModelFiles.isModelDownloaded(activity)
    val tokenerPresent = ModelFiles.findModelFile(activity) != null
    // An own-key engine counts as ready whatever files exist, and a downloaded model without the
    // tokener file counts as needing the model.
    val modelStatus = when {
        PageRegistry.current?.currentEngine() == KeySource.OWN_KEY -> ModelFiles.Status.READY
        modelDownloaded && !tokenerPresent ->
            ModelFiles.Status.NEEDS_MODEL
        modelDownloaded -> ModelFiles.Status.READY
        else -> ModelFiles.Status.UNAVAILABLE
    }
    val nanoPresent =
        modelStatus != ModelFiles.Status.UNAVAILABLE
    val pdfmake =
        PageRegistry.current?.isReadyToUse() == true
    val preferences: SharedPreferences = store.preferences
    val lastSeen: Int? =
        if (preferences.contains("whatsNew.lastSeen")) {
            preferences.getInt("whatsNew.lastSeen", 0)
        } else {
            null
        }
    val cardGroups = FeatureCatalog.filterCards(
        AppSettings.einkOptimized(),
        isPhone,
        nanoPresent,
        pdfmake,
        PageRegistry.current?.isMainlandUser() == true,
    )
    val targetBuild = cardGroups.latestVersion
    val result = when {
        lastSeen == null -> CacheResult(targetBuild)
        // A last-seen number at or beyond the latest build yields no cards.
        lastSeen >= targetBuild -> CacheResult(null)
        else -> {
            // cards added since the last seen version, up to the current one
            val related = cardGroups.cardsByVersion
                .filterKeys { it in (lastSeen + 1)..targetBuild }
                .toSortedMap(Comparator.reverseOrder())
                .values
                .flatten()
            // With lastSeen 3 and targetBuild 5, versions 4 and 5 are kept, newest first; eight
            // such cards give five shown and three remaining.
            if (related.isEmpty()) {
                CacheResult(targetBuild)
            } else {
                // first 5, then count remaining
                CacheResult(
                    related.take(5),
                    null,
                    (related.size - 5).coerceAtLeast(0),
                )
            }
        }
    }
    result.seenVersion?.let { store.saveLastSeen(it.toInt()) }
    // Once true, hasNews stays true across runs.
    WhatsNewStore.hasNews.value =
        result.items.isNotEmpty() ||
                WhatsNewStore.hasNews.value == true
    if (result.items.isEmpty()) return

    // Nothing in this function sets loadingState back to false.
    loadingState.value = true
    // wait for the first matching value, then pause briefly before publishing the items
    snapshotFlow { MainActivity.initialized }.first { it }
    delay(2000L)
    itemsState.value = result.items
}
