package com.cyletec;

/**
 * Interface for objects that are assigned numbers.
 */

public interface Numbered {

	/**
	 * Returns the number that is assigned to this object.
	 * 
	 * @return the assigned number
	 */
	public int getNumber();
}
