/*
 * Five FqName constants, one each for message, replaceWith, level, expression and imports, created
 * once at class load.
 */
package com.cyletec;

public abstract class DeprecatedKeys {
    public static final FqName MESSAGE = FqName.e("message");
    public static final FqName REPLACE_WITH = FqName.e("replaceWith");
    public static final FqName LEVEL = FqName.e("level");
    public static final FqName EXPRESSION = FqName.e("expression");
    public static final FqName IMPORTS = FqName.e("imports");
}
