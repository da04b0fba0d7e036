package com.hp.ov.nmtopology;

import java.util.List;
import java.util.ListIterator;

/**
 * A NmosIfcInfo object contains information about containment interface hierarchy.
 */
public class NmosIfcInfo {
    private ObjID _nmIfcInfoObjID = null;
    private List _nmIfcIFInfoList = null;

    /**
     * This constructor is not public, so this class cannot be instantiated without arguments. 
     */
    private NmosIfcInfo(){}

    /**
     * Creates the containment information of an entity.
     *        
     * @param objId The entity objectID on whose containment info is this .
     * @param ifcIFInfoList The list of NmosIfcIFInfo objects.
     */
    public NmosIfcInfo(ObjID objId, List ifcIFInfoList) {
        // The list is stored by reference, not copied. Later changes through addIfcIFInfo or by
        // the caller show up in both places.
        this._nmIfcInfoObjID = objId;
        this._nmIfcIFInfoList = ifcIFInfoList;
    }

    /**
     * The list stays null with this constructor. Call setIfcIFInfoList before addIfcIFInfo.
     */
    public NmosIfcInfo(ObjID objId) {
        this._nmIfcInfoObjID = objId;
        
    }

    public void addIfcIFInfo(NmosIfcIFInfo nmIFInfo){
    	this._nmIfcIFInfoList.add(nmIFInfo);
    }

    /**
     * Get the ObjID of the Entity.
     * 
     * @return The ObjectID of the Entity.
     */
    public ObjID getIfcInfoObjID() {
            return (_nmIfcInfoObjID);
    }

	/**
	 * Returns the stored list itself, which may be null.
	 */
	public List getAllIfcIFInfos() {
		return _nmIfcIFInfoList;
	}

	public void setObjID(ObjID objId) {
		this._nmIfcInfoObjID = objId;
	}

	public void setIfcIFInfoList(List ifcIFInfoList) {
		this._nmIfcIFInfoList = ifcIFInfoList;
	}
    public String toString() {
        StringBuffer infoBuf = new StringBuffer("\n");
    
        infoBuf.append(toLongString());
    
        return (infoBuf.toString());
    }

    public String toLongString() {
        String str = "\n+++++++++++++++++++NmosIfcInfo+++++++++++++++\n";
        str = str + ("\nObjId:" + getIfcInfoObjID());
        // A null list prints only the header and footer. Every element must be an NmosIfcIFInfo,
        // or the cast throws ClassCastException.
        if (_nmIfcIFInfoList != null) {
            ListIterator lIter = this._nmIfcIFInfoList.listIterator();
            
            while(lIter.hasNext()) {
                NmosIfcIFInfo nmIfcIFInfo = (NmosIfcIFInfo) lIter.next();
                str = (str + nmIfcIFInfo.toString());
            }
        }
        str = str + ("\n-------------------NmosIfcInfo----------------\n");

        return (str);
    }
    
}

// End of File
