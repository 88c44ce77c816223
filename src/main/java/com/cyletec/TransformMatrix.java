/*
 * A 4x4 float matrix whose fields mRC are named row then column, as toString prints them, plus a
 * type code. set copies the values and the type, while equals and hashCode use the sixteen floats
 * only. Serialization writes and reads the floats in a fixed order and recomputes the type on read
 * instead of storing it. toString formats the rows and puts a sign on unsigned exponents.
 */
package com.cyletec;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class TransformMatrix implements Externalizable, Cloneable {
   public float m33 = 1.0F;
   public float m11 = 1.0F;
   public float m03;
   public float m20;
   public float m02;
   /**
    * The default 30 is the code readExternal assigns to an identity matrix, which matches the 1.0
    * diagonal defaults of a new instance.
    */
   public int type = 30;
   public float m00 = 1.0F;
   public float m10;
   public float m23;
   public float m01;
   public float m31;
   public float m30;
   public float m32;
   public float m21;
   public float m22 = 1.0F;
   public float m12;
   public float m13;

   public final void set(TransformMatrix source) {
      // Copying onto itself is skipped. Otherwise all sixteen values and the type are overwritten,
      // so the two matrices end up equal.
      if (source != this) {
         this.m00 = source.m00;
         this.m10 = source.m10;
         this.m20 = source.m20;
         this.m30 = source.m30;
         this.m01 = source.m01;
         this.m11 = source.m11;
         this.m21 = source.m21;
         this.m31 = source.m31;
         this.m02 = source.m02;
         this.m12 = source.m12;
         this.m22 = source.m22;
         this.m32 = source.m32;
         this.m03 = source.m03;
         this.m13 = source.m13;
         this.m23 = source.m23;
         this.m33 = source.m33;
         this.type = source.type;
      }

   }

   public Object clone() throws CloneNotSupportedException {
      // Object.clone makes a field-by-field copy; since every field is primitive, the clone shares
      // no state with this matrix.
      return super.clone();
   }

   public boolean equals(Object obj) {
      boolean notEqual = false;
      boolean result = notEqual;
      if (this == obj) {
         result = true;
      } else if (obj != null) {
         result = notEqual;
         if (!(obj instanceof TransformMatrix)) {
            return result;
         }

         TransformMatrix other = (TransformMatrix)obj;
         // Comparing raw float bits makes NaN equal to an identical NaN and makes 0.0 unequal to
         // -0.0. The type is not compared, so matrices with equal values but different type codes
         // are equal.
         if (Float.floatToIntBits(this.m00) != Float.floatToIntBits(other.m00)) {
            return notEqual;
         }

         if (Float.floatToIntBits(this.m10) != Float.floatToIntBits(other.m10)) {
            return notEqual;
         }

         if (Float.floatToIntBits(this.m20) != Float.floatToIntBits(other.m20)) {
            return notEqual;
         }

         if (Float.floatToIntBits(this.m30) != Float.floatToIntBits(other.m30)) {
            return notEqual;
         }

         if (Float.floatToIntBits(this.m01) != Float.floatToIntBits(other.m01)) {
            return notEqual;
         }

         if (Float.floatToIntBits(this.m11) != Float.floatToIntBits(other.m11)) {
            return notEqual;
         }

         if (Float.floatToIntBits(this.m21) != Float.floatToIntBits(other.m21)) {
            return notEqual;
         }

         if (Float.floatToIntBits(this.m31) != Float.floatToIntBits(other.m31)) {
            return notEqual;
         }

         if (Float.floatToIntBits(this.m02) != Float.floatToIntBits(other.m02)) {
            return notEqual;
         }

         if (Float.floatToIntBits(this.m12) != Float.floatToIntBits(other.m12)) {
            return notEqual;
         }

         if (Float.floatToIntBits(this.m22) != Float.floatToIntBits(other.m22)) {
            return notEqual;
         }

         if (Float.floatToIntBits(this.m32) != Float.floatToIntBits(other.m32)) {
            return notEqual;
         }

         if (Float.floatToIntBits(this.m03) != Float.floatToIntBits(other.m03)) {
            return notEqual;
         }

         if (Float.floatToIntBits(this.m13) != Float.floatToIntBits(other.m13)) {
            return notEqual;
         }

         if (Float.floatToIntBits(this.m23) != Float.floatToIntBits(other.m23)) {
            return notEqual;
         }

         result = notEqual;
         if (Float.floatToIntBits(this.m33) == Float.floatToIntBits(other.m33)) {
            result = true;
         }
      }

      return result;
   }

   public int hashCode() {
      // Folds fifteen values through combineFloatHash starting from seed 31, then adds the bits of
      // m33. It covers the same floats equals checks and leaves type out.
      int hash = Utils.combineFloatHash(Utils.combineFloatHash(Utils.combineFloatHash(Utils.combineFloatHash(Utils.combineFloatHash(Utils.combineFloatHash(Utils.combineFloatHash(Utils.combineFloatHash(Utils.combineFloatHash(Utils.combineFloatHash(Utils.combineFloatHash(Utils.combineFloatHash(Utils.combineFloatHash(Utils.combineFloatHash(Utils.combineFloatHash(31, this.m00, 31), this.m10, 31), this.m20, 31), this.m30, 31), this.m01, 31), this.m11, 31), this.m21, 31), this.m31, 31), this.m02, 31), this.m12, 31), this.m22, 31), this.m32, 31), this.m03, 31), this.m13, 31), this.m23, 31);
      return Float.floatToIntBits(this.m33) + hash;
   }

   /**
    * Reads the sixteen floats in exactly the order writeExternal emits them, column by column
    * (m00, m10, m20, m30, then m01 and so on). Changing the order in either method breaks reading
    * data that was written earlier.
    */
   public void readExternal(ObjectInput input) throws IOException {
      this.m00 = input.readFloat();
      this.m10 = input.readFloat();
      this.m20 = input.readFloat();
      this.m30 = input.readFloat();
      this.m01 = input.readFloat();
      this.m11 = input.readFloat();
      this.m21 = input.readFloat();
      this.m31 = input.readFloat();
      this.m02 = input.readFloat();
      this.m12 = input.readFloat();
      this.m22 = input.readFloat();
      this.m32 = input.readFloat();
      this.m03 = input.readFloat();
      this.m13 = input.readFloat();
      this.m23 = input.readFloat();
      this.m33 = input.readFloat();
      // Derive the matrix type from the values just read
      int matrixType;
      // Traced examples: identity gives 30; identity with m03 = 5 gives 26; identity with m00 = 2
      // gives 2; any nonzero m30 or m31 gives 0. When m32 is nonzero or m33 is not 1, code 1 needs
      // m33 = 0 and the listed off-diagonal and m03/m13 values to be zero; otherwise the code is
      // 0.
      if (this.m30 == 0.0F && this.m31 == 0.0F) {
         if (this.m32 == 0.0F && this.m33 == 1.0F) {
            if (this.m00 == 1.0F && this.m10 == 0.0F && this.m20 == 0.0F && this.m01 == 0.0F && this.m11 == 1.0F && this.m21 == 0.0F && this.m02 == 0.0F && this.m12 == 0.0F && this.m22 == 1.0F) {
               if (this.m03 == 0.0F && this.m13 == 0.0F && this.m23 == 0.0F) {
                  matrixType = 30;
               } else {
                  matrixType = 26;
               }
            } else {
               matrixType = 2;
            }
         } else if (this.m10 == 0.0F && this.m20 == 0.0F && this.m01 == 0.0F && this.m21 == 0.0F && this.m02 == 0.0F && this.m12 == 0.0F && this.m03 == 0.0F && this.m13 == 0.0F && this.m33 == 0.0F) {
            matrixType = 1;
         } else {
            matrixType = 0;
         }
      } else {
         matrixType = 0;
      }

      this.type = matrixType;
   }

   public String toString() {
      // Builds four lines, one per row starting with m00 m01 m02 m03. Each value goes through
      // FloatFormatting, values are separated by single spaces, and every line ends in a newline.
      String text = FloatFormatting.format(this.m00, NumberFormats.DEFAULT) + " " + FloatFormatting.format(this.m01, NumberFormats.DEFAULT) + " " + FloatFormatting.format(this.m02, NumberFormats.DEFAULT) + " " + FloatFormatting.format(this.m03, NumberFormats.DEFAULT) + "\n" + FloatFormatting.format(this.m10, NumberFormats.DEFAULT) + " " + FloatFormatting.format(this.m11, NumberFormats.DEFAULT) + " " + FloatFormatting.format(this.m12, NumberFormats.DEFAULT) + " " + FloatFormatting.format(this.m13, NumberFormats.DEFAULT) + "\n" + FloatFormatting.format(this.m20, NumberFormats.DEFAULT) + " " + FloatFormatting.format(this.m21, NumberFormats.DEFAULT) + " " + FloatFormatting.format(this.m22, NumberFormats.DEFAULT) + " " + FloatFormatting.format(this.m23, NumberFormats.DEFAULT) + "\n" + FloatFormatting.format(this.m30, NumberFormats.DEFAULT) + " " + FloatFormatting.format(this.m31, NumberFormats.DEFAULT) + " " + FloatFormatting.format(this.m32, NumberFormats.DEFAULT) + " " + FloatFormatting.format(this.m33, NumberFormats.DEFAULT) + "\n";
      StringBuffer buffer = new StringBuffer();
      // The start value is Integer.MIN_VALUE, so index - 1 can never match it before an 'E' has
      // been seen.
      int exponentIndex = Integer.MIN_VALUE;

      // Put an explicit '+' right after an exponent marker that has no sign
      for(int index = 0; index < text.length(); ++index) {
         char ch = text.charAt(index);
         if (ch == 'E') {
            exponentIndex = index;
         } else {
            // A space right after 'E' is replaced by '+', while a digit right after 'E' gets '+'
            // inserted before it. For example, 1.5E3 becomes 1.5E+3, but 1.5E-3 is unchanged
            // because '-' fits neither case.
            if (ch == ' ' && exponentIndex == index - 1) {
               buffer.append('+');
               continue;
            }

            if (Character.isDigit(ch) && exponentIndex == index - 1) {
               buffer.append('+');
            }
         }

         buffer.append(ch);
      }

      return buffer.toString();
   }

   public void writeExternal(ObjectOutput output) throws IOException {
      // The write order must mirror readExternal. The type is not written; it is rebuilt on read.
      output.writeFloat(this.m00);
      output.writeFloat(this.m10);
      output.writeFloat(this.m20);
      output.writeFloat(this.m30);
      output.writeFloat(this.m01);
      output.writeFloat(this.m11);
      output.writeFloat(this.m21);
      output.writeFloat(this.m31);
      output.writeFloat(this.m02);
      output.writeFloat(this.m12);
      output.writeFloat(this.m22);
      output.writeFloat(this.m32);
      output.writeFloat(this.m03);
      output.writeFloat(this.m13);
      output.writeFloat(this.m23);
      output.writeFloat(this.m33);
   }
}
