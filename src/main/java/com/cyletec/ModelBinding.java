/*
 * An immutable pair that keeps an InputMode3 state together with its FlowHolder callback.
 */
package com.cyletec;

public final class ModelBinding {
   public final InputMode3 state;
   public final FlowHolder callback;

   public ModelBinding(InputMode3 state, FlowHolder callback) {
      this.state = state;
      this.callback = callback;
   }
}
