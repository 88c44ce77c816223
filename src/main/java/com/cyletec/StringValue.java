/*
 * Wraps a value as a string literal: evaluation returns the context's string scope, and toString
 * prints the value in double quotes.
 */
package com.cyletec;

public final class StringValue extends DelegatingType {
   @Override
   public final ScopeBase evaluate(EvalContext context) {
      return context.scopes().stringScope();
   }

   @Override
   public final String toString() {
      return StringBuilders.appendAndBuild(new StringBuilder("\""), (String) this.value, '"');
   }

   public StringValue(Object value) {
      super(value);
   }
}
