package com.hp.ov.nmtopology;

/**
 * Discovery protocol flag carried by a topology state event. The constructor accepts any int,
 * and toString prints the code.
 */
public class DiscoType {

	private int myType;

	public DiscoType(int intVal) {
		myType = intVal;
	}

	public int toInt() {
		return myType;
	}

	public String toString() {
		return Integer.toString(myType);
	}
}
