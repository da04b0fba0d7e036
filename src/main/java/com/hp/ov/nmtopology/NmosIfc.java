/*
 * Extends the base entity with interface-card data: a list of association records, a list of info
 * records, an interface type and an apps id. The public constructor copies an existing entity
 * under entity type 12. The extra fields are filled only through the setters afterwards; until
 * then both lists are null and both ints are 0.
 */
package com.hp.ov.nmtopology;

import java.util.List;
import java.util.ListIterator;

/**
   Subclass of NmosEntity that represents a physical Interface Card.  
 */
public class NmosIfc extends NmosEntity
{
    private List/*NmosIfcAssocInfo*/ _nmIfcAssocInfoList;    
    private List/*NmosIfcInfo*/      _nmIfcInfoList;
    private int                      _nmIfcType;
    private int                      _nmAppsId;
    
    /**
       Constructor. 
    */
    public NmosIfc(NmosEntity anEntity) {
        // The base copy constructor makes this object share the given entity's address list and
        // user-defined variable map, so a change through either object is seen by both.
        super(anEntity, new EntityType( 12 ));
    }

	private NmosIfc()
	{
		super();
    }

	public List/*NmosIfcAssocInfo*/ getAllIfcAssocInfos() {
		return _nmIfcAssocInfoList;
	}

	public List/*NmosIfcInfo*/      getAllIfcInfos()    {
		return _nmIfcInfoList;
	}

	public int getIfcType() {
		return _nmIfcType;
	}

	public int getAppsId() {
		return _nmAppsId;
	}

	public void setIfcType(int ifcType){
		_nmIfcType=ifcType;
	}

	public void setAppsId(int appsId){
		_nmAppsId=appsId;
	}

	/**
	 * Stores the given list itself, not a copy; addIfcAssocInfo appends to this same list, so the
	 * caller sees the additions.
	 */
	public void setIfcAssocInfoList(List/*NmosIfcAssocInfo*/
									aList) {
		_nmIfcAssocInfoList=aList;
	}

	public void setIfcInfoList(List/*NmosIfcInfo*/ aList) {
		_nmIfcInfoList=aList;
	}

    public String toString()
    {
        StringBuffer aStr = new StringBuffer("NmosIfc ");
        aStr.append(super.toString());
        aStr.append(toLongString());
        return aStr.toString();
    }


    public String toLongString()
    {
        String aStr  = "\n+++++++++++++++++++NmosIfc+++++++++++++++\n";
        aStr += "\nAppsId:" + getAppsId();
        aStr += "\nObjId:" + getID();
        if(_nmIfcInfoList!=null){
            ListIterator it=this._nmIfcInfoList.listIterator();
            while(it.hasNext()){
                NmosIfcInfo ifc = (NmosIfcInfo)it.next();
                aStr += ifc.toString();
            }
        }
        
        if(_nmIfcAssocInfoList!=null){
            ListIterator it=this._nmIfcAssocInfoList.listIterator();
            while(it.hasNext()){
                NmosIfcAssocInfo ifc_assoc = (NmosIfcAssocInfo)it.next();
                aStr += ifc_assoc.toString();
            }
        }
        
        aStr += "\n-------------------NmosIfc----------------\n";
        return aStr;
    }
   
    /**
     * setIfcInfoList must be called first, since the list field is null until then.
     */
    public boolean addIfcInfo(NmosIfcInfo nmosIfcInfo){
	return _nmIfcInfoList.add(nmosIfcInfo);
    }

    public boolean addIfcAssocInfo(NmosIfcAssocInfo ifcAssocInfo){
       return this._nmIfcAssocInfoList.add(ifcAssocInfo);
    }
}
