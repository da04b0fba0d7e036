package com.hp.ov.nmtopology;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.ResourceBundle;

/**
 Base class for the TopoService's Entity Objects.  
 */
public class NmosEntity implements Comparable {
   // Class Data Members
 protected ObjID          myObjID;           // Unique Object ID
 protected ObjID          myNNMObjID;        // NNM Object ID
 protected String         myName;            // Object name
 protected String         myDescr;           // Object description
 protected EntityType     myEntityType;      // Entity type 
 protected ObjectStatus   myObjectStatus;    // v4 status for the entity
 protected ObjectStatus   myV6CompoundStatus;	 // v6 Compound status
 protected ObjectStatus   myV6GlobalStatus;	 // v6 Global status
 protected ObjectStatus   myV6SiteStatus;		 // v6 Site local status
 protected IPLevel        myIPLevel;         // IP layer level
 protected ContainmentAss myContainment;     // Containment relationship info
 protected List/*RelatedToAss*/ myRelatedTo; // Non-containment relationship info
 protected Map            myUserDefVarMap;   // User Defined Variables Map
 protected List/*Capability*/ myCapabilities; // List of capabilites 
 protected AssEndPoint    myContainmentParent; // End Point which contains this entity.
 protected List/*ObjID*/  myAddresses;        // List of Address IDs contained by this entity
 /**
  * These three Dates belong to this object. Constructors wrap the long values in new Date objects,
  * and the status setters change myStatusChangeTime in place.
  */
 protected Date           myCreateTime;       // Time when object was created
 protected Date           myChangeTime;       // Time when any aspect of the entity was changed
 protected Date           myStatusChangeTime; // Time when status of entity last changed
 protected int			  myRouteDistinguisher;

    /**
     * NmosEntity constructor.
     * 
     * @param theObjID        NmosEntity object ID
     * @param theNNMObjID     NnmModelObjID of the NmosEntity
     * @param aName           NmosEntity name
     * @param aDescr          NmosEntity description
     * @param anEntityType    Type of NmosEntity
     * @param anObjectStatus  V4 status for the NmosEntity
     * @param anIPLevel       IP level of the NmosEntity
     * @param aContainment    Containment associations for the NmosEntity
     * @param aRelation       List of RelatedToAss objects.
     * @param cont_parent     End point which contains the NmosEntity
     * @param userDefVars     List of UserDefVar objects
     * @param caps_list       List of capabilities
     * @param addrs_list      List of Address objects contained by the NmosEntity
     * @param createTime      Time when NmosEntity's record was created in the db
     * @param changeTime      Time when the NmosEntity's record was last changed
     * @param aV6CompoundStatus Compound status of enitity
     * @param aV6GlobalStatus Global status of entity
     * @param aV6SiteStatus Site local status of entity 
     * @param statusChangeTime Time when the NmosEntity's status was changed.
     * @param rd              Route distinguisher
     */
    public NmosEntity(ObjID theObjID, 
		      ObjID theNNMObjID, 
		      String aName, 
		      String aDescr, 
		      EntityType anEntityType, 
		      ObjectStatus anObjectStatus, 
		      IPLevel anIPLevel, 
		      ContainmentAss aContainment, 
		      List/*RelatedToAss*/ aRelation, 
		      AssEndPoint cont_parent,
              /* User Defined Variable List */
              List userDefVars,
		      /* Capabilties list */
  	      	  List/*Capability*/ caps_list,
  	      	  /* Address List */
  	      	  List addrs_list,
  	      	  long createTime,
  	      	  long changeTime,
  	      	  ObjectStatus aV6CompoundStatus,
  	      	  ObjectStatus aV6GlobalStatus,
  	      	  ObjectStatus aV6SiteStatus,
  	      	  long statusChangeTime,
  	      	  int  rd) 
    {
	
	myObjID            = theObjID;
	myNNMObjID         = theNNMObjID;
	myName             = aName;
	myDescr            = aDescr;
	myEntityType       = anEntityType;
	myIPLevel          = anIPLevel;
	myContainment      = aContainment;
	myRelatedTo        = aRelation;
	myContainmentParent=cont_parent;
    // Both collections must exist before populateAddressIDList and populateUserDefVarMap fill them
    // at the end. Times passed here are milliseconds, while the status setters take seconds.
    this.myUserDefVarMap = new HashMap();
	myCapabilities 		= caps_list;
	myAddresses 	   = new ArrayList();
	myCreateTime       = new Date(createTime);
	myChangeTime       = new Date(changeTime);
	myObjectStatus     = anObjectStatus;
	myV6CompoundStatus = aV6CompoundStatus;
	myV6GlobalStatus   = aV6GlobalStatus;
	myV6SiteStatus     = aV6SiteStatus;
	myStatusChangeTime = new Date(statusChangeTime);
	// Only the address IDs are kept, and getAllAddresses looks the Address objects up again. A
	// null addrs_list or userDefVars throws NullPointerException here.
	populateAddressIDList(addrs_list);
	populateUserDefVarMap(userDefVars);
	myRouteDistinguisher = rd;
    }

