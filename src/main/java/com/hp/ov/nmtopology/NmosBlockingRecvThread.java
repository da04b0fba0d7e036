/*
 * Runs a receive loop that pulls event PDUs from one event session, turns each into a topology
 * notification, applies it to the shared topology cache and then queues it for the notification
 * client. The loop polls with a timeout, so a terminate call from another thread is noticed within
 * one poll cycle. insertNotifInCache is static and synchronized on the class, so cache updates
 * from all such threads are applied one at a time. It lazily creates the one shared NmosTopoAPI
 * and returns early when that API has no cache.
 */
package com.hp.ov.nmtopology;

import com.hp.ov.event.PmdEventPDU;
import com.hp.ov.event.PmdEventSession;
import com.hp.ov.event.PmdTimeoutException;

import java.util.Iterator;

public class NmosBlockingRecvThread extends Thread  {
    private PmdEventSession mySession;
    /**
     * volatile so that the write in terminate, made from another thread, is seen by the loop
     * without locking.
     */
    private volatile boolean stop;

    public NmosBlockingRecvThread (PmdEventSession session) {
      super();
      mySession = session;
      stop = false;
    }

    /**
     * Holds this thread object's monitor for the whole loop; terminate is not synchronized, so it
     * can still stop the loop.
     */
    public synchronized void run () {
      PmdEventPDU traps = null;
      // enter the loop to receive the traps
     
      while(stop == false) {
        try {
           traps = mySession.getNextEventOrTimeout(5,500);
         } catch (PmdTimeoutException te) {
            // for snmp timeout exception.  we just want to continue and do our check
            // the condition to terminate the loop.
           if (stop == true) return;
           else continue ;
        }
	if (traps != null) {
            NmosTopologyNotificationClient client = NmosTopoNotificationClientFactory.instance().getTopoNotifClient();
            NmosSessionManagementNotification sessionNotif = null;
            NmosTopologyNotification notif = NmosTopologyNotificationFactory.createNotification(traps);
            // update the cache before the notification is queued for the client
            insertNotifInCache(notif);
            try {
                // If the insert is interrupted, the notification is already in the cache but not
                // queued; an error status is built and the loop moves on to the next event.
                client.insertNotification(notif);
            } catch (InterruptedException ite) {
               
               NmosTopoStatus status = new NmosTopoStatus();
               NmosNotifSubType notifSubType = new NmosNotifSubType(NmosNotifSubType.ERROR);
               status.setStatus(44,
                            "Could not insert notification into the queue");
              sessionNotif = new NmosSessionManagementNotification(notifSubType, status);
           }

    } else {  // trap is null
           // A null PDU without a timeout also produces an error status, and the loop keeps
           // polling instead of stopping.
           NmosTopoStatus status = new NmosTopoStatus();
           status.setStatus(45, "OVsnmpRecv Failed");
           NmosNotifSubType notifSubType = new NmosNotifSubType(NmosNotifSubType.ERROR);
           NmosSessionManagementNotification sessionNotif = new NmosSessionManagementNotification(notifSubType, status);
        }
      }
  }


  public void terminate() {
      this.stop = true;	

  }

