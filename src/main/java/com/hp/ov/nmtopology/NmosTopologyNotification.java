package com.hp.ov.nmtopology;

/**
 * A group of objects which represent topological notifications from
 * the topology data store, which include: life-cycle management and
 * attribute change.
 *
 * @see NmosTopologyAttrChangeNotification notification on topological set change
 * @see NmosTopologyObject Base topology object
 * @see NmosTopologyObjectSet Object for managing sets of topological objects
 */
public abstract class NmosTopologyNotification {

    /**
     * The topological notification type - attribute change or life cycle 
     * notification
     */
    private TopoNotificationType myNotifType;

  /** 
   * The topological object to which this notification applies
   */
	private ObjID myObjId; 


	/**
	 * The type of entity about which we are supplying status info
	 */
	private EntityType   myEntityType;

	/**
	 * Creates a new topological notification for the indicated topological object
	 */
	public NmosTopologyNotification(TopoNotificationType notifType,
	                                ObjID                theObjID,
	                                EntityType           entiType) {
		// Stored without null checks. toString later calls methods on myEntityType and
		// myNotifType, so those two must be non-null to print, while a null myObjId prints as
		// "null" through string concatenation.
		myNotifType  = notifType;
		myObjId      = theObjID;
		myEntityType = entiType;
	}

	/**
	 * Attempts to send this notification over the NMOS API
	 * 
	 * @return NmosTopoStatus	status code and message
	 * @see NmosTopologyAPI 
	 * @see NmosTopoStatus
	 */
	public abstract NmosTopoStatus createAndSendNotification();
 
	
	/**
	 * 
	 * @return	        Type of this topological notification
	 * @see TopoNotificationType
	 */
	public TopoNotificationType getNotifType () {
		return myNotifType;
	} 

	/**
	 * @return ObjID    The object ID associated with this notification
	 */
	public ObjID getObjID () {
		return myObjId;
	}

	/**
	 * @return EntityType   Type of Topological Object associated
	 *                           with this notification
	 * @see EntityType
	 */
	public EntityType getEntityType () {
		return myEntityType;
	} 

	/**
	 * @return 	String 	a representation of this object
	 */
	public String toString() {
		String strCopy = null;

		// Every line starts with a newline, so when a subclass appends this text it begins on a
		// line of its own.
		strCopy = "\nObj ID: " + myObjId;
		strCopy = strCopy + "\nEntity Type: " + myEntityType.toString();
		strCopy = strCopy + "\nNotification Type : " + myNotifType.toString();

		return strCopy ;
	}//end toString()
}
