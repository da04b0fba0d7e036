package com.hp.ov.nmtopology;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
   Subclass of NmosEntity that represents an HSRP group.  
 */
public class NmosHSRP extends NmosEntity implements Comparable
{
    /**
     * Holds the caller's list by reference. The private no-argument constructor leaves it null,
     * and every method that reads it then throws NullPointerException.
     */
    private List myAddrInfoList; /* Each element of this list
				    contains hsrp information for a
				    virtual address in an interface
				    belonging to this group.  */ 

   
    /**
       Constructor. 
    */
    public NmosHSRP(NmosEntity anEntity, List addrInfoList) {
	// As with the copy constructor, address IDs and user defined variables are shared with
	// anEntity, here under entity type code 11.
	super(anEntity, new EntityType( 11 ));
	myAddrInfoList = addrInfoList;
    }

    /**
       Returns the hsrp group number this hsrp belongs to
     */
    public int getHSRPNumber()
    {
    	// Only the first record is read, and an empty list yields 0.
    	if ( ! myAddrInfoList.isEmpty() ) { 
	    NmosHSRPAddressInfo hsrpInfo = (NmosHSRPAddressInfo) myAddrInfoList.get(0);
	    return hsrpInfo.getHSRPNumber();
	} else {
	    return 0;
	}
    }

    /**
       Returns a list of hsrp address information records that have a state
       value that matches the state passed in. Possible values : active, standby, listen...
    */
    public List getHSRPAddressInfoList(int state)
    {	
    	// Matches on the integer state code, for example NmosHSRPState.Active, which is 6. Each
    	// call builds a new list, so callers may change it without touching this group.
    	List addrInfoList = new LinkedList();
	NmosHSRPAddressInfo addrInfo = null;
    	Iterator iter = myAddrInfoList.iterator();
    	while ( iter.hasNext() ) 
        {
            addrInfo = (NmosHSRPAddressInfo) iter.next();
			if ( addrInfo.getHSRPState().toInt() == state ) {
                addrInfoList.add(addrInfo);
			}
        }
		return addrInfoList;
	}

    /**
       Returns a list of all hsrp address information 
    */
    public List getHSRPAddressInfoList()
    {	
    	// Returns a copy, never the stored list.
    	List addrInfoList = new LinkedList();
	NmosHSRPAddressInfo addrInfo = null;
    	Iterator iter = myAddrInfoList.iterator();
    	while ( iter.hasNext() ) 
        {
            addrInfo = (NmosHSRPAddressInfo) iter.next();
	    addrInfoList.add(addrInfo);
        }
		return addrInfoList;
	}

    /**
       Returns a list of active Address information ( HSRPAddressInfo )
       NNM may return more than one active address information. If that is
       the case we return a list with all of them.
    */
    public List getActiveHSRPAddressInfo() {
        return getHSRPAddressInfoList(NmosHSRPState.Active);
    }

    /**
       Returns a list of standby Address information ( NmosHSRPAddressInfo )
    */
    public List getStandbyHSRPAddressInfo() {
        return getHSRPAddressInfoList(NmosHSRPState.StandBy);
    }

    /**
       Returns a list of miscellaneous/other 
       Address information ( NmosHSRPAddressInfo )
       MiscState
    */
    public List getMiscStateHSRPAddressInfo() {
        return getHSRPAddressInfoList(NmosHSRPState.MiscState);
    }

    public String toString()
    {
        String aStr = "++++++++++++++++NmosHSRP+++++++++++++++++\n";
        aStr += super.toString();
        aStr += "GroupNumber: " + getHSRPNumber() + " \n";
	aStr += "--- HSRP Address Info ---- \n";
	NmosHSRPAddressInfo addrInfo = null;
	Iterator iter = myAddrInfoList.iterator();
	while(iter.hasNext()) {
	    addrInfo = (NmosHSRPAddressInfo)iter.next();
	    aStr += addrInfo;
	}
        aStr += "----------------NmosHSRP-----------------\n";
        return aStr;
    }

    private NmosHSRP() {}
}
