package com.cyletec;

import android.content.Context;

import io.reactivex.rxjava3.core.Single;

/**
 * Source of the SDK configuration (API key and related settings) handed to VibeCore.
 */
public interface ConfigSource {
    Single<ServiceResult> loadConfig(Context context);
}
