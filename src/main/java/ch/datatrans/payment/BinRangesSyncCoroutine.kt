/*
 * Prepares the stored bin ranges and then refreshes them: it builds a PreferencesStore from the
 * given Context, runs PreferencesMigration on it, and writes the repository's defaultBinRanges
 * under BIN_RANGES_PREFERENCES_KEY when that key is absent. It then calls refresh.
 */
package ch.datatrans.payment

import android.content.Context

internal class BinRangesSyncCoroutine(private val coroutineScope: Context) {

    suspend operator fun invoke() {
        val preferencesStore = PreferencesStore(coroutineScope)
        // Migration runs before the key check below, so the check reads the preferences as they
        // stand after migration.
        PreferencesMigration(preferencesStore)
            .migrate()
        val binRangesRepository = BinRangesRepository(
            preferencesStore,
            BinRangesService(coroutineScope)
        )
        // Only seed the stored bin ranges when nothing has been stored yet.
        if (!preferencesStore.preferences.contains("BIN_RANGES_PREFERENCES_KEY")) {
            preferencesStore.save(
                "BIN_RANGES_PREFERENCES_KEY",
                binRangesRepository.defaultBinRanges,
                true
            )
        }
        binRangesRepository.refresh()
    }
}
