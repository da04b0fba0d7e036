package com.hp.ov.nmtopology;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Concrete class for a node entity
 */

public final class NmosNode extends NmosEntity {
    
    private final Capability ATMCapability           = new Capability("isATM");
    private final Capability ManageableCapability    = new Capability("isManageable");
    private final Capability IPv4RouterCapability    = new Capability("isIPv4Router");
    private final Capability IPv6RouterCapability    = new Capability("isIPv6Router");
    
    private final String  V6PrimaryManagementAddressID = "V6MgmtAddrID";
    private final String  V4PrimaryManagementAddressID = "V4MgmtAddrID";
    private Set myInterfaceSet;
    private NodeProperty myNodeProperty;
    private List  myConnDataList;
    private List myVlanInfoList = new ArrayList();
    private List myIfcInfoList = new ArrayList();;
    private boolean isInterfaceIDLoaded;
    
    
    
 
    /**
     * This constructor is used to create NmosNode instances within the 
     * isUp/isDown notification processing. Since performance is critical
     * with those notifications, delaying the interface set query until
     * required improves efficiency.
     * @param theBase Representation of the common information for this NmosNode
     *                instance.
     * @param theInterfaceSet Set of the ObjIDs for interfaces for this node.
     */
    public NmosNode( NmosEntity theBase, Set theInterfaceSet)
    {
        // invoke parent(base entity) constructor
	super ( theBase, new EntityType( 1 ) );
        
	// Starts empty and non-null, so hasConnection and toLongString can run before any connection
	// data is set.
	myConnDataList = new ArrayList();

        // The caller's set is copied into a new HashSet, so later changes to the caller's set do
        // not reach this node.
        myInterfaceSet = new HashSet();
        
        isInterfaceIDLoaded = false;
        
        // Set the list of interfaces, if present.
        if ( theInterfaceSet != null ) {
            myInterfaceSet.addAll( theInterfaceSet );
            // A non-null set counts as loaded even when it is empty, so getInterfaceIDSet will
            // never query for it.
            isInterfaceIDLoaded = true;
        }

        // Set capability later
        myNodeProperty = null;
        
    } // constructor

    
    /**
     * Creates a representation of an NNM node using the information in the
     * NmosEntity argument.
     * @param theBase Representation of the common information for this NmosNode
     *                instance.
     */
    public NmosNode( NmosEntity theBase )
    {
        // A null interface set tells the class it will have to load the set
        // at some later time.
        this (theBase, null );
    }


    /**
     * Return the node property, which contains capabilities.
     * @return an NodeProperty.
     */
    public NodeProperty getNodeProperty() {
        // Null until the property is set after construction; every capability, SNMP and address
        // method below dereferences it.
        return myNodeProperty;
    }
    
    /**
     * Returns the capability list of this node.
     */
    public List getCapabilities() {
        // Requires the node property to be set.
        return myNodeProperty.getCapabilityList();     
    }
    
    public List getVlanInfoList() {
        // Returns the live list; changes made by the caller change this node's state.
        return myVlanInfoList;
    }
    
    public List getIfcInfoList() {
        return myIfcInfoList;
    }
    
    public List getConnDataList() {
        return myConnDataList;
    }
    
    
    /**
     * Returns the SNMP system OID property.
     * @return The SNMP system OID for the object identified by this instance or
     *         null.
     */
    public String getSNMPSysOID()
    {
        // "-" marks an absent sysOID and is mapped to null for callers.
        if (myNodeProperty.getSysOID().equals("-")) {
            return (null);
        }
        return (myNodeProperty.getSysOID());
    } // getSNMPSysOID


    /**
     * Returns the NNM ID of this object.
     * @return An integer that is the NNM ID value associated with the object.
     */ 
    public int getNNMObjectId()
    {
        // The long ID is narrowed to int, keeping only the low 32 bits; for example, 2^32 + 5
        // comes back as 5.
        return( (int) this.getNNMObjID().getLongValue() );
    } // getNNMObjectId

    
    /**
     * @return True if this node is manageable; false otherwise.
     */
    public boolean isManageable() 
    {
        return myNodeProperty.isCapability("isManageable");

    } // isManageable

