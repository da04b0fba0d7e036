package com.hp.ov.nmtopology;

/**
 * A topological object notification which relates to the life cycle of the
 * topological object - meaning that it indicates whether the topological 
 * object was added to the topology as a result of discovery or was deleted
 * from the topology.
 * 
 *  @see NmosTopologyObject Base Topology Object
 *  @see NmosTopologyNotification Base class for various resource events
 */

public class NmosTopologyLifeCycleNotification extends NmosTopologyNotification {
	/**
	 * The value of this parameter determines if there are any limitations to 
	 * the granularity of map representation - @see ZoneType
	 */
	private int             zoneID;

	/**
	 * Constructor - Takes the topological object associated with this
	 * life cycle change, notification type, entity type, and the value of ZoneID
	 * 
	 */
	public NmosTopologyLifeCycleNotification(TopoNotificationType notifType,
	                                         ObjID theObjID, 
	                                         EntityType entiType, 
	                                         int zID) { 
		// Only zoneID is added to what the base class keeps.
		super(notifType, theObjID, entiType);
		zoneID = zID;
	} // end constructor

	/**
	 * Sending is not supported for this notification
	 * 
	 * @return always null
	 * @see NmosTopoStatus
	 */
	public NmosTopoStatus createAndSendNotification() {
    // Returns null, not a status, so a caller of sendNotification receives null for this
    // notification.
    return null;
	} // end createAndSendNotification

	/**
	 * @return int 	The value of zoneID in the topological object
	 */
	public int getZoneID() {
		return zoneID;
	} // end getZoneID()
} // end NmosTopologyLifeCycleNotification