    /**
     * NmosEntity constructor from string IDs and integer type/status codes.
     * 
     * @param theObjIDStr     Object ID of the NmosEntity
     * @param theNNMObjIDStr  NNMObjID of in String format for the NmosEntity
     * @param aName           NmosEntity name
     * @param aDescr          NmosEntity description
     * @param anEntityType    Type of NmosEntity
     * @param aStatus         V4 status for the NmosEntity
     * @param anIPLevel       IP level of the NmosEntity
     * @param aContainment    Containment associations for the NmosEntity
     * @param aRelation       List of RelatedToAss objects.
     * @param cont_parent     End point which contains the NmosEntity
     * @param userDefVars     List of UserDefVar objects
     * @param caps_list       List of capabilities
     * @param addrs_list      List of Address objects contained by the NmosEntity
     * @param createTime      Time when NmosEntity's record was created in the db
     * @param changeTime      Time when the NmosEntity's record was last changed
     * @param aV6CompoundStatus Compound status of enitity
     * @param aV6GlobalStatus Global status of entity
     * @param aV6SiteStatus Site local status of entity 
     * @param statusChangeTime Time when the NmosEntity's status was changed.
     * @param rd              Route distinguisher
     */
	private NmosEntity(String theObjIDStr, String theNNMObjIDStr, String aName, 
			   String aDescr, int anEntityType, int aStatus, 
			   int anIPLevel, ContainmentAss aContainment, 
			   List/*RelatedToAss*/aRelation, AssEndPoint cont_parent,
                           /* User Defined Variable List */ List userDefVars,
			   /* Capabilties list */List/*Capability*/ caps_list,
  	      	  	   /* Address List */ List addrs_list,
  	      	  		long createTime,
  	      	  		long changeTime,
  	      	  		int aV6CompoundStatus,
					int aV6GlobalStatus,
					int aV6SiteStatus,
					long statusChangeTime,
					int rd) 
    {
	
	// Type and status codes are wrapped as given, with no range check.
	myObjID            = new ObjID(theObjIDStr);
	myNNMObjID         = new ObjID(theNNMObjIDStr);
	myName             = aName;
	myDescr            = aDescr;
	myEntityType       = new EntityType(anEntityType);
	myIPLevel          = new IPLevel(anIPLevel);
	myContainment      = aContainment;
	myRelatedTo        = aRelation;
	myContainmentParent=cont_parent;
    myUserDefVarMap = new HashMap();
	myCapabilities 	   = caps_list;
	myAddresses 	   = new ArrayList();
	myCreateTime       = new Date(createTime);
	myChangeTime       = new Date(changeTime);
	myObjectStatus     = new ObjectStatus(aStatus);
	myV6CompoundStatus = new ObjectStatus(aV6CompoundStatus);
	myV6GlobalStatus   = new ObjectStatus(aV6GlobalStatus);
	myV6SiteStatus     = new ObjectStatus(aV6SiteStatus);
	myStatusChangeTime = new Date(statusChangeTime);
	populateAddressIDList(addrs_list);
	populateUserDefVarMap(userDefVars);
	myRouteDistinguisher = rd;
    }

