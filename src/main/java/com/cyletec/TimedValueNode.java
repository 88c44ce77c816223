/*
 * Holds a value stamped with a long; assign copies another node's value, and create copies this
 * value under the current task's id, ignoring its argument.
 */
package com.cyletec;

public final class TimedValueNode extends ItemState2 {
public Object value;

public TimedValueNode(long j, Object obj) {
super(j);
this.value = obj;
}

@Override
public final void assign(ItemState2 itemState2) {
itemState2.getClass();
this.value = ((TimedValueNode) itemState2).value;
}

@Override
public final ItemState2 create(long j) {
return new TimedValueNode(TaskRegistry2.current().getId(), this.value);
}
}
