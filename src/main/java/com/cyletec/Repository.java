package com.cyletec;

import io.reactivex.rxjava3.core.Completable;

/**
 * The sensing SDK's upload repository (UploadManager implements it; BackgroundServices hands it out
 * as the work runner): fetchUpload runs, or joins, the upload of the collected data.
 */
public interface Repository {
    Completable fetchUpload(boolean forceImmediate);

    /** The upload worker's forced refresh: the same upload as {@link #fetchUpload}. */
    default Completable refresh(boolean forced) {
        return fetchUpload(forced);
    }
}
