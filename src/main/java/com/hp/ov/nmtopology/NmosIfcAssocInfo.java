package com.hp.ov.nmtopology;

/**
 * A NmosIfcAssocInfo object contains information about associations between lefr IFCs and right IFCs.
 */
public class NmosIfcAssocInfo {
    private ObjID _nmLeftIfcObjId = null;
    private int _nmLeftIfcType;

    private ObjID _nmRightIfcObjId = null;
    private int _nmRightIfcType;

    private int _nmIfcRelationType = 0;
    private int _nmAssocStatus = 0;
    private int _nmAssocStatusTime = 0;
    private String _nmAssocDescription = null;
    private String _nmAssocExtraInfo = null;

    /**
     * This constructor is not public, so this class cannot be instantiated without arguments. 
     */
    private NmosIfcAssocInfo(){}

    /**
     * Creates the association information for a pair of IFCs.
     *
     * @param leftIfcObjId The left IFC objectId of this pair binding information.
     * @param rightIfcObjId The right IF C objectId of this pair binding information.
     * @param ifcRelationType The left IFC to this right IFC relation type. (Client,Peer.Conatined by ...)
     * @param leftIfcType   The left IFC type..(Power,FAN,Card,Port ...)
     * @param rightIfcType   The right IFC type..(Power,FAN,Card,Port ...)
     * @param assocStatus   The status of this pairs to their association.
     * @param assocStatusTime   The status of the association start time[UNIX time].
     * @param assocDescription  The description Of the association.
     * @param assocExtraInfo  The extra information about ths association. 
     */
    public NmosIfcAssocInfo(ObjID leftIfcObjId, ObjID rightIfcObjId, int ifcRelationType, int leftIfcType, int rightIfcType, int assocStatus, int assocStatusTime, String assocDescription, String assocExtraInfo) {
        // Several arguments are ints and the relation type comes before the two IFC types, so a
        // swapped argument still compiles. The order here is left, right, relation, left type,
        // right type.
        this._nmLeftIfcObjId = leftIfcObjId;
        this._nmRightIfcObjId = rightIfcObjId;
        this._nmIfcRelationType = ifcRelationType;
        this._nmLeftIfcType = leftIfcType;
        this._nmRightIfcType = rightIfcType;
        this._nmAssocStatus = assocStatus;
        // Status time is kept as an int number of UNIX seconds. It cannot hold values above
        // Integer.MAX_VALUE (2147483647).
        this._nmAssocStatusTime = assocStatusTime;
        this._nmAssocDescription = assocDescription;
        this._nmAssocExtraInfo = assocExtraInfo;
    }

    /**
     * Get the left IFC for this server entity. This API can be called ONLY for
     * a Server Pairs.
     * 
     * @return The ObjectID of the Left IFC of the server entity.
     */
    public ObjID getLeftIfcId() {
            // No server-pair check is made here or in the other getters. Each one returns whatever
            // the constructor stored, including null.
            return (_nmLeftIfcObjId);
    }

    /**
     * Get the Left IFC type. For example the left IFC is port then the value will be
     * equal to the value Shich represents the port.
     * 
     * @return One of the values of the IFC type enum
     */ 
    public int getLeftIfcType() {
    	return (_nmLeftIfcType);
    }

    /**
     * Get the Right IFC type. For example the Right IFC is Fan then the value will be
     * equal to the value Shich represents the Fan.
     * 
     * @return One of the values of the IFC type enum
     */ 
    public int getRightIfcType() {
    	return (_nmRightIfcType);
    }

    /**
     * Get the Right IFC for this server entity. This API can be called ONLY for
     * a Server Pairs.
     * 
     * @return The ObjectID of the Right IFC of the server entity.
     */
    public ObjID getRightIfcId(){
        return (_nmRightIfcObjId);
    }

    /**
     * Get the connection type of this pair. For example:Peer,Client
     * This API can be called ONLY for a Server Pair
     * 
     * @return  the int value which is equivalent the connection type.
     */
    public int getIfcRelationType(){
        return (_nmIfcRelationType);
    }

    /**
     * Get the status of this pair. For example: Active,Standby...(Relevant for VC's)
     * This API can be called ONLY for a Server Pair
     * 
     * @return  the int value which is equivalent the status.
     */
    public int getAssocStatus(){
        return (_nmAssocStatus);
    }
    
    /**
     * Get the association statustime of this pair. 
     * This API can be called ONLY for a Server Pair
     * 
     * @return  the int value which is equivalent the statustime(UNIXTIME).
     */
    public int getAssocStatusTime(){
        return (_nmAssocStatusTime);
    }
    
    /**
     * Get the extraInformation of this pair. 
     * This API can be called ONLY for a Server Pair
     * 
     * @return  the extra information about the association.
     */
    public String getAssocExtraInfo(){
        return (_nmAssocExtraInfo);
    }
    
    /**
     * Get the description of the association of this pair.
     * This API can be called ONLY for a Server Pair
     * 
     * @return  the description of the association.
     */
    public String getAssocDescription(){
        return (_nmAssocDescription);
    }
    
    /**
     * The leading newline separates this block from the text it is appended to, for example when
     * nested in a list dump.
     */
    public String toString() {
        StringBuffer infoBuf = new StringBuffer("\n");
    
        infoBuf.append(toLongString());
    
        return (infoBuf.toString());
    }

    /**
     * Builds the dump by plain concatenation. Null ObjIDs and strings print as "null".
     */
    public String toLongString() {
        String str = "\n+++++++++++++++++++NmosIfcAssocInfo+++++++++++++++\n";
        str = str + ("\nLeftIfcObjId:" + getLeftIfcId());
        str = str + ("\nLeftIfcType:" + getLeftIfcType());
        str = str + ("\nRightIfcType:" + getRightIfcType());
        str = str + ("\nRightIfcId:" + getRightIfcId());
        str = str + ("\nIfcRelationType:" + getIfcRelationType());
        str = str + ("\nAssocStatus:" + getAssocStatus());
        str = str + ("\nAssocStatusTime:" + getAssocStatusTime());
        str = str + ("\nAssocExtraInfo:" + getAssocExtraInfo());
        str = str + ("\nAssocDescription:" + getAssocDescription());
        str = str + ("\n-------------------NmosIfcAssocInfo----------------\n");

        return (str);
    }
}

// End of File
