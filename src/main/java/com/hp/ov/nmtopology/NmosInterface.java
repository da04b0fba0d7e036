package com.hp.ov.nmtopology;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This class represents a network interface entity. This class extends 
 * NmosEntity class.
 * @see NmosEntity
 */
public class NmosInterface extends NmosEntity
{
    /**
    * Information about virtul connections for this interface
    */
    private List myConnDataList;
    
    /**
    * Miscellaneous information system wide for this interface
    */
    private IFProperty ifProperty; 
    
    /**
    * ObjectID of a HSRP object if this interface is part of a HSRP
    */
    private List myHSRPObjIDList;
    
    // public methods
    /**
    * Creates an interface from the given entity with an empty connection data list.
    * @param objID the entity data of this interface
    */
    public NmosInterface(NmosEntity objID)
    {
    	// All public constructors pass the same entity type, and each one sets a non-null
    	// IFProperty. The private constructor leaves ifProperty null, so most getters here would
    	// throw on such an instance.
    	super(objID,new EntityType(2));
        this.myConnDataList = new Vector();
        this.ifProperty = new IFProperty();
    }
    /**
     * This constructor is public, so this class can be used outside Topology Mapper.
     *        
     * @param objID the entity data of this interface
     * @param connection connection data here as well
     */
    public NmosInterface(NmosEntity objID, Vector connection)
    {
        super(objID, new EntityType(2));
        // The caller's Vector is kept as given, and it may be null. isConnectedByL2Link and
        // getConnectedL2Interfaces accept null, but addConnData does not.
        this.myConnDataList = connection;
        this.ifProperty = new IFProperty();
    }
    /**
     * This constructor is public, so this class can be used outside Topology Mapper.
     *        
     * @param objID the entity data of this interface
     */
    public NmosInterface(NmosEntity objID, Vector connection, IFProperty ifProperty)
    {
        super(objID, new EntityType(2));
        this.myConnDataList = connection;
        this.ifProperty = ifProperty;
    }

    /**
     * This constructor is not public, so this class cannot be instantiated without arguments. 
     * @see NmosEntity
     */
    private NmosInterface()
    {
        super();
    }

    /**
     * Get the ID of the containing node.
     * @return the ObjID of the containing node
     */
    public ObjID getParentID()
    {
        return myContainmentParent.getObjID();
    }

    /**
     * Returns the first of alias, name and description that is non-null, and otherwise falls back
     * to the superclass short name. An empty alias still wins over a set name.
     */
    public String getShortName() {
        // Alias, then name, then description, then the entity's own short name
        String retval;
        if (ifProperty.getIFAlias() != null)
            retval = ifProperty.getIFAlias();
        else if (ifProperty.getIFName() != null) 
            retval = ifProperty.getIFName();
        else if (this.getDescr() != null) 
            retval = this.getDescr();
        else
            retval = super.getShortName();
        return retval;
    }

    /**
    * Gets whether this interface is part of a HSRP
    * @return boolean whether this interface is part of a HSRP
    */
    public boolean isInHSRP()
    {
        return ifProperty.getIsHSRP();
    }
    /**
    * Gets the HSRP ObjectID list for this interface
    * @return List of ObjectID for the HSRP in which this interface is a member
    */
    public List getHSRPObjIDList()
    {
        return myHSRPObjIDList;
    }

    /**
     * Call this function to directly set the HSRP ObjectID list
     * @param hsrpIDList - the List to be set to the memeber data
     */
    public void setHSRPObjIDList(List hsrpIDList)
    {
    	myHSRPObjIDList = hsrpIDList;
    }
    /**
     * Valid Port is something that is found to be representative of an interface. 
     * The dot1d port number is valid when it is not zero; invalid values are passed as zero.
     */
    public boolean isValidDot1dPortNumber()
    {
        // A port number of zero means unknown.
        if (getAuxPortNumber() == 0)
            return false;
        else 
            return true;
    }
    
	public int getAuxPortNumber() {
		return ifProperty.getPortNumber();
	}

    /**
     * Valid Port is something that is found to be representative of an interface. 
     * Board and port are valid when the card location is not '-' and the port number
     * is not zero; invalid values are passed as zero.
     */
    public boolean isValidBoardAndPort()
    {
        String CardLocation = getCardLocation();
        // "-" marks an unknown card location and 0 an unknown port. Both must be known for the
        // pair to count. A null card location would throw here.
        if ((CardLocation.equals("-") || getPortNumber() == 0))
            return false;
        else
            return true;
    }