    /**
     * Returns true if this node has either an IPv4 or IPv6 router capability.
     * @return true if this node has either an IPv4 or IPv6 router capability.
     */
    public boolean isRouter() 
    {
        // Either IP version is enough to count as a router.
        if (myNodeProperty.isCapability("isIPv6Router") || myNodeProperty.isCapability("isIPv4Router")) {
            return true;
        }
        return false;
    }
    
    /**
     * Returns true if this node has one or more LAN switch interables.
     * @return true if this node has a LAN switch interface.
     */
    public boolean isSwitch() 
    {
        if (myNodeProperty.isCapability("isLanSwitch")) {
            return true;
        }
        return false;
    }

    
    /**
     * Returns true if this node has either an IPv4 or IPv6 router capability or 
     * one or more LAN switch interables.
     * @return true if this node has a router or switch.
     */
    public boolean isConnector() 
    {
        if ( isRouter() || isSwitch() )
            return true;
        
        return false;
    } // isConnector


    /**
     * Returns true if this node links at least two other objects.
     * @return True if this node links at least two other objects.
     */
    public boolean hasConnection()
    {
        // if the size is less than 2 then it's not a connection
        if (myConnDataList != null && myConnDataList.size() > 1)
            return true;
        return false;
    } // hasConnection


    /**
     * Returns true if this node is a layer 2 device.
     * @return True if this node is a layer 2 device.
     */
    public boolean isLayer2Device()
    {
        return( isSwitch() );
    } // isLayer2Device


    /**
     * Returns true if the node has ATM capability.
     * @return True if the node has ATM capability.
     */
    public boolean isATM()
    {
        return myNodeProperty.isCapability("isATM");
    } // isATM

    
    /**
     * Returns the set of management address objects for the instance that meet
     * the criteria specified by the parameter. 
     *
     * @param reqIPLevel The IP level for the address object returned by this
     *                    method.
     * @result This is a null method at present; an empty list is returned.
     */ 
    public List getManagementAddressIDs(IPLevel reqIPLevel)
    {
        List addressIDs = new LinkedList();
        
        return (addressIDs);
    } // getManagementAddressIDs


    /**
     * Returns the management address for this connector.
     * @return An InetAddressIPv4 object that represents the management address
     *         for this connector.
     */
    public InetAddressIPv4 getIPv4ManagementAddress()
    {
        return myNodeProperty.getV4ManagementAddress();
    } // getIPv4ManagementAddress


    /**
     * Returns the map of interface objects associated with this connector. The
     * key of each map entry is the interface name. 
     *
     * Note: Since an interface name is formatted as slot/port for interfaces
     * of this type and could have multiple interfaces with the same name, e.g.,
     * two or more slot/port combinations could both be 1/1, this key
     * is questionable.
     *
     * @return A Map of NmosInterface objects associated with this node and
     *         thier names.
     *
     * @throws NmosTopoAPIException If there is some problem with the API.
     */
    public Map getInterfaces() throws NmosTopoAPIException
    {
	Map retMap = new HashMap();
	NmosTopoAPI aNTAPI = null;
	NmosInterface aNInterface = null;
	List aList = null;
	List ifcIDList = new ArrayList();
	ListIterator aListItr;

	// May trigger the one-time load of interface IDs.
	ifcIDList.addAll(getInterfaceIDSet());

	// With no interface IDs, no API query is made and an empty map is returned.
	if (ifcIDList.size() > 0) {
	    aNTAPI = new NmosTopoAPI();

	    aList = aNTAPI.getInterfacesByObjIDList(ifcIDList);

	    aListItr = aList.listIterator();
	    while ( aListItr.hasNext() ) {
		aNInterface = (NmosInterface) aListItr.next();

		retMap.put(aNInterface.getName(), aNInterface);
	    }
	}

	return (retMap);
    } // getInterfaces


