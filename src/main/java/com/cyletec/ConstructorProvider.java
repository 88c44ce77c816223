/*
 * Declares one method that supplies a reflective Constructor, passing on the lookup and access
 * errors it may raise.
 */
package com.cyletec;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface ConstructorProvider {
 Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
