/*
 * Writes and removes string entries in one app-private shared-preferences file, and lets each
 * caller choose a blocking write or a background one.
 */
package ch.datatrans.payment;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;

public final class PreferencesStore implements PaymentListener {
   public final SharedPreferences preferences;

   public PreferencesStore(Context context) {
      // Mode 0 is MODE_PRIVATE, so the file is readable only by this app.
      SharedPreferences prefs = context.getSharedPreferences("ch.datatrans.shared_preferences", 0);
      this.preferences = prefs;
   }

   public final Unit putString(String key, String value, boolean immediately) {
      SharedPreferences.Editor editor = this.preferences.edit();
      editor.putString(key, value);
      if (immediately) {
         // commit writes synchronously on the calling thread, and its success flag is ignored;
         // apply updates memory at once and writes to disk in the background.
         editor.commit();
      } else {
         editor.apply();
      }

      return Unit.INSTANCE;
   }

   public final Unit removeKey(String key, boolean immediately) {
      SharedPreferences.Editor editor = this.preferences.edit();
      editor.remove(key);
      if (immediately) {
         // Same choice as in putString: commit blocks, apply does not.
         editor.commit();
      } else {
         editor.apply();
      }

      return Unit.INSTANCE;
   }
}