  /**
   * Each case casts notif to the subclass for its notification type, so callers must pass a
   * notification whose class matches its type.
   */
  public static synchronized void insertNotifInCache(NmosTopologyNotification notif) {
        ObjID entityObjID = notif.getObjID();  
        // Created on first use under the class lock, so all threads share one API object and its
        // cache.
        if (theAPI == null)
            theAPI = new NmosTopoAPI();
        
        NmosTopoStatus status = new NmosTopoStatus();
        EntityType eType = notif.getEntityType();
        NmosEntity networkEntity = null;
        NmosNode node = null;
        NmosInterface nint=null;
        NmosTopoCache cache=null;
        cache = theAPI.getCache(); 
        // With no cache there is nothing to keep in step, so the notification is ignored here.
        if (cache == null)
            return;
        switch(notif.getNotifType().toInt())  {
          case TopoNotificationType.StatusChangeNotif:  // status change
           {
		   NmosTopologyStatusNotification statusNotif = (NmosTopologyStatusNotification)notif;
		   EntityStatusType v6type= statusNotif.getv6StatusType();
		   ObjectStatus oStatus = statusNotif.getStatus();
		   long changeTime = statusNotif.getStatusChangeTime();
                   // The API's own status update runs first, before the type check and cache
                   // lookup below, so it happens even when the entity is not cached.
                   theAPI.updateStatusInCache(entityObjID,false,
                                                     notif.getEntityType(),
                                                     oStatus,
                                                     changeTime,
                                                     v6type,
                                                     false);
                   // Entity type 25 stops after the API update and skips the direct object update
                   // below.
                   if (notif.getEntityType().toInt() == 25) {
                            return;        		    		
                   }
        		   
                   networkEntity = cache.hasEntityObjID(entityObjID.getStringValue(),
                                                             notif.getEntityType());
                   
                   if (networkEntity == null) return;
                        		  
 
      	           // An unchanged status for this IPv6 status type is not rewritten, so the
      	           // earlier change time is kept.
      	           if ((networkEntity.getObjectStatus(v6type)).equals(oStatus)) 
	              return;  
		   networkEntity.setObjectStatus(oStatus, v6type, changeTime);
	   
	   } // end status change section
	   break;
	   
	   
	  case TopoNotificationType.AttributeChangeNotif:  // attribute change
	    NmosTopologyAttrChangeNotification attrNotif = (NmosTopologyAttrChangeNotification)notif;
            // As with status changes, the API updates first; the inner switch then patches the
            // cached object for the attribute types it knows.
            theAPI.updateAttributeInCache(entityObjID,
                                                           notif.getEntityType(),
                                                           attrNotif.getAttrType(),
                                                           attrNotif.getAttrValInt(),
                                                           attrNotif.getAddrID());
	
	   switch(attrNotif.getAttrType().toInt()) {  
            	
              case TopologyAttributeType.HSRP_State:  {  // HSRP state
	         	         		
            	   NmosHSRP  HSRPEntity =  (NmosHSRP) cache.hasEntityObjID(entityObjID.getStringValue(), notif.getEntityType());
	         		if(HSRPEntity != null) {
	         			// Every HSRP address entry whose address id matches is updated, not only
	         			// the first, and only when its state differs.
	         			Iterator infoIter = HSRPEntity.getHSRPAddressInfoList().iterator();
	         			while(infoIter.hasNext()) {
	         			  NmosHSRPAddressInfo info = (NmosHSRPAddressInfo)infoIter.next();
	         			  if (info.getAddressObjID().equals(attrNotif.getAddrID())  &&
	         			      !(info.getHSRPState().equals(new NmosHSRPState(attrNotif.getAttrValInt()) ))) {
                                        info.setHSRPState(new NmosHSRPState(attrNotif.getAttrValInt()));
	         			      }
                                       
	         			}
                                
	         		}
                }
	            break;
	        // Certainty and priority are compared as plain ints, while the state is compared
	        // through a new NmosHSRPState built from the same int.
	        case TopologyAttributeType.HSRP_Certainity: {  // HSRP state certainty
	         		
                NmosHSRP  HSRPEntity =  (NmosHSRP) cache.hasEntityObjID(entityObjID.getStringValue(), notif.getEntityType());
	         		if(HSRPEntity != null) {
	         			Iterator infoIter = HSRPEntity.getHSRPAddressInfoList().iterator();
	         			while(infoIter.hasNext()) {
	         			  NmosHSRPAddressInfo info = (NmosHSRPAddressInfo)infoIter.next();
	         			  if (info.getAddressObjID().equals(attrNotif.getAddrID()) && 
	         			     info.getHSRPStateCertainty() != attrNotif.getAttrValInt())  { 
	         			      info.setHSRPStateCertainty(attrNotif.getAttrValInt());
	         			  }
	         			}
	         		}
	            break;
                }
	        case TopologyAttributeType.HSRP_Priority: {  // HSRP priority
                    NmosHSRP  HSRPEntity =  (NmosHSRP) cache.hasEntityObjID(entityObjID.getStringValue(), notif.getEntityType());
	         				
	         		if(HSRPEntity != null) {
	         			Iterator infoIter = HSRPEntity.getHSRPAddressInfoList().iterator();
	         			while(infoIter.hasNext()) {
	         			  NmosHSRPAddressInfo info = (NmosHSRPAddressInfo)infoIter.next();
	         			  if (info.getAddressObjID().equals(attrNotif.getAddrID()) && 
	         			      info.getHSRPPriority() != attrNotif.getAttrValInt())  {
	         			      info.setHSRPPriority(attrNotif.getAttrValInt());
	         			  }
	         			}
	         	 	}
	         	 break;
	         	}
	        case TopologyAttributeType.IfAdmin_Status: {  // interface admin status
                   nint = (NmosInterface) cache.hasEntityObjID(entityObjID.getStringValue(), notif.getEntityType());
                   // The admin status is written through the interface's property object after
                   // comparing it with a status built from the int value.
                   if(nint != null)    if (!nint.getIfAdminStatus().
	                    equals(new IFAdminStatus(attrNotif.getAttrValInt())))  
                             nint.getIfProperty().setIfAdminStatus(new IFAdminStatus(attrNotif.getAttrValInt()));
                break;
                }
		case TopologyAttributeType.IfOper_Status: {  // interface oper status
		
	         	nint = (NmosInterface) cache.hasEntityObjID(entityObjID.getStringValue(),
	                                                  notif.getEntityType());
			 if(nint != null)  {
			 if (!nint.getIfOperStatus().
	                    equals(new IFOperStatus(attrNotif.getAttrValInt()))) 
	                     nint.getIfProperty().setIfOperStatus(new IFOperStatus(attrNotif.getAttrValInt()));
		 }
	       
    		 
		   break;
		}
	    case TopologyAttributeType.Ping_State: {  // address reachability (ping state)
	    	
	    	 InetAddressIPv4 addr = null;
	    		// Looked up by address id rather than by entity type, and the cached address must
	    		// be an InetAddressIPv4 for the cast to succeed.
	    		addr = (InetAddressIPv4)cache.hasAddressID(entityObjID.getStringValue());
	    		if((addr != null) && !(addr.getPingState().equals(new PingState(attrNotif.getAttrValInt())))){
	    		    addr.setPingState(new PingState(attrNotif.getAttrValInt())); 
	    		}
	    		break;
	          }
		 case TopologyAttributeType.Snmp_State:  {  // node snmp state
             
	            // Uses the node-specific cache lookup and writes the state through the node's
	            // property object.
	            node = cache.hasNodeID(entityObjID.getStringValue());
				if(node != null)   		
					if (!node.getSnmpState().equals(new SnmpState(attrNotif.getAttrValInt()))) 
							node.getNodeProperty().setSnmpState(new SnmpState(attrNotif.getAttrValInt()));
				break;
        }
        default:
            break;
    }
       // Ends the attribute-change case; without it control would fall into the next case.
       break;
    case TopoNotificationType.TopologyStateNotif:  // topology state change
	    // A topology-ready state clears the whole cache, so no earlier entries remain.
	    if (((NmosTopologyStateNotification)notif).getTopoState().toInt() == NmosTopologyState.TOPOLOGY_READY) cache.clearCache();
	    break;

    default:
	    break;
    } // end of switch
  }  // insert notif


  /**
   * Shared by all receive threads; only insertNotifInCache assigns it, under the class lock.
   */
  private static NmosTopoAPI theAPI=null;
}
