/*
 * Map entry node that links into a tree through parent, left and right, and into a circular doubly
 * linked list through next and prev, and records a height. An instance built with no arguments is
 * a header linked to itself; the other constructor splices the new node between the given
 * neighbours.
 */
package com.cyletec;

import java.util.Map;

public final class TreeNode2 implements Map.Entry<Object, Object> {
   public final Object key;
   public TreeNode2 parent;
   public TreeNode2 left;
   public TreeNode2 right;
   public TreeNode2 next;
   public TreeNode2 prev;
   public Object value;
   public int height;

   public TreeNode2(TreeNode2 parent, Object key, TreeNode2 next, TreeNode2 prev) {
      this.parent = parent;
      this.key = key;
      this.height = 1;
      this.next = next;
      this.prev = prev;
      // Both neighbours must be non-null. Passing the header as both prev and next makes this node
      // the list's only element.
      prev.next = this;
      next.prev = this;
   }

   public TreeNode2() {
      this.key = null;
      this.prev = this.next = this;
   }

   public final Object getKey() {
      return this.key;
   }

   public final Object getValue() {
      return this.value;
   }

   /**
    * Equal to any Map.Entry with equal key and value, with null matching null, so it compares
    * correctly with other maps' entries.
    */
   public final boolean equals(Object other) {
      if (other instanceof Map.Entry) {
         Map.Entry<?, ?> entry = (Map.Entry)other;
         Object field = this.key;
         if (field == null ? entry.getKey() == null : field.equals(entry.getKey())) {
            field = this.value;
            if (field == null ? entry.getValue() == null : field.equals(entry.getValue())) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * A null value is reported through ErrorReporter2 and null is returned; the stored value is not
    * changed.
    */
   public final Object setValue(Object newValue) {
      if(newValue != null){
         Object oldValue = this.value;
         this.value = newValue;
         return oldValue;
      }else{
         ErrorReporter2.reportNull("value == null");
         return null;
      }
   }

   public final String toString() {
      String keyText = String.valueOf(this.key);
      String valueText = String.valueOf(this.value);
      // The capacity is exactly the key text, the equals sign and the value text.
      StringBuilder builder = new StringBuilder(keyText.length() + 1 + valueText.length());
      return TextUtils2.appendAll(builder, keyText, "=", valueText);
   }

   public final int hashCode() {
      Object field = this.key;
      int keyHash;
      if (field == null) {
         keyHash = 0;
      } else {
         keyHash = field.hashCode();
      }

      field = this.value;
      int valueHash;
      if (field == null) {
         valueHash = 0;
      } else {
         valueHash = field.hashCode();
      }

      // XOR of both hashes with null counted as 0, matching the Map.Entry contract, so equal
      // entries hash alike. A key and value with the same hash give 0.
      return keyHash ^ valueHash;
   }
}
