package com.cyletec;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Sets the name under which a property appears, or marks it as ignored.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PropertyOptions {
    boolean ignore() default false;

    String name() default "";
}
