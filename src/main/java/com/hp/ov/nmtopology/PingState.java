/*
 * Wraps an integer ping-state code so that equality, hash code and printed name all follow that
 * code; the constructor accepts any int unchecked.
 */
package com.hp.ov.nmtopology;

public class PingState {

	private int myPingState;

	public static final int Ping_Responding = 0;
	public static final int Ping_NotResponding = 1;
	public static final int Ping_Unreachable = 2;
	public static final int Ping_AgentDown = 3;
	public static final int Ping_Disabled = 4;

	public PingState(int intVal) {
		myPingState = intVal;
	}

    /**
     * Two instances are equal when their codes match, e.g. two new PingState(1) objects; the
     * argument is cast to PingState first.
     */
    public boolean equals(Object objStat) {
        boolean result = false;

        if(((PingState)objStat).toInt() == myPingState) {
            result = true;
        }
        return result;
    }

    /** Equal objects give equal hash codes. */
    public int hashCode() {
        return myPingState;
    }

	public int toInt() {
		return myPingState;
	}

	/**
	 * Yields the constant's name, or null for any code outside 0 to 4.
	 */
	public String toString() {
		String str = null;
		switch(myPingState) {
			case Ping_Responding:
				str = "Ping_Responding";
			break;

			case Ping_NotResponding:
				str = "Ping_NotResponding";
			break;

			case Ping_Unreachable:
				str = "Ping_Unreachable";
			break;

			case Ping_AgentDown:
				str = "Ping_AgentDown";
			break;

			case Ping_Disabled:
				str = "Ping_Disabled";
			break;

			default:
			break;
		}
		return str;
	}


}