	/**
	 * Copies an entity under a new entity type; used by subclasses.
	 * Addresses and user defined variables are shared with the given entity.
	 */
	public NmosEntity( NmosEntity anEntity, EntityType type )
	{
		// Empty lists are passed so the delegated constructor populates nothing. The source
		// entity's address ID list and user variable map are then adopted directly, so later
		// changes through either entity show in both. The related-to and capability lists are
		// shared as well, while the three Dates are new copies.
		this( anEntity.myObjID, anEntity.myNNMObjID, anEntity.myName, 
		      anEntity.myDescr, type, anEntity.myObjectStatus, 
		      anEntity.myIPLevel, anEntity.myContainment, 
		      anEntity.myRelatedTo,anEntity.myContainmentParent, 
		      new ArrayList(),
		      anEntity.myCapabilities,
		      new ArrayList(),
		      anEntity.myCreateTime.getTime(),
		      anEntity.myChangeTime.getTime(),
		      anEntity.myV6CompoundStatus,
		      anEntity.myV6GlobalStatus,
		      anEntity.myV6SiteStatus,
		      anEntity.myStatusChangeTime.getTime(),
		      anEntity.myRouteDistinguisher);
		myAddresses = anEntity.myAddresses;
		myUserDefVarMap = anEntity.myUserDefVarMap;
	}
        
	/**
	 * Constructor used by subclasses to create an empty placeholder object.
	 */
	protected NmosEntity()
	{
		// A zero status change time makes getStatusChangeTime fall back to the create time. All
		// collections start empty and mutable, so addCapability and addUserDefVars work on a
		// placeholder.
		this( new ObjID(), new ObjID(), "", "", new EntityType(0),
		      new ObjectStatus(2), new IPLevel(IPLevel.IPV4),
		      new ContainmentAss(), new ArrayList(),new AssEndPoint(), new ArrayList(),
		      new ArrayList(), new ArrayList(), 0L, 0L, 
		      new ObjectStatus(2),
		      new ObjectStatus(2),
		      new ObjectStatus(2),
		      0L,
		      0);
	}
        
    public String getID()
    {
      return this.getObjID().getStringValue();
    }

    public String getName()
    {
        return myName;
    }

	/**
	 * Returns the short (String) name of this entity.  
	 * 
	 * @return the short name of this entity.
	 */
	public String getShortName()
	{
		return this.getName();
	}

    public String getDescr()
    {
        // Only the exact strings "-" and " " become null, and any other value, including other
        // whitespace, is returned unchanged. A null description throws NullPointerException.
        if (myDescr.equals("-") || myDescr.equals(" ")) {
            return null;
        }
        return myDescr;
    }

	public Date getCreateTime()
	{
		return myCreateTime;
	}

    public ContainmentAss getContainment()
    {
        return myContainment;
    }

    public List getRelatedTo()
    {
        return myRelatedTo;
    }

    public List getUserDefVars()
    {
        // Each call builds a new list, so changing it leaves the map alone. The order follows the
        // HashMap and is not fixed.
        return new LinkedList(myUserDefVarMap.values());
    }

	public Map getUserDefVarsMap()
        {
	    // Unlike getUserDefVars, this returns the live map.
	    return myUserDefVarMap;
	}
	
    public EntityType getEntityType()
    {
        return myEntityType;
    }

    public String getEntitySysOID()
    {
    	return "Unknown";
    }


    public List getCapabilities()
    {
        return myCapabilities;
    }

    public Date getChangeTime()
    {
        return myChangeTime;
    }

