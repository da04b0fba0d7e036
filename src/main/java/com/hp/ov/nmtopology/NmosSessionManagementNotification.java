package com.hp.ov.nmtopology;

/**
 *   Class for the management session notification
 */

public class NmosSessionManagementNotification extends NmosTopologyNotification {

    private NmosTopoStatus theStatus;

    private NmosNotifSubType theSubType;
    
/**
 * Constructor
 * @param theSubType Sub type of the NmosTopologyNotification.
 * @param theStatus  Associated with the NmosTopologyNotification.
 */ 
public NmosSessionManagementNotification( NmosNotifSubType theSubType, 
										  NmosTopoStatus theStatus)
  {
      // No entity is attached; the entity argument is null.
      super (new TopoNotificationType( TopoNotificationType.SessionManagementNotif ), 
			 null,new EntityType ( 0 )) ;
	// constructor
      this.theStatus =  theStatus;
	// The fields share the parameter names, so "this." is needed to assign them.
	this.theSubType = theSubType;
  }	

/**
 *  Returns a new status object; no notification is dispatched.
 *  @return NmosTopoStatus Status object that reflects any error conditions.
 */
public NmosTopoStatus createAndSendNotification()
 {
     // Always a fresh status object; nothing is sent.
     NmosTopoStatus retStatus = new NmosTopoStatus();
     return retStatus;
 } // createAndSendNotification


public NmosNotifSubType getNotifSubType() {
    return theSubType;
}

} // NmosSessionManagementNotification
