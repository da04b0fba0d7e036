/*
 * Wraps an integer notification-type code from 1 to 5, with equality and hash code both based on
 * the code so equal instances hash alike.
 */
package com.hp.ov.nmtopology;

public class TopoNotificationType {

	private int myNotifType;
    public static final int StatusChangeNotif = 1;
	public static final int AttributeChangeNotif = 2;
	public static final int LifeCycleNotif = 3;
	public static final int SessionManagementNotif = 4;
	public static final int TopologyStateNotif = 5;

	public TopoNotificationType(int notifType) {
		myNotifType= notifType;
	}

    /**
     * Compares only the codes, after casting the argument to TopoNotificationType.
     */
    public boolean equals(Object objNotif) {
        boolean result = false;

        if(((TopoNotificationType)objNotif).toInt() == myNotifType) {
            result = true;
        }
        return result;
    }

    /** Equal objects give equal hash codes. */
    public int hashCode() {
        return myNotifType;
    }

	public int toInt() {
		return myNotifType;
	}

	/**
	 * Names differ from the constant names, e.g. code 2 gives "AttributeChangeNotification"; 0 or
	 * any code outside 1 to 5 gives null.
	 */
	public String toString() {
		String str = null;
		switch(myNotifType) {
			case StatusChangeNotif: 
				str = "StatusChangeNotification";
			break;
			
			case AttributeChangeNotif: 
				str = "AttributeChangeNotification";
			break;
			
			case LifeCycleNotif: 
				str = "LifeCycleNotification";
			break;
			
			case SessionManagementNotif: 
				str = "SessionManagementNotification";
			break;
			
			case TopologyStateNotif: 
				str = "TopologyStateNotification";
			break;
			
			default:
			break;
		}
		return str;
	}

}
