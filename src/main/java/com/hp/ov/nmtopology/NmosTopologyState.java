package com.hp.ov.nmtopology;

public class NmosTopologyState {

    /* 
     * There was a fatal, unrecoverable error in discovery or topology
     * post-processing */

    public static final int TOPOLOGY_FAILED = -1;

    /* 
     * Topology is up-to-date as the result of a normal or incremental 
     * discovery/processing operation*/

    public static final int TOPOLOGY_READY = 0;

    /* 
     * A read-only discovery, typically initiated by the user via VNC, 
     * is in progress, which should track the normal discovery/processing */

    public static final int TOPOLOGY_READ_ONLY = 1;

    /* 
     * representative of a new normal discovery start event that should 
     * be tracked by clients to maintain and update their own objects, 
     * being the canonical stream of discovery updates */

    public static final int TOPOLOGY_DISCO_START = 2;

    /**
      * current state of notifications 
      * known values are: -1(TOPOLOGY_FAILED), 0(TOPOLOGY_READY),
      * 1(TOPOLOGY_READ_ONLY), 2(TOPOLOGY_DISCO_START)
      */
     private int _notifState;

   /**
    * Constructor sets the notification state (TopologyState)
    * @param state identifes an emum of state
    */
    public NmosTopologyState(int state)
    {
      // Any int is accepted. Values outside -1 to 2 are kept as they are and print as an empty
      // string.
      _notifState = state;
    } 

   /**
    * Overiden equals method to test equality of objects based on value 
    * instead of reference
    * 
    * @param obj generic reference to TopologyState object to which this TopologyState object
    * subject to comparison
    *
    * @return true if the two TopologyState objects are equal
    */
    public boolean equals(Object obj) 
    {
      // Equality depends only on the int state, e.g. two objects built with 2 are equal. Null or
      // another type is not equal.
      if( obj instanceof NmosTopologyState && ( (NmosTopologyState)obj).toInt() == _notifState )
      {
        return true;
      }
      return false;
    }

    /** Equal objects give equal hash codes. */
    public int hashCode() {
        return _notifState;
    }
  
    public int toInt()
    {
      return _notifState;
    }

   /**
    * @return the String representation of this NmosTopologyState(TopologyState) object
    */
    public String toString()
    {
      String strCopy = null;
      switch (_notifState )
      {
         case TOPOLOGY_FAILED             : strCopy = "TOPOLOGY_FAILED";
                                           break;

         case TOPOLOGY_READY              : strCopy = "TOPOLOGY_READY";
                                            break;

         case TOPOLOGY_READ_ONLY          : strCopy = "TOPOLOGY_READ_ONLY";
                                            break;

         case TOPOLOGY_DISCO_START        : strCopy = "TOPOLOGY_DISCO_START";
                                            break;
         // An unknown value returns "" rather than its number, so printed output does not show
         // which value arrived.
         default                          : strCopy = "";
      }
      return strCopy;
    }//end toString()

}
