package com.cyletec;

import android.content.Context;
import android.os.Build;

/**
 * The Compose font-family resolver factory of BaseState (createFontFamilyResolver(context)),
 * moved out of it as it stands; nothing in the app calls it, so this file stays out of the build.
 */
public abstract class BaseStateLibrary {
   public static final TypefaceLoader createSupportInfo(Context context) {
      FontSource fontSource = new FontSource(0, context);
      int sdkInt = Build.VERSION.SDK_INT;
      int resolved;
      // API 31 and above resolve the value from the context. Older releases use 0.
      if (sdkInt >= 31) {
         ConfigurationReader reader = ConfigurationReader.INSTANCE;
         resolved = reader.resolveConfig(context);
      } else {
         resolved = 0;
      }

      FontSettings fontSettings = new FontSettings(resolved);
      return new TypefaceLoader(fontSource, fontSettings);
   }
}