    public int getPortNumber() {
		return ifProperty.getVendorPortNumber();// 0 if unknown value
	}


	/** Gets a list of NmosVLAN objects currently assigned to this interface
     * @return List - the List of NmosVLAN objects.
     * @throws NmosTopoAPIException
     * @see		NmosVLAN
     */
	public List getVLANs () throws NmosTopoAPIException {
		// A new API object is created on each call. The parent node lookup can throw
		// NmosTopoAPIException, which is passed to the caller.
		NmosTopoAPI topoAPI = new NmosTopoAPI ();
		return topoAPI.getNodeByObjID (this.getParentID()).getVLANsForInterface(this.getObjID());
	}

    /**
     * Gets the 'chassis slot' where the interface is located; or as the
     * case may be, '-' if it can't be specified. 
     * @return String the 'Card Location' slot.
     */
    public String getCardLocation()
    {
        return ifProperty.getVendorCardId();
    }
    
    /**
    * Get the connection data list for this interface - there will be connection data items for
    * every other interface that connects to this interface
    * @return List - List of type NmosConnData 
    * @see NmosConnData
    */
    public List getConnectionData()
    {
        return this.myConnDataList;
    }
    /**
     * Returns the NNM objectID of this interface as an int. This can be used to assist in
     * identification and mapping particular topology items back to the NNM objectIDs.
     */
    public int getNNMObjectID()
    {
        // The long is narrowed to int, so values above Integer.MAX_VALUE wrap. For example,
        // 2147483648 becomes -2147483648.
        return (int) this.getNNMObjID().getLongValue();
    }
    /**
	Finds out if this interface has somehow been identified to be an
	ATM interface containing ATM VPI/VCI information.
	@return boolean - returns false if both VPI and VCI are zero; true otherwise.
	*/
	public boolean isValidATMInterface() {
		// Only the VPI/VCI values decide this; the isATM flag from setATMInfo is not consulted.
		// For example, VPI 0 with VCI 32 counts as valid.
		if (getVCI () == 0 && getVPI () == 0)
			return false;
		else
			return true;
	}
	
