/*
 * Result type whose only behavior is printing "Failed" from toString.
 */
package com.cyletec;

public class FailureResult2 {

   @Override
   public String toString() {
      return "Failed";
   }
}
