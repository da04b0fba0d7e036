/*
 * Turns an incoming PmdEventPDU into one of four topology notification objects. createNotification
 * compares the PDU's specific event ID with the four public constants and hands the PDU to the
 * matching builder. Each builder first checks the varbind count, then reads varbinds at fixed
 * positions, turning string values into ints with getStrValueAsInt(0) and wrapping them in typed
 * value objects. A builder returns null for a PDU that is too short, and createNotification
 * returns null for an unmatched ID. updateCacheFromPDU wraps this, reporting null as an error
 * status and otherwise passing the notification to NmosBlockingRecvThread's cache.
 */
package com.hp.ov.nmtopology;

import com.hp.ov.event.PmdEventPDU;
import com.hp.ov.event.PmdEventVarbind;

public class NmosTopologyNotificationFactory {
	/**
	 * These four IDs are the only event IDs createNotification accepts; any other value from
	 * getSpecificHPevent() produces null.
	 */
	public static final int status_change_oid = 60001101;
	public static final int attr_change_oid = 60001102;
	public static final int life_cycle_oid = 60001103;
	public static final int topology_state_oid = 60001104;

	/**
	 * Being static synchronized, calls lock the class object, so concurrent callers, including
	 * updateCacheFromPDU, build notifications one at a time.
	 */
	public static synchronized NmosTopologyNotification createNotification(PmdEventPDU pmdPDU) {
		NmosTopologyNotification notif = null;
		int notifTypeID;


		notifTypeID = pmdPDU.getSpecificHPevent();
		if (notifTypeID == status_change_oid) {
			notif = createStatusChangeNotif(pmdPDU);
		}//end if
		else if (notifTypeID == attr_change_oid) {
			notif = createAttrChangeNotif(pmdPDU);
		}//end else if
		else if (notifTypeID == life_cycle_oid) {
			notif = createLifeCycleNotif(pmdPDU);
		}//end else if
		else if (notifTypeID == topology_state_oid) {
			notif = createTopologyStateNotif(pmdPDU);
		}//end else if


		return notif;
	}//end createNotification(...)

	private static NmosTopologyNotification createStatusChangeNotif(PmdEventPDU pmdPDU) {
		PmdEventVarbind varBind;
		NmosTopologyNotification notif = null;
		int numVarBinds;
		int type, varBindIndex;
		ObjID objID;
		TopoNotificationType Type;
		EntityType entiType;
		int unknownType;
		ObjectStatus oldStatus, newStatus;
		EntityStatusType statusType;
		String strValue;


		numVarBinds = pmdPDU.getNumVarbinds();
		// Reads positions 3 and 5 through 9, skipping 4, so shorter PDUs are rejected with null
		// rather than read.
		if (numVarBinds < 9) {
			return null;      
		}//end if
		varBindIndex = 3;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
		strValue = varBind.getValue();
		// Varbind 3 carries the topology object ID as a string.
		objID = new ObjID(strValue);
		
		Type = new TopoNotificationType(TopoNotificationType.StatusChangeNotif);
		
		varBindIndex = 5;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
		// Varbind 5 is passed to the status notification as its unknownType argument.
		unknownType = varBind.getStrValueAsInt(0);
		varBindIndex = 6;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
		int iValue = varBind.getStrValueAsInt(0);
		entiType = new EntityType(iValue);
		
		varBindIndex = 7;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
		
		iValue = varBind.getStrValueAsInt(0);
		oldStatus = new ObjectStatus(iValue);
		varBindIndex = 8;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
		
		iValue = varBind.getStrValueAsInt(0);
		newStatus = new ObjectStatus(iValue);
		varBindIndex = 9;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
		
		iValue = varBind.getStrValueAsInt(0);
		statusType = new EntityStatusType(iValue);
		{
			// The constructor takes newStatus before oldStatus, the reverse of the read order
			// (varbind 7 is old, varbind 8 is new), so keep the argument order when editing.
			notif = new NmosTopologyStatusNotification(Type,objID, entiType,
				                                         newStatus, oldStatus, unknownType,statusType);
		}
		return notif;
	}


	private static NmosTopologyNotification createAttrChangeNotif(PmdEventPDU pmdPDU) {
		PmdEventVarbind varBind;
		NmosTopologyNotification notif = null;
		int numVarBinds,iValue = 0,attrValInt = 0;
		int type = 0, varBindIndex;
		ObjID objID;
		TopoNotificationType Type;
		EntityType entiType;
		TopologyAttributeType attrType;
		AttrValType attrValType;String strValue=""; String attrValStr="";
		ObjID addrID;
		int assocType;


		Type = new TopoNotificationType(TopoNotificationType.AttributeChangeNotif);
		
		numVarBinds = pmdPDU.getNumVarbinds();
		// Reads positions 3, 5, 6, 7, 8, 10 and 11, skipping 4 and 9.
		if (numVarBinds < 11) {
			return null;
		}//end if
		varBindIndex = 3;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
		strValue = varBind.getValue();
		objID = new ObjID(strValue);
		
		varBindIndex = 5;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
		iValue = varBind.getStrValueAsInt(0);
		entiType = new EntityType(iValue);
		varBindIndex = 6;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
		iValue = varBind.getStrValueAsInt(0);
		attrType = new TopologyAttributeType(iValue);
		varBindIndex = 7;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
	
		iValue = varBind.getStrValueAsInt(0);
		attrValType = new AttrValType(iValue);
		varBindIndex = 8;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
		
		// The varbind type picks which value is filled: type 2 sets attrValInt, type 4 sets
		// attrValStr, and any other type leaves both at their defaults of 0 and "". For example,
		// type 2 with value "7" gives attrValInt 7 and attrValStr "".
		if (type == 2) //then its an integer value
		{
			attrValInt = varBind.getStrValueAsInt(0);
		}//end if
		else if (type == 4)
		{
			attrValStr = varBind.getValue();
		}//end else if
		varBindIndex = 10;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
		
		strValue = varBind.getValue();
		// Varbind 10 becomes addrID, which the notification returns from both getAddrID and
		// getIfcRightObjID.
		addrID = new ObjID(strValue);
		varBindIndex = 11;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
		// Varbind 11 gives the association type; this nine-argument constructor is used so it is
		// kept, whereas the eight-argument one would set it to 0.
		assocType = varBind.getStrValueAsInt(0);
		{
			notif = new NmosTopologyAttrChangeNotification(Type,objID, entiType,
				                                             attrType, attrValType,
				                                             attrValInt, attrValStr, addrID, assocType);
			Type.toString();
		}



		return notif;
	}//end createAttrChangeNotif(..)