	public Date getStatusChangeTime()
	{
		// Epoch zero marks an unset status change time and falls back to the create time.
		// Otherwise the field itself is returned, and status setters later update it in place.
		if(myStatusChangeTime.equals(new Date(0L)))
			return myCreateTime;
		else
			return myStatusChangeTime;
	}
	
    public IPLevel getIPLevel()
    {
    	return myIPLevel;
	}

	public List getAddressesByType(AddressType addrType)
		throws NmosTopoAPIException
	{
		return Address.getAddressesByType( getAllAddresses(), addrType );
	}

	/**
	 * Gets All the Addresses contained by this entity
	 * 
	 * @return    List
	 */
	public List getAllAddresses()
		throws NmosTopoAPIException
	{
		NmosTopoAPI topoServiceAPI = null;
		List addrList=null;

		// With no address IDs, no NmosTopoAPI is created and a new empty list is returned.
		// Otherwise every call queries again, and NmosTopoAPIException propagates.
		if (myAddresses.size() == 0)
		{
			addrList=new ArrayList();
		}
		else
		{
					topoServiceAPI = new NmosTopoAPI();
					addrList = topoServiceAPI.getAddrsByObjIDs(myAddresses); 
				}
		return addrList;
	}

	/**
	 * Gets the overall status of the NmosEntity
	 */
	synchronized public ObjectStatus getOverallObjectStatus()
	{
		return myObjectStatus;
	}
	 /**
	     * Gets the  overall status of NmosEntity for the IPV4
	     */
	public synchronized ObjectStatus getIPv4OverallObjectStatus(){
		return myObjectStatus;
	}

	/**
	     * Gets the status of the given type (IPv6 global, site local, compound, IPv4 or overall)
	     */
	    public ObjectStatus getObjectStatus(EntityStatusType entityStatusType){

		// Codes 4 and 5 both return myObjectStatus. Any code other than 0, 2, 3, 4 or 5 gets a new
		// default ObjectStatus, never null.
		switch (entityStatusType.toInt()){
		case 3 : {
		    return getV6GlobalStatus();

		}
	            
		case 2 :  {
		    return getV6SiteStatus();
		}

		case 0 :  {
		    return getV6OverallStatus();
		}
		case 4 :  {
		    return getIPv4OverallObjectStatus();
		}
		case 5 :  {
		    return getOverallObjectStatus();
		}
		default : {
		    return new ObjectStatus();
		}

		}
	    }
	public synchronized ObjectStatus getV6OverallStatus()
	{
		return myV6CompoundStatus;
	}
	
	public synchronized ObjectStatus getV6GlobalStatus()
	{
		return myV6GlobalStatus;
	}
	
	public synchronized ObjectStatus getV6SiteStatus()
	{
		return myV6SiteStatus;
	}
	    /**
	     * Sets the status of the given type
	     */

	public void setObjectStatus(ObjectStatus status, EntityStatusType entityStatusType, long statusChangeTime){
				
		// This method takes no lock itself; each branch locks in the setter it calls. Codes 4 and
		// 5 both set myObjectStatus, and any other code changes nothing, not even the change time.
		switch (entityStatusType.toInt()){
		case 3 : {
			setV6GlobalStatus(status, statusChangeTime );
			break;
		}
	            
		case 2 :  {
            setV6SiteStatus(status, statusChangeTime );
            break;
		}

		case 0 :  {
		    setV6CmpdStatus(status, statusChangeTime );
		    break;
		}
		case 4    : {
		    setOverallObjectStatus( status, statusChangeTime );
		    break;
		}
		case 5 :  {
		    setOverallObjectStatus(status, statusChangeTime );
		    break;
		}

		}
   }
    /**
     * Set the overall status of NmosEntity
     */
        synchronized public void setOverallObjectStatus(ObjectStatus aStatus, long statusChangeTime)
        {
        // Every status setter writes the same myStatusChangeTime, so it holds the latest change of
        // any status type. Example: 1200 seconds is stored as 1200000 ms.
        myObjectStatus = aStatus;
		myStatusChangeTime.setTime( statusChangeTime * 1000 );  // ctime measures seconds. Date measures milliseconds
        }
	/**
	 * Set the IPv6 compound status of NmosEntity
	 */
	public synchronized void setV6CmpdStatus(ObjectStatus aStatus, long statusChangeTime)
	{
		myV6CompoundStatus = aStatus;
		myStatusChangeTime.setTime( statusChangeTime * 1000 );  // ctime measures seconds. Date measures milliseconds
	}
		
