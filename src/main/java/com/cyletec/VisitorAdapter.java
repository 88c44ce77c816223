/*
 * Forwards each visited element to one of two static Dispatcher handlers, chosen by the kind fixed
 * at construction.
 */
package com.cyletec;

/**
 * Adapts visits with the supplied dispatcher.
 */
public final class VisitorAdapter implements Visitor {
   public final int kind;
   public final Dispatcher dispatcher;

   public VisitorAdapter(Dispatcher dispatcher, int kind) {
      this.kind = kind;
      this.dispatcher = dispatcher;
   }

   @Override
   public void visit(final Element3 visited) {
      // Kind 0 checks activity support; every other value starts activity updates.
      switch (kind) {
         case 0:
            Dispatcher.handleCheckActivitySupport(dispatcher, visited);
            return;
         default:
            Dispatcher.handleStartActivityUpdates(dispatcher, visited);
            return;
      }
   }
}