    public List getInterfaceList() throws NmosTopoAPIException {
        NmosTopoAPI aNTAPI = null;
        List aList = null;
        List ifcIDList = new ArrayList();

        // The first call may load the ID set from the API; the second call returns the same cached
        // set.
        if (getInterfaceIDSet().size() > 0) {
            ifcIDList.addAll(getInterfaceIDSet());

            aNTAPI = new NmosTopoAPI();

            aList = aNTAPI.getInterfacesByObjIDList(ifcIDList);
        } else {
            // Gives an empty list rather than null when the node has no interfaces.
            aList = new LinkedList();
        }

        return aList;
    } 
    
    
    /**
     * Returns the Set of interface object IDs associated with this connector.
     *
     * @return A set of IDs for interfaces associated with this node.
     *
     * @throws NmosTopoAPIException if an error occurs while fetching the list
     *                              of interface IDs from the NNM client.
     */
    public Set getInterfaceIDSet() throws NmosTopoAPIException
    {

        // Loads at most once per instance; later calls return the cached set, even an empty one.
        if (!isInterfaceIDLoaded) {
            NmosTopoAPI aNTAPI = new NmosTopoAPI();
            myInterfaceSet = aNTAPI.getInterfacesIDListFromNode(this.getObjID());
            isInterfaceIDLoaded = true;
        }

	// Returns the internal set itself, so changes made by the caller alter this node's interface
	// IDs.
	return (myInterfaceSet);
    } // getInterfaceIDSet

    /** 
     * Returns all Interface Config Information of this node.
     * @return NmosIfcInfo list     
     */
    public List getAllIfcInfo() throws NmosTopoAPIException {
         
        NmosTopoAPI ntAPI = new NmosTopoAPI();
        List aList = new ArrayList();
        List anIfcInfoList = null;
 
        aList.add(this.getObjID());
      
        // Same query as getIfcInfoByType, with type 0.
        anIfcInfoList = ntAPI.getIfcInfosByObjIDList(aList,true,false,0);
        // Replaces the cached list that getIfcInfoList and toLongString read.
        setIfcInfoList(anIfcInfoList);
        return anIfcInfoList;
        
    }
  
    /** 
     * Returns Interface Config Information with specified type of this node.
     * @param type interface config type
     * @return NmosIfcInfo list     
     */
    public List getIfcInfoByType(int type) throws NmosTopoAPIException {
        
        NmosTopoAPI ntAPI = new NmosTopoAPI();
        List aList = new ArrayList();
        List anIfcInfoList = null;
 
        aList.add(this.getObjID());
      
        anIfcInfoList = ntAPI.getIfcInfosByObjIDList(aList,true,false,type);
        // Overwrites the cache with only the entries of this type, so a later toLongString shows
        // only these.
        setIfcInfoList(anIfcInfoList);
        return anIfcInfoList;
     }
    
    /**
     * Returns all VLANs of this node
     * @return VLANs of this node     
     */
    public List getVLANs() throws NmosTopoAPIException {
        // A null interface ID selects every VLAN in the cached VLAN info list.
        return doGetVLANsForInterface(null);
    }
        
   
    /**
     * Returns all VLANs of specified interface 
     * @param ifcID interface id
     * @return VLANs of specified interface     
     */
    public List getVLANsForInterface(ObjID ifcID) throws NmosTopoAPIException {
        return doGetVLANsForInterface(ifcID);
    }
    
    /**
     * Returns interface with specified objID     
     * @param objID interface objID    
     * @return interface     
     */
    public NmosInterface getInterfaceByObjID(ObjID objID) throws NmosTopoAPIException {
        NmosInterface theInterface = null;
        NmosTopoAPI  ntAPI  = new NmosTopoAPI();
        // A null ID returns null without querying.
        if ( objID != null)
        { 
            theInterface  = ntAPI.getInterfaceByObjID(objID);
        } 
        return theInterface;
    }
    
