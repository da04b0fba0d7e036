package com.hp.ov.nmtopology;

/**
 * Wraps an interface's operational status, coded as ifOperStatus of the interfaces MIB: up = 1,
 * down = 2, testing = 3, unknown = 4, dormant = 5, notPresent = 6, lowerLayerDown = 7. The
 * constructor accepts any int.
 */
public class IFOperStatus {

	private int myStatus;

	public static final int Up = 1;
	public static final int Down = 2;
	public static final int Testing = 3;
	public static final int Unknown = 4;
	public static final int Dormant = 5;
	public static final int NotPresent = 6;
	public static final int LowerLayerDown = 7;

	public IFOperStatus(int intVal) {
		myStatus = intVal;
	}

    /**
     * Two statuses are equal when their numeric codes match. The argument must be an IFOperStatus.
     */
    public boolean equals(Object objStat) {
        return ((IFOperStatus)objStat).toInt() == myStatus;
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
	 * Returns the constant's name; a code outside 1..7 prints as "Unknown".
	 */
	public String toString() {
		switch(myStatus) {
			case Up:
				return "Up";
			case Down:
				return "Down";
			case Testing:
				return "Testing";
			case Dormant:
				return "Dormant";
			case NotPresent:
				return "NotPresent";
			case LowerLayerDown:
				return "LowerLayerDown";
			default:
				return "Unknown";
		}
	}
}
