/*
 * Read-only contract pairing a CallbackFuture result with an integer code.
 */
package com.cyletec;

   public interface  ResultHolder
   {
      CallbackFuture getResult();

      int getCode();
   }
