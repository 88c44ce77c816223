/*
 * Deferred call into NudgeRepository3 for one key, with switchingField choosing the operation.
 * Case 0 tracks that the key was shown, cases 1 to 3 look up a nudge for a link, an entry, or a
 * nudge for display, and any other value fetches the note source. Nothing runs until get is
 * called, and each call repeats the operation.
 */
package com.cyletec;

import io.reactivex.rxjava3.operators.ScalarSupplier;

public final class QuerySupplier implements ScalarSupplier {

    public final int switchingField;
    public final NudgeRepository3 repository;
    public final String key;

    public QuerySupplier(NudgeRepository3 repository, String key, int switchingField) {
        this.switchingField = switchingField;
        this.repository = repository;
        this.key = key;
    }

    @Override
    public final Object get() {
        int i = this.switchingField;
        String key = this.key;
        NudgeRepository3 repository = this.repository;
        switch (i) {
            case 0:
                return NudgeRepository3.accessTrackShown(repository, key);
            case 1:
                return NudgeRepository3.accessFindNudgeForLink(repository, key);
            case 2:
                return NudgeRepository3.accessFindEntry(repository, key);
            case 3:
                return NudgeRepository3.accessFindNudgeForDisplay(repository, key);
            default:
                return NudgeRepository3.accessFetchNoteSource(repository, key);
        }
    }
}