	public int getVPI() {
		return ifProperty.getVPI();
	}
	public int getVCI() {
		return ifProperty.getVCI();
	}
	

	
	/**
	 * Address, physical address, description, alias, type, index and status rows appear only at
	 * verbosity 1 or above. Speed, abnormal admin/oper status, board/port and ATM rows appear at
	 * any verbosity.
	 */
	public ArrayList getNameValueAttrs (ResourceBundle rb, int verbosity) {
		final ArrayList nv = new ArrayList (); // for result
		if (verbosity >= NameValuePair.VERBOSITY_NORMAL) {
	        try {
	            /** multiple addresses possible for this interface */
	            final List addr = this.getAllAddresses();
	            for (Iterator i = addr.iterator(); i.hasNext();) {
	                final Address address = (Address)i.next();
	                // Type 1 is cast to InetAddressIPv4, so every address reporting that type must
	                // be an instance of it.
	                if (address.getAddressType().toInt() == 1) {
	                    InetAddressIPv4 addressIPv4 = (InetAddressIPv4)address;
	                    /* 
	                     * A non-zero route distinguisher marks a private address;
	                     * for normal IPv4 network interface this value will be zero.
	                     */
	                    if(addressIPv4.getRouteDistinguisher() != 0) {
	                        String ipv4AddressWithSubnetMask = addressIPv4.getAddressAsString() + "/" + addressIPv4.getPrefixLength();
	                        NmosInterface.addPairIfSet (nv,"Private IP Address",ipv4AddressWithSubnetMask);
	                        String mgmtAddressAsString = addressIPv4.getPublicAddressAsString();
	                        // A management address row is added only when a public address string
	                        // is present and non-empty.
	                        if ((mgmtAddressAsString != null) && (mgmtAddressAsString.length()>0)) {
	                            String mgmtAddresssWithSubnetMask = addressIPv4.getPublicAddressAsString() + "/" + addressIPv4.getPrefixLength();
	                            NmosInterface.addPairIfSet (nv,"Management IP Address", mgmtAddresssWithSubnetMask);
	                        }
	                        NmosInterface.addPairIfSet (nv,"Route Distinguiser", String.valueOf(addressIPv4.getRouteDistinguisher()));
	                    } else {
	                        String addressWithSubnetMask = addressIPv4.getAddressAsString() + "/" + addressIPv4.getPrefixLength();
	                        NmosInterface.addPairIfSet (nv,MsgHandler.getString(rb, 60, "IP Address"), addressWithSubnetMask);
	                    }
	                } else {
	                    NmosInterface.addPairIfSet(nv, "Address" , address.getAddressAsString());
	                }
	            } // for
	        } catch (NmosTopoAPIException e) {
	            /* no ip addresses */
	        }
	        NmosInterface.addPairIfSet (nv,"Physical Address", this.getPhysicalAddress());
	        NmosInterface.addPairIfSet (nv,MsgHandler.getString(rb, 61, "Interface Description"),this.getDescr());
	        NmosInterface.addPairIfSet (nv,"Interface Alias", this.getIfProperty().getIFAlias());
	        NmosInterface.addPairIfSet (nv,"Interface Type", String.valueOf(this.getIfProperty().getIFType()));
            // Dont display interface number for 0.
            if(this.getIfProperty().getIFIndex() != 0) {
                NmosInterface.addPairIfSet (nv,"Interface Number", String.valueOf(this.getIfProperty().getIFIndex()));
            }
		}
        if (getIfProperty().isIfSpeedValid())
            NmosInterface.addPairIfSet(nv,MsgHandler.getString(rb, 85, "Interface Speed"), getIfProperty().getIfSpeedFormatted(rb));
        
        if (getIfProperty().getIfAdminStatus().isAbnormal())
            NmosInterface.addPairIfSet (nv,MsgHandler.getString(rb, 74, "Interface Admin Status"),this.getIfProperty().getIfAdminStatus().toString());
        
        if (getIfProperty().getIfOperStatus().isAbnormal())
            NmosInterface.addPairIfSet (nv,MsgHandler.getString(rb, 75, "Interface Oper Status"),this.getIfProperty().getIfOperStatus().toString());

		// Board/port takes precedence. The dot1d port number is shown only when board/port is not
		// valid, so at most one of the two rows appears.
		if (isValidBoardAndPort())
			NmosInterface.addPairIfSet (nv,MsgHandler.getString(rb, 62,"Board/Port"),this.getCardLocation() + "/" + this.getPortNumber());
		else if (isValidDot1dPortNumber())
			NmosInterface.addPairIfSet (nv,MsgHandler.getString(rb, 71, "dot1d Port Number"), String.valueOf(this.getAuxPortNumber()));
		if (isValidATMInterface()) 
			NmosInterface.addPairIfSet (nv,"ATM VPI/VCI",this.getVPI() + "/" + this.getVCI());
		// Superclass rows follow the interface-specific ones, and the status row, when present,
		// comes last.
		nv.addAll(super.getNameValueAttrs(rb, verbosity));

		if (verbosity >= NameValuePair.VERBOSITY_NORMAL) {
			// Produces "<status> since <time>", using the toString forms of both values.
			String currentStatusString = this.getOverallObjectStatus().toString();
			currentStatusString = currentStatusString + " ";
            currentStatusString = currentStatusString + "since";
            currentStatusString = currentStatusString + " " + this.getStatusChangeTime();
			NmosInterface.addPairIfSet (nv,"Status",currentStatusString);
		}
		return nv;
	} // getNameValueAttrs
	/**
     * Short description of this interface.
     * @return the description string.
     */
    public String toString()
    {
        StringBuffer infoBuf = new StringBuffer("NmosInterface " );
        
        infoBuf.append(super.toString());

        return (infoBuf.toString());
    }

    public String toLongString() {
        String str = "+++++++++++++++++++NmosInterface+++++++++++++++\n";
        str = (str +  super.toLongString());
        str = (str + "ParentID: " + this.getParentID() + " \n");
        str = (str + "isValidATMInterface: " + this.isValidATMInterface() + " \n");
        str = (str +  ifProperty.toString());
        // When the HSRP flag is set, myHSRPObjIDList must be non-null or this throws. Each element
        // is followed by a comma, e.g. "[a,b,]".
        if (ifProperty.getIsHSRP()) {
            str = (str + "HSRP ObjID List = [" );
            for (Iterator hIter = this.myHSRPObjIDList.listIterator(); hIter.hasNext(); ) {
				str = str + hIter.next();
				str = str + ","; 
            }
            str = str + "]";
        }
        
        if (this.myConnDataList != null) {
            ListIterator cIter = this.myConnDataList.listIterator();
            for ( ; cIter.hasNext(); ) {
                NmosConnData conData = (NmosConnData) cIter.next();
                str = str + conData.toString();
            }
        }
        
        str = str + ("-------------------NmosInterface----------------\n");
        return (str);
    }
	public IFProperty getIfProperty() {
		return ifProperty;
	}

