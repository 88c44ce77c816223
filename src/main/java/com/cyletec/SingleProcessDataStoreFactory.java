/*
 * Creates a DataStoreHandle for a file and keeps a process-wide registry of canonical paths, so a
 * second get for the same file throws IllegalStateException. get resolves the file from
 * fileProvider and registers its absolute path under activeFilesLock. It then builds a
 * RepositoryOwner from the serializer, a coordinator made by coordinatorFactory, and a
 * DependencyProvider.
 */
package com.cyletec;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SingleProcessDataStoreFactory implements ValueProvider2 {
   /**
    * Static, so it is shared by every factory instance; this class only ever adds to it.
    */
   public static final LinkedHashSet activeFiles = new LinkedHashSet<>();
   public static final Object activeFilesLock = new Object();
   public final Function0 fileProvider;
   public final Function1 coordinatorFactory;
   public final StoreSerializer serializer;

   public SingleProcessDataStoreFactory(StoreSerializer serializer, Function1 coordinatorFactory, Function0 fileProvider) {
      this.serializer = serializer;
      this.coordinatorFactory = coordinatorFactory;
      this.fileProvider = fileProvider;
   }

   @Override
   public final DataStoreHandle get() {
      try {
         // The canonical form makes different spellings of one path collide in the check, e.g.
         // "a/../b" and "b".
         File canonicalFile = ((File)this.fileProvider.invoke()).getCanonicalFile();
         synchronized(activeFilesLock) {
            String absolutePath = canonicalFile.getAbsolutePath();
            Set files = activeFiles;
            // The check and the add happen under the same lock, so two threads cannot both
            // register one path.
            if (files.contains(absolutePath)) {
               String message = "There are multiple DataStores active for the same file: " + absolutePath
                     + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).";
               throw new IllegalStateException(message.toString());
            }

            absolutePath.getClass();
            files.add(absolutePath);
         }

         // Built outside the lock; if coordinatorFactory throws, the path stays registered.
         return new RepositoryOwner(canonicalFile, this.serializer, (DataSourceApi)this.coordinatorFactory.invoke(canonicalFile), new DependencyProvider(canonicalFile, 14));
      } catch (Throwable thrown) {
         // Any throwable, including an IOException from getCanonicalFile, propagates unchanged
         // rather than wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions such as IOException without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, so the original throwable is thrown as is; the return
      // type lets callers write throw.
      throw (T) thrown;
   }
}
