/*
 * Identifies one subnet end point as a node, interface and address ObjID triple, compared and
 * hashed by all three.
 */
package com.hp.ov.nmtopology;

public class SubnetEndPoint {

	private ObjID myIFID;
	private ObjID myNodeID;
	private ObjID myAddrID;
	
	/**
	 * Arguments come in node, interface, address order, which differs from the field declaration
	 * order.
	 */
	public SubnetEndPoint(ObjID nodeId, ObjID interfaceId, ObjID address) {
		myNodeID = nodeId;
		myIFID = interfaceId;
		myAddrID = address;
	}
	
	public ObjID getNodeID() {
		return myNodeID;
	}
	
	public ObjID getAddressID() {
		return myAddrID;
	}
	
	public ObjID getIFID() {
		return myIFID;
	}
	
	public boolean equals(Object obj) {
		SubnetEndPoint endNodeObj = (SubnetEndPoint)obj;
		
		return myNodeID.equals(endNodeObj.getNodeID()) && myIFID.equals(endNodeObj.getIFID())  &&
		       getAddressID().equals(endNodeObj.getAddressID());
	}

	/** Equal objects give equal hash codes. */
	public int hashCode() {
		// XOR of the three hashes, so any two end points equal under equals share the same hash.
		return myNodeID.hashCode() ^ myIFID.hashCode() ^ getAddressID().hashCode();
	}
	
	public String toString() {
		String str = new String();
		str += ("\nNodeID: " + myNodeID);
		str += ("\nInterfaceID: " + myIFID);
		str += ("\nAddressID: " + getAddressID());
		return str;
	}
}
