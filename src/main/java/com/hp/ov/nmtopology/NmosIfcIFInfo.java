package com.hp.ov.nmtopology;

import java.util.List;

/**
 * A NmosIfcIFInfo object contains information about containment hierarchy of the IFC with IF's.
 */
public class NmosIfcIFInfo {
    private ObjID _nmIfcObjId = null;
    private int _nmIfcType = 0;
    private ObjID _nmInterfaceObjId = null;
    private int _nmContainmentType = 0;
    private int _nmSeqNum =0;
    
    private List _nmIfcIFInfoList = null;
    /**
     * This constructor is not public, so this class cannot be instantiated without arguments. 
     */
    private NmosIfcIFInfo(){}

    /**
     * Creates the containment information of an interface within an IFC.
     *
     * @param ifcObjId The objectID of the containing IFC. Do NOT confuse this with the objectID of the interface
     *        itself. 
     * @param ifcType The Type of the IFC.
     * @param containmentType The containment type associated to this containment.(Contained_in,Contains).
     * @param seqNum   The Sequence Number which can be used for Ordering
     * @param interfaceObjId   The ObjectID of the Interface ..
     */
    public NmosIfcIFInfo(ObjID ifcObjId, int ifcType, int containmentType, int seqNum, ObjID interfaceObjId) {
    	// The containing IFC comes first and the interface ObjID comes last. Both are ObjIDs, so
    	// swapping them compiles silently.
    	_nmIfcObjId = ifcObjId;
    	_nmInterfaceObjId = interfaceObjId;
    	_nmIfcType = ifcType;
        _nmContainmentType = containmentType;
        // The sequence number is only stored. Ordering by it is left to whoever holds a collection
        // of these objects.
        _nmSeqNum = seqNum;
    }

    /**
     * Get the IFC Sequence Number.
     * 
     * @return The sequence Number of this interface IFC containment.
     */
    public int getSeqNum() {
    	return (_nmSeqNum);
    }

    /**
     * Get the Type of the IFC for this containment .This API can be called ONLY for
     * an IFC type. 
     * 
     * @return int The IFC Type.
     */
    public int getIfcType(){
    	return (_nmIfcType);
    }

    /**
     * Get the containmentType. For example the left IFC is contained in the Right IFC.
     * 
     * @return The containment type of this containment.
     */ 
    public int getContainmentType() {
        return (_nmContainmentType);
    }

    /**
     * Get the ObjectID of the Interface.
     * 
     * @return The ObjectID of the Interface.
     */ 
    public ObjID getInterfaceObjId() {
        return (_nmInterfaceObjId);
    }

    /**
     * Get the IFC ObjID. This API can be called ONLY for a IFC.
     * 
     * @return  The ObjectID of the containing IFC.
     */
    public ObjID getIfcObjId() {
    	return (_nmIfcObjId);
   }

    /**
     * The leading newline keeps each entry on its own lines when NmosIfcInfo concatenates several
     * of these.
     */
    public String toString() {
        StringBuffer infoBuf = new StringBuffer("\n");
    
        infoBuf.append(toLongString());
    
        return (infoBuf.toString());
    }

    public String toLongString() {
        String str = "\n+++++++++++++++++++NmosIfcIFInfo+++++++++++++++\n";
        str = str + ("\nContainerObjId:" + getIfcObjId());
        str = str + ("\nInterfaceObjId:" + getInterfaceObjId());
        str = str + ("\nIfcType:" + getIfcType());
        str = str + ("\nContainmentType:" + getContainmentType());
        str = str + ("\nSeqNum:" + getSeqNum());
        str = str + ("\n-------------------NmosIfcIFInfo----------------\n");

        return (str);
    }
}

// End of File
