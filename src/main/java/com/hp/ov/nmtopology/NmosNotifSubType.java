package com.hp.ov.nmtopology;

/**
 *   Class that contains the sub type of the topology notification.
 *   This is only valid for notificaitons of NmosNotifTopoType.
 *   Two sub types are defined:
 *
 *   SHUTDOWN -- If the notifiication type is NmosNotifTopoType.NODE or
 *               NmosNotifTopoType.INTERFACE, the sub type SHUTDOWN
 *               indicates that the entity was shutdown.
 *   ERROR    -- An error occurred.
 */

public class NmosNotifSubType {

    /**
     * Any int is accepted by the constructor; only these two values have a string form.
     */
    public final static int SHUTDOWN = 1;

    public final static int ERROR = 2;
	
    /**
     * Constructor that takes an int for the sub type.
     *
     * @param theSubType Sub type of the NmosTopologyNotification.
     */ 
    public NmosNotifSubType( int theSubType )
    {	
	mySubNotifType = theSubType;

    } // constructor

    /**
     * Returns true if <code>this</code> is the same sub type
     * as <code>theCompObj</code>.
     *
     * @param theCompObj Object to compare to <code>this</code>.
     * @return true if <code>this</code> is the same sub type
     * as <code>theCompObj</code>.
     */
    public boolean equals(Object theCompObj)
   {
       // Equality depends only on the int value. Null or another type is not equal.
       return( theCompObj instanceof NmosNotifSubType &&
	       ((NmosNotifSubType)theCompObj).toInt() == mySubNotifType );
   } // equals

    /** Equal objects give equal hash codes. */
    public int hashCode() {
        return mySubNotifType;
    }

    /**
     * Returns an int representing the object.
     *
     * @return an int representing the object.
     */
    public int toInt()
   {
       return( mySubNotifType);
   } // toInt

   /**
    * Returns a <code>String</code> representing the object.
    *
    * @return a <code>String</code> representing the object.
    */
    public String toString()
  {
      String notifSubTypeStr = null;

      switch(mySubNotifType) {
      case SHUTDOWN:
	  notifSubTypeStr = "Shutdown";
	  break;
      case ERROR:
	  notifSubTypeStr = "Error";
	  break;
      // Values other than SHUTDOWN and ERROR give a null string.
      default:
	  break;
      } // switch

      return( notifSubTypeStr );
  } // toString

    /**
     * Defines the sub type of notification.
     */
    private int mySubNotifType;
} // NmosNotifSubType
