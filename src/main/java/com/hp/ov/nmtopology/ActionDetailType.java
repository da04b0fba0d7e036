package com.hp.ov.nmtopology;

/**
 * Detail of an action recorded in an entity's audit trail. The constructor accepts any int,
 * and toString prints the code.
 */
public class ActionDetailType {

	private int myType;

	public ActionDetailType(int intVal) {
		myType = intVal;
	}

	public int toInt() {
		return myType;
	}

	public String toString() {
		return Integer.toString(myType);
	}
}
