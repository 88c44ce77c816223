/*
 * AutoCloseable source that prepares SQL statements from a query string.
 */
package com.cyletec;

public interface StatementSource extends AutoCloseable {
    SqlStatement prepareStatement(String str);
}
