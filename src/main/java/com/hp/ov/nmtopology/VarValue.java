/*
 * Holds one typed value: myType says which field carries it, and the other fields keep their
 * defaults of 0, false or null. No constructor sets VT_LongLong or VT_Capability.
 */
package com.hp.ov.nmtopology;

public class VarValue {

	public static final int VT_Short = 0;
	public static final int VT_Long = 1;
	public static final int VT_LongLong = 2;
	public static final int VT_Str = 3;
	public static final int VT_Capability = 4;
	public static final int VT_Float = 5;
	public static final int VT_Bool = 6;

	private int myType;
	private short myShort;
	private long myLong;
	private float myFloat;
	private boolean myBool;
	private String myStr;

	/**
	 * Defaults to an empty string of type VT_Str.
	 */
	public VarValue() {
		myType = VT_Str;
		myStr = new String();
	}

	public VarValue(long longVal) {
		myType = VT_Long;
		myLong = longVal;
	}

	public VarValue(short shortVal) {
		myType = VT_Short;
		myShort = shortVal;
	}

	/**
	 * An int is widened and tagged VT_Long, so getVarValueType gives 1, not a separate int type.
	 */
	public VarValue(int intVal) {
		myType = VT_Long;
		myLong = intVal;
	}
	
	public VarValue(String str) {
		myType = VT_Str;
		myStr = str;
	}

	public VarValue(boolean boolVal) {
		myType = VT_Bool;
		myBool = boolVal;
	}

	public VarValue(float floatVal) {
		myType = VT_Float;
		myFloat = floatVal;
	}

	public int getVarValueType() {
		return myType;
	}
	public short getShortVal() {
		return myShort;
	}
	public boolean getBoolVal() {
		return myBool;
	}
	public long getLongVal() {
		return myLong;
	}
	public float getFloatVal() {
		return myFloat;
	}
	public String getStrVal() {
		return myStr;
	}

	/**
	 * Widens a short; every other type casts myLong, which truncates, e.g. 4294967297L gives 1,
	 * and a string value gives 0.
	 */
	public int getIntVal() {
		if(myType == VT_Short) {
			return (int)myShort;
		}
		else {
			return (int)myLong;
		}
	}

	/**
	 * Prefixes the value with its type, e.g. "Long:42"; VT_Capability prints no value.
	 */
	public String toString() {
		String str = new String();
		switch(myType) {
			case VT_Short:
				str = "Short:";
				str += myShort;
			break;

			case VT_Long:
				str = "Long:";
				str += myLong;
			break;

			case VT_Str:
				str = "Str:";
				str += myStr;
			break;

			case VT_Capability:
				str = "Capability";
			break;

			case VT_Float:
				str = "Float:";
				str += myFloat;
			break;

			case VT_Bool:
				str = "Bool:";
				str += myBool;
			break;

			default:
				str = "UNKNOWN TYPE!!";
			break;
		}
		return str;
	}
}
