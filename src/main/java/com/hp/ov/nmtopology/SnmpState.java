/*
 * Wraps an integer SNMP-state code, with equality, hash code and printed name all derived from it;
 * the constructor stores any int unchecked.
 */
package com.hp.ov.nmtopology;

public class SnmpState {

	private int mySnmpState;
	
	public static final int RESPONDING = 0;
	public static final int NOT_RESPONDING = 1;
	public static final int UNREACHABLE = 2;
	public static final int AGENT_DOWN = 3;
	public static final int Disabled = 4;
	
	public SnmpState(int intVal) {
		mySnmpState = intVal;
	}

    /**
     * Equal exactly when the codes match, which keeps it consistent with hashCode returning the
     * code.
     */
    public boolean equals(Object objStat) {
        boolean result = false;

        if(((SnmpState)objStat).toInt() == mySnmpState) {
            result = true;
        }
        return result;
    }

    /** Equal objects give equal hash codes. */
    public int hashCode() {
        return mySnmpState;
    }

	public int toInt() {
		return mySnmpState;
	}

	/**
	 * Returns the constant's name, e.g. "AGENT_DOWN" for 3, or null for codes outside 0 to 4.
	 */
	public String toString() {
		String str = null;
		switch(mySnmpState) {
			case RESPONDING: 
				str = "RESPONDING";
			break;
			
			case NOT_RESPONDING: 
				str = "NOT_RESPONDING";
			break;
			
			case UNREACHABLE: 
				str = "UNREACHABLE";
			break;
			
			case AGENT_DOWN: 
				str = "AGENT_DOWN";
			break;
			
			case Disabled: 
				str = "Disabled";
			break;
			
			default:
			break;
		}
		return str;
	}
	

}
