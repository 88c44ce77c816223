/*
 * Mutable holder of public fields whose only logic is setPayload, which stores a copied byte array
 * with an Integer type tag.
 */
package com.cyletec;

import java.io.Serializable;
import java.util.Objects;

public final class PayloadHolder {
	public Object primary;
	public Object secondary;
	public Object tertiary;
	public Object quaternary;
	public Object quinary;
	public Object payload;
	public Serializable payloadType;
	public Serializable extraH;
	public Serializable extraI;
	public Serializable extraJ;
	public Serializable extraK;
	public Serializable extraL;
	public Serializable extraM;
	public Serializable extraN;
	public Serializable extraO;
	public Serializable extraP;
	public Serializable extraQ;
	public Object extraR;
	public Object extraS;
	public Object extraT;
	public Serializable extraU;
	public Serializable extraV;
	public Object extraW;
	public Object extraX;
	public Serializable extraY;
	public Object extraZ;

	public void setPayload(int type, byte[] bytes) {
		// A stored type-3 payload is replaced only by another type 3. An empty payload or any
		// other tag accepts every type. For example, current 3 and new 1 is skipped, while current
		// 2 and new 1 is replaced.
		if (((byte[]) this.payload) == null || type == 3 || !Objects.equals((Integer) this.payloadType, 3)) {
			this.payload = bytes.clone();
			this.payloadType = Integer.valueOf(type);
		}
	}
}
