package com.hp.ov.nmtopology;

/**
 * Type of an action recorded in an entity's audit trail. The constructor accepts any int,
 * and toString prints the code.
 */
public class ActionType {

	private int myType;

	public ActionType(int intVal) {
		myType = intVal;
	}

	public int toInt() {
		return myType;
	}

	public String toString() {
		return Integer.toString(myType);
	}
}
