/*
 * Pairs a variable name with its VarValue. The no-argument form uses the name "EMPTY" and a
 * string-typed VarValue holding an empty string.
 */
package com.hp.ov.nmtopology;

public class UserDefVar {

	private String myName;
	private VarValue myVarVal;

	public UserDefVar() {
		myVarVal = new VarValue();
		myName = "EMPTY";
	}

	public UserDefVar(String name, VarValue val) {
		myVarVal = val;
		myName = name;
	}

	public VarValue getValue() {
		return myVarVal;
	}

	public String getName() {
		return myName;
	}

	public String toString() {
		String str = new String();
		str += "\n++++++++UserDefVar++++++++++";
		str += ("\nName: " + myName);
		str += ("\nVarValue: " + myVarVal);
		str += "\n----------UserDefVar-------------";
		return str;
	}

}
