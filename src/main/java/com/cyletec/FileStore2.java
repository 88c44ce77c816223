/*
 * Holds a directory, an executor, options and a serializer, and runs work for a given value on
 * that executor, returning an AsyncResult.
 */
package com.cyletec;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class FileStore2 {
  public final File directory;
  public final ExecutorService executor;
  public final StoreOptions options;
  public final kye serializer;

  public FileStore2(File directory, ExecutorService service, StoreOptions options, kye serializer) {
    this.directory = directory;
    executor = service;
    this.options = options;
    this.serializer = serializer;
  }

  /**
   * Wraps this store and the value in an IndexedTask tagged 12, and AppUtils2 submits it to the
   * store's executor.
   */
  public final AsyncResult runAsync(Object value) {
    return AppUtils2.submitCallable(new IndexedTask(12, this, value), executor);
  }
}
