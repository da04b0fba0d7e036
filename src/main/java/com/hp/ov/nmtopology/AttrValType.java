package com.hp.ov.nmtopology;

/**
 * Data type of a changed attribute's value, as the attribute change event carries it. The constructor accepts any int,
 * and toString prints the code.
 */
public class AttrValType {

	private int myType;

	public AttrValType(int intVal) {
		myType = intVal;
	}

	public int toInt() {
		return myType;
	}

	public String toString() {
		return Integer.toString(myType);
	}
}
