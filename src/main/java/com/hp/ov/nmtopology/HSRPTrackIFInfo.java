package com.hp.ov.nmtopology;

/**
 * An interface tracked by an HSRP member interface, with the priority it is tracked with.
 */
public class HSRPTrackIFInfo {

	private ObjID myIFObjID;
	private int myPriority;

	public HSRPTrackIFInfo(ObjID ifObjID, int priority) {
		myIFObjID = ifObjID;
		myPriority = priority;
	}

	public String toString() {
		return "TrackIFObjID: " + myIFObjID + " Priority: " + myPriority + "\n";
	}
}