	public synchronized void setV6GlobalStatus(ObjectStatus aStatus, long statusChangeTime)
	{
		myV6GlobalStatus = aStatus;
		myStatusChangeTime.setTime( statusChangeTime * 1000 );  // ctime measures seconds. Date measures milliseconds
	}
			
	public synchronized void setV6SiteStatus(ObjectStatus aStatus, long statusChangeTime)
	{
		myV6SiteStatus = aStatus;
		myStatusChangeTime.setTime( statusChangeTime * 1000 );  // ctime measures seconds. Date measures milliseconds
	}

    public ObjID getObjID()
    {
      return myObjID;
    }

      public ObjID getNNMObjID()
    {
      return myNNMObjID;
    }

    /**
     Entities are equal when their object IDs are equal.
    */
    public boolean equals(Object obj)
    {
        // Equality looks at myObjID only. A non-NmosEntity argument throws ClassCastException, and
        // null throws NullPointerException.
        NmosEntity ent = (NmosEntity)obj;
	return myObjID.equals( ent.getObjID() );
    }

    /** Equal objects give equal hash codes. */
    public int hashCode() {
        return myObjID.hashCode();
    }

    /**
     Orders entities by name.
    */
    public int compareTo(Object obj)
    {
        // Ordering uses the name while equals uses the ID, so two unequal entities with the same
        // name compare as 0.
        NmosEntity ent = (NmosEntity)obj;
	return getName().compareTo( ent.getName() );
    }

    /**
    checks if there is an IP address associated with an entity.
    @return true if entity has at least one IP address
    */
     public boolean hasIPAddr()
        throws NmosTopoAPIException
     {
	// Uses the same address type code 1 as getIPV4AddrAsString. Lookup errors propagate rather
	// than returning false.
	if ( getAddressesByType(new AddressType( 1 )).isEmpty() ) {
	    return false;
	}
	return true;
     }
     /**
       given an entity finds the associted IPV4 addr if the entity has more than 
       one addr assocs the first in the list will be used
     */
     public String getIPV4AddrAsString()
       throws NmosTopoAPIException
     {
	 List addrList =
	   getAddressesByType( new AddressType( 1 ) );
	 if ( addrList.isEmpty() ) {
	     return null;
	 } else {
	     // Only the first address is used, in whatever order getAddressesByType returns them.
	     Address anAddr = (Address) addrList.get(0);
	     return anAddr.getAddressAsString();
	 }
     }

/**
 ** Returns an ArrayList of NameValuePair objects for this entity.
 ** Debug entries are added when debugLevel is at least 2.
 **/
  public ArrayList getNameValueAttrs(ResourceBundle resources, int debugLevel)
  {
  // Local Data Members
      ArrayList nvList = new ArrayList();

      // Below level 2 the returned list is empty.
      if (debugLevel >= 2)
      {
          nvList.add(new NameValuePair("Debug: ObjID", myObjID.toString()));
          nvList.add(new NameValuePair("Debug: NNMObjID", myNNMObjID.getIntValue()));
          nvList.add(new NameValuePair("Debug: Name", myName));
      }
      return nvList;
  }


    public String toString()
    {
        StringBuffer nameStr = new StringBuffer("ObjID:");
        nameStr.append(myObjID);
        nameStr.append(" nnmObjID:");
        nameStr.append(myNNMObjID);
        nameStr.append(" Name:");
        nameStr.append(myName);
        nameStr.append(" Descr:");
        nameStr.append(myDescr);
        nameStr.append(" status:");
	    nameStr.append(myObjectStatus);
        return nameStr.toString();
    }

