package com.hp.ov.nmtopology;

/**
 * A topological object notification which tells that an attribute of the 
 * topological object has changed. 
 * hpMIBAttrChgRcvrNotify event trap is received when some of the attributes
 * of a topological object change. 
 * For e.g. When the type of a device changes, the Attribute
 * object in the Attribute Table will have attrValType as OBJECT_TYPE_VAL, 
 * the attrValueInt as the changed Value for the type attribute.
 * 
 * @see NmosTopologyObject Base Topology Object
 * @see NmosTopologyNotification Base class for various resource events
 */

public class NmosTopologyAttrChangeNotification extends NmosTopologyNotification {

	/**
	 * The attribute that changed 
	 * @see TopologyAttributeType Topology Attributes 
	 */
	private TopologyAttributeType	attrType;

	/**
	 * Indicates what type of data the attribute has 
	 */
	private AttrValType 			attrValueType;

	/**
	 * If attrValueType is an Integer, then this will be set; otherwise
	 * this will be 0
	 */
	private int				valueInt;

	/**
	 * If attrValueType is a String, then this will be set; otherwise
	 * this will be an empty String
	 */
	private String				valueString;

	/**
	 * ObjID of the Right entity of assoc or of an additional attribute object
	 */
	private ObjID theAddrID;

	/**
	 * Contains the type of the interface association
	 * only relevant for attribute changes pertaining to interface associations
	 */
	private int _assocType;

	/**
         * Constructor that sets topo object id, protocol type, the attribute that changed,
	 * the data type of the attribute, integer representation of the attribute value and 
	 * String representation of the attribute value 
	 */
	public NmosTopologyAttrChangeNotification(TopoNotificationType notifType,
	                                          ObjID                theObjID,
	                                          EntityType           entiType,
	                                          TopologyAttributeType           attrType,
	                                          AttrValType             attrValType,
	                                          int                  attrValInt,
	                                          String               attrValStr,
                                                  ObjID 		addrID,
	                                          int                  thisAssocType) {                                                  
		// Arguments are stored without checks. theAddrID serves both as an additional attribute
		// object and as the right entity of an interface association, and it is returned by both
		// getAddrID and getIfcRightObjID.
		super(notifType, theObjID, entiType);
		this.attrType = attrType;
		this.attrValueType = attrValType;
		this.valueInt = attrValInt;
		this.valueString = attrValStr;
		this.theAddrID = addrID;
		this._assocType = thisAssocType;
	}
	/**
	 * Convenience form for changes that are not interface associations. It passes 0 as the
	 * association type.
	 */
	public NmosTopologyAttrChangeNotification(TopoNotificationType notifType,
	                                          ObjID                theObjID,
	                                          EntityType           entiType,
	                                          TopologyAttributeType           attrType,
	                                          AttrValType             attrValType,
	                                          int                  attrValInt,
	                                          String               attrValStr,
                                                  ObjID 		addrID) {                                                  
		this(notifType, theObjID, entiType, attrType, attrValType, attrValInt, attrValStr, addrID, 0);
	}
	/**
	 * Sending is not supported for this notification
	 * 
	 * @return always null
	 * @see NmosTopoStatus
	 */
	public NmosTopoStatus createAndSendNotification() {
    // Returns null rather than a status object, so anything reaching this through sendNotification
    // must check for null before reading a status.
    return null;
	}

	/**
	 * @return	Attr indicating what type of attribute changed
	 * 
	 * @see TopologyAttributeType
	 */
	public TopologyAttributeType getAttrType() {
		return attrType;
	} // end getAttrType()

	/**
	 * @return  the data type of the attribute value
	 */
	public AttrValType getAttrValType() {
		return attrValueType;
	}

	/**
	 * If the value of the attribute that changed is an integer, this method should be
	 * used to get the integer value associated with the attribute. If the type of the
	 * attribute is String, then the value returned by this method would be 0.
	 * 
	 * @return   int	value associated with attribute type if the attribute value 
	 *                   is an Integer; otherwise, returns 0
	 */
	public int getAttrValInt() {
		// Holds whatever the creator passed. The factory leaves it 0 unless the PDU's value type
		// was 2.
		return valueInt;
	}

	/**
	 * If the value of the attribute that changed is a String, this method should be
	 * used to get the String value associated with the attribute. If the type of the
	 * attribute is an integer, then the String value returned by this method would
	 * be "".
	 * 
	 * @return   String value associated with attribute type if the attribute value is a
	 *                  String; otherwise, returns ""
	 */
	public String getAttrValStr() {
		// The factory passes "" when the value was not a string, but a direct constructor call can
		// store null here.
		return valueString;
	}
		
	public ObjID getAddrID() {
		return theAddrID;
	}

	/**
	 * Reads the same field as getAddrID; the two names return the same ObjID.
	 */
	public ObjID getIfcRightObjID() {
		return theAddrID;
	}

	public int getIfcAssociationType() {
		return _assocType;
	}
	public String toString() {
		String strCopy = null;

		// attrType must be non-null because toString is called on it. The base class text is
		// appended after the value lines.
		strCopy = "Attr type: " + attrType.toString();
		strCopy = strCopy + "\nValue(if int): "  + valueInt;
		strCopy = strCopy + "\nValue(if String): "  + valueString;
		strCopy += super.toString();

		return strCopy;
	}

}
