/*
 * Singleton built-ins instance, created with its own storage manager and initialized once in the
 * static initializer before being published.
 */
package com.cyletec;

public final class DefaultBuiltInsHolder extends BuiltInsBase {
   public static final DefaultBuiltInsHolder INSTANCE;

   static {
      DefaultBuiltInsHolder builtIns = new DefaultBuiltInsHolder(new StorageManager2("DefaultBuiltIns"));
      builtIns.initialize();
      INSTANCE = builtIns;
   }

   public DefaultBuiltInsHolder(StorageManager2 storageManager) {
      super(storageManager);
   }
}