    /**
     * Returns true if <code>this</code> node responded to an SNMP
     * request; otherwise returns false.
     *
     * @return True if <code>this</code> node responded to an SNMP
     * request; otherwise returns false.
     */
    public boolean didNodeRespondToSNMP()
    {
	/**
	 * Since the representation of a node by NNM does not
	 * contain information about whether <code>this</code>
	 * responded to an SNMP request, the only way to find
	 * out is to see if it has the 'SNMPSupported'
	 * capability. If it does, it has responded to
	 * SNMP. Thus, for now, this method returns true if the
	 * node has a capability of 'SNMPSupported'.
	 */
        return myNodeProperty.isCapability("isSnmpSupported");
    } // didNodeRespondToSNMP
    
    /**
     * Returns the snmp state of this node.<br> 
     * snmp state is obtained using <br>
     * 1. Capabilities <br>
     * 2. SNMP version.<br> 
     * <br>
     * snmp state values: <br>
     *                    SNMP_STATE_UNKNOWN <br>
     *                    SNMP_STATE_DISABLED <br>
     *                    SNMP_STATE_V1_ONLY <br>
     *                    SNMP_STATE_V2_ONLY <br>
     *                    SNMP_STATE_V1_AND_V2 <br>
     *                    SNMP_STATE_V3_ENABLED <br>
     * 
     * Returns SnmpState instance representing the snmp state of this node.     
     * @return the snmp state of this node.
     */   
    public SnmpState getSnmpState() {      
        return myNodeProperty.getSnmpState();
    }

    
    /**
     * Returns the node's shortname, that is the node's name up to the first '.'.
     * If there is no '.' found, or the first label is numeric, then the whole
     * name is returned. 
     *
     * @return shortname of this node
     */
    public String getShortName(){

	// A name with no '.', or with '.' as its first character, is returned whole. "router1.example"
	// gives "router1". "2067.example" is returned whole, as is "99999999999.example".
	String extendedName = this.getName();
	String shortName = extendedName;
        if(extendedName == null) 
            return extendedName;
        int firstPeroid = extendedName.indexOf('.');
	if (firstPeroid > 0) {
            String firstLabel = extendedName.substring(0, firstPeroid); 
            // avoid cases like "2067.example"
            try {
                new BigInteger(firstLabel);
            }
            catch(NumberFormatException ex) {
                shortName = firstLabel;
            }
	}

        return shortName;
    }
     
