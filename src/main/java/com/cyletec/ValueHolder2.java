/*
 * Keeps a Node2 in a final field on top of DBUtil.
 */
package com.cyletec;

import androidx.room.util.DBUtil;

public final class ValueHolder2 extends DBUtil {
public final Node2 delegate;

public ValueHolder2(Node2 handle) {
this.delegate = handle;
}
}