    public int getRouteDistinguisher()
    {
        return myRouteDistinguisher;
    }

    
    public String toLongString()
    {
        String aStr = "\nObjID: " + myObjID;
        aStr = aStr + "\nNNMObjID: " + myNNMObjID;
        aStr = aStr + "\nName: " + myName;
        aStr = aStr + "\nDescr: " + myDescr;
        aStr = aStr + "\nCreateTimeStamp: " + myCreateTime;
        aStr = aStr + "\nChangeTimeStamp: " + myChangeTime;
        aStr = aStr + "\nStatusChangeTimeStamp: " + getStatusChangeTime();
        aStr = aStr + "\nIPLevel: " + myIPLevel;
        aStr = aStr + "\nStatus: " + myObjectStatus;
        aStr = aStr + "\nEntityType: " + myEntityType + "\n";
        // V6 statuses are printed only when the IP level code is 6. This section shows the raw
        // status change time, which may be epoch zero, while the line above shows it with the
        // create time fallback.
        if(myIPLevel.toInt() == IPLevel.IPV6)
        {
            aStr = aStr + "V6CompoundStatus: " + myV6CompoundStatus + "\n";
            aStr = aStr + "V6GlobalStatus: " + myV6GlobalStatus + "\n";
            aStr = aStr + "V6SiteLocalStatus: " + myV6SiteStatus + "\n";
            aStr = aStr + "StatusChangeTime: " + myStatusChangeTime + "\n";
        }
        aStr = aStr + "Address : \n";
        aStr = aStr + "=======================================";
        int i=1;
        // A lookup failure is written into the text instead of thrown, so this method never throws
        // NmosTopoAPIException.
        try
        {
            Iterator it=getAllAddresses().iterator();
            while(it.hasNext()){
                aStr = aStr +"\n[ " + i +" ]";
                Address  addr=(Address)it.next();
                aStr = aStr + addr.toString();
                i++;
            }
        }
        catch (NmosTopoAPIException ex) {
            aStr = aStr +"Caught exception : ";
            aStr = aStr + ex;
        }
        aStr = aStr + "\n======================================= ";
        aStr = aStr + "\nUserDefVar : ";
        aStr = aStr + "\n======================================= ";
        i=1;
        Iterator it=myUserDefVarMap.entrySet().iterator();
        while(it.hasNext()){
            Map.Entry udv_entry=(Map.Entry)it.next();
            UserDefVar uvd=(UserDefVar)udv_entry.getValue();
            aStr = aStr +"\n[ " + i +" ]";
            aStr = aStr + uvd.toString();
            i++;
        }
        aStr = aStr + "\n=======================================";
        
	return aStr+"\n";
    }


    // PROTECTED METHODS

    protected void addCapability( String cap )
    {
	    // Appends to the list held by reference. A capability list supplied by the caller must be
	    // mutable, and the caller sees the new entry.
	    myCapabilities.add(new Capability(cap)); 	
    }
    
    protected void addUserDefVars(UserDefVar uvd){
    	// Keyed by name, so a second variable with the same name replaces the first.
    	myUserDefVarMap.put(uvd.getName(),uvd);
    }
    
    private void populateUserDefVarMap(List userDefVarList){
   	
    	Iterator it=userDefVarList.iterator();
    	while(it.hasNext()){
    		UserDefVar uvd=(UserDefVar)(it.next());
    		myUserDefVarMap.put(uvd.getName(),uvd);
    	}
        return;
    }
    
    private void populateAddressIDList( List addrList )
    {
    	// Every element must be an Address. Otherwise ClassCastException is thrown part way, and
    	// the IDs already added stay.
    	ListIterator it = addrList.listIterator();
		while ( it.hasNext() )
		{
			Address addr = (Address)it.next();
			myAddresses.add( addr.getAddressID() );
		}
            }

    
} // End of NmosEntity class