    /**
     * Returns a String detailing this object. Note that it calls
     * <code>NmosEntity.toString()</code>.<P>
     *
     * @return A <code>String</code> containing the details of
     *         this <code>NmosNode</code>.
     */
     public String toString() {
         
        StringBuffer aStrBuff = null;
         
        aStrBuff = new StringBuffer();
        aStrBuff.append("NmosNode ");
        aStrBuff.append(super.toString());
        
        return (aStrBuff.toString());
        
    } // toString
     
         
    /**
     * Returns a verbose <code>String</code> detailing this object. 
     *
     * @return A verbose <code>String</code> containing details about this instance.
     */
    public String toLongString()
    {
        NmosInterface tempIfc;
        String longStringBuffer = "++++++++++++++++NmosNode+++++++++++++++++\n";

        longStringBuffer += super.toLongString();

        longStringBuffer += "\nShortName : " + this.getShortName();

        if( this.didNodeRespondToSNMP() ){
            longStringBuffer +=  "\nRespondToSNMP";
        }
        // Requires a non-null V4 management address.
        longStringBuffer += " V4ManagementAddress: " + myNodeProperty.getV4ManagementAddress().toString()+ "\n";
            
        
        longStringBuffer += myNodeProperty.toString();
        longStringBuffer += "============ Interface Information ==================\n";
        // API failures are appended to the text, so the VLAN, interface-config and layer 2
        // sections still print.
        try {
            if (getInterfaceIDSet() != null) {
                int i = 1;
                List ifcList = this.getInterfaceList();
                longStringBuffer += "Total number of interfaces: " + ifcList.size() + "\n";
                Iterator it = ifcList.iterator();
                while (it.hasNext()) {
                    tempIfc = (NmosInterface) it.next();
                    longStringBuffer += "[ "+ i + " ]\n";
                    longStringBuffer += tempIfc.toString();
                    i++;
                }
            }
        } catch (NmosTopoAPIException e) {
            longStringBuffer += "Caught Exception!";
            longStringBuffer += e;
        }

        longStringBuffer += "============== Vlan Information ===================\n";

        // Prints only the cached lists; unlike the interface section, no API query is made for
        // them.
        ListIterator lItr = myVlanInfoList.listIterator();
         
        while ( lItr.hasNext() ) {
            longStringBuffer += lItr.next();
        }

        longStringBuffer += "============== IfC Information ===================\n";

        lItr = myIfcInfoList.listIterator();
        NmosIfcInfo tempIfcInfo = null;
        while ( lItr.hasNext() ) {
            tempIfcInfo = (NmosIfcInfo)lItr.next();
            longStringBuffer += tempIfcInfo.toString();
        }
          
        longStringBuffer += "============= Layer 2 Information ===================\n";

        lItr = myConnDataList.listIterator();

        while ( lItr.hasNext() ) {
            longStringBuffer += lItr.next();
        }

        longStringBuffer += "----------------------NmosNode-----------------------\n";

        return(longStringBuffer);

    } // toLongString

    
    /**
     * Adds the specified NmosInterface to the list of NmosInterface attached
     * to this NmosEntity.
     *
     * @param theIF The NmosInterface to add to the list of NmosInterface attached
     *              to this NmosEntity.
     */
    private void addInterface( NmosInterface theIF )
    {
        // If the ID set has not been loaded yet, the first getInterfaceIDSet call replaces this
        // set and the added ID is lost.
        myInterfaceSet.add(theIF.getObjID());

    } // addInterface
    
    /**
     * Returns a <code>List</code> of VLANs for either <code>this</code>
     * or for a particular interface on <code>this</code>.
     *
     * @return sorted <code>List</code> of VLANs for either <code>this</code>
     * or for a particular interface on <code>this</code>.
     * @throws NmosTopoAPIException.
     */
     private List doGetVLANsForInterface(ObjID ifcID) throws NmosTopoAPIException {
            
        List vlanList   = new LinkedList();
        ListIterator vlanItr;
        NmosVlanInfo vlanInfo;
        NmosTopoAPI api = new NmosTopoAPI();
        // Only VLANs already present in the cached info list are considered. Each match costs one
        // API lookup.
        vlanItr = myVlanInfoList.listIterator();
        while (vlanItr.hasNext()) {
            vlanInfo = (NmosVlanInfo)vlanItr.next();
            if (ifcID == null || vlanInfo.isIFInVlan(ifcID)) {
                vlanList.add(api.getVlanByObjID(vlanInfo.getVlanObjID()));
            }
        }
         
        // Elements must be mutually Comparable, or the sort throws ClassCastException. An empty
        // cache gives an empty list.
        Collections.sort(vlanList);
        
        return vlanList; 
    }
    /**
     * Sets the current value for the NodeProperty associated with this node.
     * @param theNodeProperty The NodeProperty object for this node.
     */
    private void setNodeProperty(NodeProperty theNodeProperty) {
        myNodeProperty = theNodeProperty;
    }
    
    private void setVlanInfoList(List aList) {
        // Replaces the list reference; the list passed in is not copied.
        myVlanInfoList = aList;
    }
    
    private void setIfcInfoList(List aList) {
        myIfcInfoList = aList;
    }
    
    private void addVlanInfo(NmosVlanInfo anInfo) {
        myVlanInfoList.add(anInfo);
    }
    
    private void addIfcInfo(NmosIfcInfo anInfo) {
        myIfcInfoList.add(anInfo);
    } 
    
    private void setConnDataList(List aList) {
        myConnDataList = aList;
    }
    
} // NmosNode
