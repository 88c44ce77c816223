/*
 * Writes an array through the reflective field writer; when variant is 1 it also writes a
 * converted copy from ArrayHelper.convert.
 */
package com.cyletec;

import java.lang.reflect.Field;

public final class ArrayFieldWriter extends ReflectiveFieldWriter {
  public final int variant;

  public ArrayFieldWriter(Field field, boolean firstOption, boolean secondOption, int variant) {
    super(field, firstOption, secondOption);
    this.variant = variant;
  }

  @Override
  public void write(Object[] values) {
    switch(this.variant) {
      case 1: {
        // A null array throws NullPointerException here, before anything is written.
        values.getClass();
        super.write(values);
        this.writeConverted(ArrayHelper.convert(values));
        return;
      }
      default: {
        super.write(values);
      }
    }
  }
}
