package com.hp.ov.nmtopology;

/**
 * Wraps an interface's administrative status, coded as ifAdminStatus of the interfaces MIB: up = 1,
 * down = 2, testing = 3. The constructor accepts any int.
 */
public class IFAdminStatus {

	private int myStatus;

	public static final int Up = 1;
	public static final int Down = 2;
	public static final int Testing = 3;

	public IFAdminStatus(int intVal) {
		myStatus = intVal;
	}

    /**
     * Two statuses are equal when their numeric codes match. The argument must be an IFAdminStatus.
     */
    public boolean equals(Object objStat) {
        return ((IFAdminStatus)objStat).toInt() == myStatus;
    }

    /** Equal objects give equal hash codes. */
    public int hashCode() {
        return myStatus;
    }

	public int toInt() {
		return myStatus;
	}

	/**
	 * Every code but Up counts as abnormal.
	 */
	public boolean isAbnormal() {
		return myStatus != Up;
	}

	/**
	 * Returns the constant's name, or "Unknown" for a code outside 1..3.
	 */
	public String toString() {
		switch(myStatus) {
			case Up:
				return "Up";
			case Down:
				return "Down";
			case Testing:
				return "Testing";
			default:
				return "Unknown";
		}
	}
}
