package com.hp.ov.nmtopology;

/**
 * End point of an association: the entity that contains another one, such as the node of an
 * interface.
 */
public class AssEndPoint {

	private ObjID myObjID;

	/**
	 * An end point with a null ID, for entities that have no container.
	 */
	public AssEndPoint() {
		this(new ObjID());
	}

	public AssEndPoint(ObjID objID) {
		myObjID = objID;
	}

	public ObjID getObjID() {
		return myObjID;
	}
}
