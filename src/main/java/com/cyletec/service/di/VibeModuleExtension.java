package com.cyletec.service.di;

import android.content.Context;

import com.cyletec.VibeCore;
import io.reactivex.rxjava3.core.Completable;

/**
 * Interface to be implemented to init your extension of the VibeModule.
 */
@FunctionalInterface
public interface VibeModuleExtension {
  /**
   * Method that signals to init the extension of VibeModule.
   *
   * @param context context
   * @param vibeCore VibeCore
   * @return completable after init is done
   */
  Completable init(Context context, VibeCore vibeCore);
}
