package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Stand-in written from its caller (LocalDatabaseSource): the scanning host whose status stream is
 * followed while the permissions allow it.
 */
public interface PermissionHost {

    Flowable statusFlow();
}