	private static NmosTopologyNotification createLifeCycleNotif(PmdEventPDU pmdPDU) {
		PmdEventVarbind varBind;
		NmosTopologyNotification notif = null;
		int numVarBinds, varBindIndex, type;
		ObjID objID;
		TopoNotificationType Type;
		EntityType entiType;
		int iValue, zoneID;
		NmosTopologyState state;


		Type = new TopoNotificationType(TopoNotificationType.LifeCycleNotif);
		
		numVarBinds = pmdPDU.getNumVarbinds();
		// Reads positions 3, 5, 6 and 7, skipping 4.
		if (numVarBinds < 7) {
			return null;
		}//end if
		varBindIndex = 3;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
		String strValue = varBind.getValue();
		objID = new ObjID(strValue);
		
		varBindIndex = 5;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
		iValue = varBind.getStrValueAsInt(0);
		entiType = new EntityType(iValue);
		varBindIndex = 6;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
		
		iValue = varBind.getStrValueAsInt(0);
		// Varbind 6 is kept as the raw int zone ID, without wrapping.
		zoneID = iValue;
		//next VarBind is state;

		varBindIndex = 7;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
		
		iValue = varBind.getStrValueAsInt(0);
		state = new NmosTopologyState(iValue);

		{
			notif = new NmosTopologyLifeCycleNotification(Type, objID, entiType, zoneID);
		}

		return notif;

	}//end createLifeCycleNotif(...)


	/**
	* Create a NmosTopologyStateNotification Object based on the 
	* incoming pmdTrap object.
	*
	*/
	private static NmosTopologyNotification createTopologyStateNotif(PmdEventPDU pmdPDU)
	{
		PmdEventVarbind varBind;
		NmosTopologyNotification notif = null;
		int numVarBinds, type;
		ObjID objID;
		TopoNotificationType Type;
		EntityType entiType;
		int iValue;
		NmosTopologyState state;
		int entityKnownCount,entityUnknownCount,linkCount,discoProtoVal;
		DiscoType discoType;

		
		Type = new TopoNotificationType(TopoNotificationType.TopologyStateNotif);
		numVarBinds = pmdPDU.getNumVarbinds();
		// This layout sits one position earlier than the other builders: object ID at 2, entity
		// type at 4, state at 5, known, unknown and link counts at 6, 7 and 8, and the discovery
		// value at 9.
		if (numVarBinds < 9) {
			return null;
		}//end if
		int varBindIndex = 2;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
		String strValue = varBind.getValue();
		objID = new ObjID(strValue);

		varBindIndex = 4;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
		iValue = varBind.getStrValueAsInt(0);
		entiType = new EntityType(iValue);
		varBindIndex = 5;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
		
		iValue = varBind.getStrValueAsInt(0);
		state = new NmosTopologyState(iValue);
		//nextVarBind is Node count
		varBindIndex = 6;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
		iValue = varBind.getStrValueAsInt(0);
		entityKnownCount = iValue;

		varBindIndex = 7;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
		iValue = varBind.getStrValueAsInt(0);
		entityUnknownCount = iValue;
		//next VarBind is linkCount;

		varBindIndex = 8;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
		iValue = varBind.getStrValueAsInt(0);
		linkCount = iValue;

		varBindIndex = 9;
		varBind = pmdPDU.getPositionalVarbind(varBindIndex);
		type = varBind.getType();
		iValue = varBind.getStrValueAsInt(0);
		discoProtoVal = iValue;
		// The raw discovery value from varbind 9 is wrapped in DiscoType before it reaches the
		// notification.
		discoType =  new DiscoType(discoProtoVal);
		{
			notif = new NmosTopologyStateNotification(Type,objID, entiType,
		                                                     state, entityKnownCount,
		                                                     entityUnknownCount,
		                                                     linkCount,discoType);
		}

		return notif;


	}//end createTopologyStateNotif(..)


  public static NmosTopoStatus updateCacheFromPDU(PmdEventPDU pdu)
  {
    // The no-argument constructor resets the status to NMOS_API_SUCCESS with no message, so the
    // success path returns it unchanged.
    NmosTopoStatus status = new NmosTopoStatus();
    NmosTopologyNotification notif = null;

    notif = createNotification(pdu);
    if(notif == null)
    {
      // A null here covers both an unrecognised event ID and a PDU with too few varbinds.
      status.setStatus(NmosTopoStatus.NMOS_API_INTERNAL_ERROR,"The PDU passes does not correspond to any of the Notification types(NmosTopologyStatusNotification/NmosTopologyAttrChangeNotification/NmosTopologyLifeCycleNotification/NmosTopologyStateNotification)");
			return status;
    }
    // Only non-null notifications reach the receive thread's cache.
    NmosBlockingRecvThread.insertNotifInCache(notif);
    return status;
  }

}