    public IFAdminStatus getIfAdminStatus()
    {
        return this.ifProperty.getIfAdminStatus();
    }

    public IFOperStatus getIfOperStatus()
    {
        return this.ifProperty.getIfOperStatus();
    }

    /**
    * Add connection information this Interface may have
    * @return boolean
    */
    public boolean addConnData(NmosConnData nmCData)
    {
        // Throws if the list was passed in as null through a constructor.
        return this.myConnDataList.add(nmCData);
    }
    
    public String getPhysicalAddress() {
    	return ifProperty.getPhysicalAddress();
    }
    
    /**
     * Only the three IFProperty fields are written. isValidATMInterface reads only the VPI and
     * VCI.
     */
    public void setATMInfo(int vpi, int vci, boolean isatm)
    {	
    	ifProperty.setVPI(vpi);
    	ifProperty.setVCI(vci);
    	ifProperty.setIsATM(isatm);
    }
    
    private boolean isATMEnabled()
    {	
    	return ifProperty.getIsATM();
    }
	/**
	 * Null, empty and "-" values are all treated as unset and produce no pair. This is why callers
	 * can pass card location or alias unchecked.
	 */
	private static void addPairIfSet (ArrayList vector, String key, String value) {
		if (value == null || value.length() == 0)
			return;
		if (value.equals("-"))
			return;
		vector.add (new NameValuePair(key,value));
	}
	

	/** Returns whether this interface is connected to other interfaces via a L2 Link.
	 * 
     * @return boolean - returns whether this interface is connected to other interfaces via a L2 Link..
	 */
	public boolean isConnectedByL2Link() {
		boolean isConnectedByL2Link = false;
		
		// True whenever any connection data exists, whether or not the remote end can be resolved.
		if ( (myConnDataList != null) && (!myConnDataList.isEmpty()) ) {
			isConnectedByL2Link = true;
		}
		
		return isConnectedByL2Link;
	}

	/** Gets the List of NmosInterface's that this interface is connected to via a L2 Link.
	 * 
     * @return List - the List of NmosInterface objects.
	 */
	public List/*NmosInterface*/ getConnectedL2Interfaces() {
		// Never returns null. With no connection data the result is an empty list.
		ArrayList nmoslist = new ArrayList();
		
		if ( (myConnDataList == null) || (myConnDataList.isEmpty()) ) {
			return nmoslist;
		}

    	NmosTopoAPI nmosAPI = new NmosTopoAPI();
		for (ListIterator cIter = myConnDataList.listIterator(); cIter.hasNext(); ) {
			NmosConnData ndata = (NmosConnData) cIter.next();
			ObjID srcInterfaceObjID = this.getObjID();
			ObjID remoteIfObjId = null;
			
			// This interface may be either end of a connection record. The opposite end is taken,
			// and records naming neither end are skipped.
			if (ndata.isSrcInterface(srcInterfaceObjID)) {
				remoteIfObjId = ndata.getDestInterfaceObjID();
			} else if (ndata.isDestInterface(srcInterfaceObjID)) {
				remoteIfObjId = ndata.getSrcInterfaceObjID();
			}
			
			// Remote ends that are missing or hold a null ObjID are skipped, as are failed
			// lookups. The list can therefore be shorter than the connection data.
			if ( (remoteIfObjId != null) && (!remoteIfObjId.isNull()) ) {
				NmosInterface remoteIf = null;
				try {
					remoteIf = nmosAPI.getInterfaceByObjID(remoteIfObjId);
					if ( remoteIf != null ) {
						nmoslist.add(remoteIf);
					}
				} catch (NmosTopoAPIException ex) {
					// Just do nothing....
				}
			}
		}
		
		return nmoslist;
	}

} //end NmosInterface
