/*
 * Counter updater with two variants chosen by constructor. One reads values from a Settings2
 * source. The other reads from a map holding network capabilities and two long values.
 * applyReflection calls a supplied Method with the source data and writes the returned array into
 * the writer's editor while holding the writer's lock.
 */
package com.cyletec;

import android.net.NetworkCapabilities;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Objects;

public final class NetworkCounterUpdater extends CounterUpdaterBase {
   public final Object source;
   /**
    * 0 for the Settings2 variant and 1 for the map variant; it selects the branch in
    * applyReflection.
    */
   public final int kind;

   public NetworkCounterUpdater(StreamWriter writer, Model model, Map source, Store store) {
      super("G2/bixlyGCE81T8XD1821hdaWkYSafkSwXLAJIGuuGqYRgIdSuokiuQCkAmmYtmy", "cUq8+LlkvVToJpkHwW06ohwTjEjO/Tpp50dyOy2nlqU=", writer, model, store.get(118));
      this.kind = 1;
      this.source = source;
   }

   public NetworkCounterUpdater(StreamWriter writer, Model model, Settings2 source, Store store) {
      super("de6gUXOvTKpdGE5e57jp8swLYylxAp36VAePPwAMuyFk31nrvwJ6wnCTxnWSrTp+", "XwiXIeWI3naOC54KqLF8O0lcVu19tfx8ftfv+yyfX8s=", writer, model, store.get(116));
      this.kind = 0;
      this.source = source;
   }

   @Override
   public final void applyReflection(Method method, StreamWriter writer) throws IllegalAccessException, InvocationTargetException {
      switch(this.kind) {
      case 0: {
         // The result must be non-null and hold at least two strings, which are read in order.
         Object[] result = (Object[])method.invoke("", ((Settings2)this.source).getValues());
         Objects.requireNonNull(result);
         // Locking the writer keeps the pair of writes, each preceded by ensureOpen, together
         // against other code that locks the same writer.
         synchronized(writer) {
            String first = (String)result[0];
            writer.ensureOpen();
            ((Editor)writer.editor).setFirstValue(first);
            String second = (String)result[1];
            writer.ensureOpen();
            ((Editor)writer.editor).setSecondValue(second);
            return;
         }
      }
      default: {
         Map values = (Map)this.source;
         // Passes the capabilities stored under ntc and the longs stored under vs and vf; a
         // missing key arrives as null.
         Object[] result = (Object[])method.invoke("", new Object[]{(NetworkCapabilities)values.get("ntc"), (Long)values.get("vs"), (Long)values.get("vf")});
         Objects.requireNonNull(result);
         synchronized(writer) {
            long first = (Long)result[0];
            writer.ensureOpen();
            ((Editor)writer.editor).setFirstLong(first);
            long second = (Long)result[1];
            // Negative second and third values are skipped, so only the first is always written;
            // for example, result {5, -1, 7} writes 5 and 7.
            if (second >= 0L) {
               writer.ensureOpen();
               ((Editor)writer.editor).setSecondLong(second);
            }

            long third = (Long)result[2];
            if (third >= 0L) {
               writer.ensureOpen();
               ((Editor)writer.editor).setThirdLong(third);
            }
            return;
         }
      }
      }
   }
}
