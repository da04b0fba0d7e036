package com.hp.ov.nmtopology;

import java.util.Iterator;
import java.util.List;

/**
   Subobject of NmosHSRP that stores HSRP information for a particular
   virtual address of an HSRP group.
 */
public class NmosHSRPAddressInfo {
    /**
     * The group number and both IDs are fixed at construction, while priority, state and certainty
     * can change later.
     */
    private ObjID myIFObjID;
    private ObjID myAddressObjID;
    private List myTrackIFInfoList;
    private int myHSRPPriority;
    private int myHSRPStateCertainty;
    private NmosHSRPState myHSRPState;
    private int myHSRPNumber;

    /**
     * Constructor.  
     *
     * @param hsrpNumber number of the HSRP group
     * @param ifObjID ObjID for the Interface this Address HSRP Info belongs to
     * @param addrObjID ObjID for the Address this Address HSRP record belongs to
     * @param priority Interface HSRP priority
     * @param state Interface HSRP state
     * @param stateCertainty Interface HSRP state certainty
     * @param trackIFInfoList information about all interfaces being tracked
     *          by the current interface.
     */
    public NmosHSRPAddressInfo(int hsrpNumber, ObjID ifObjID, ObjID addrObjID, int priority, 
			       NmosHSRPState state, int stateCertainty, 
			       List trackIFInfoList)
    {
	myHSRPNumber=hsrpNumber;
	myIFObjID=ifObjID;
	myAddressObjID = addrObjID;
	myHSRPPriority=priority;
	myHSRPState=state;
	myHSRPStateCertainty=stateCertainty;
	// The track list is stored by reference, and getTrackInterfaceIDList returns that same list,
	// so changes made on either side are shared.
	myTrackIFInfoList=trackIFInfoList;
    }

    /**
     * Retrieves the HSRP group number this address info object belongs to
     *
     *
     * @return number of the hsrp group the current address info object
     *           belongs to
     */
    public int getHSRPNumber()
    {
        return myHSRPNumber;
    }

    /**
     * Retrieves the interface this Address HSRP info object belongs to
     *
     *
     * @return interface ID of interface to which this address HSRP info
     *  object belongs to
     */
    public ObjID getIFObjID()
    {
        return myIFObjID;
    }

    /**
     * Retrieves the address this Address HSRP info object refers to
     *
     *
     * @return address ID of address to which this address HSRP info
     *  object belongs to
     */
    public ObjID getAddressObjID()
    {
        return myAddressObjID;
    }


    /**
     * Retrieves the HSRP Priority for this Interface.
     *
     *
     * @return interface HSRP priority value
     */
    public int getHSRPPriority()
    {
        return myHSRPPriority;
    }

    /**
     * Set HSRP Priority for this Interface.
     *
     *
     */
    public void setHSRPPriority(int aPriority)
    {
        myHSRPPriority = aPriority;
    }


    /**
     * Set HSRP state for this Interface.
     *
     *
     */
    public void setHSRPState(NmosHSRPState aState)
    {
        // A null state makes NmosHSRP's state filter throw NullPointerException when it reaches
        // this record.
        myHSRPState = aState;
    }


    /**
     * Retrieves the HSRP state for this Interface.
     *
     *
     * @return interface HSRP state value
     */
    public NmosHSRPState getHSRPState()
    {
        return myHSRPState;
    }


    /**
     * Retrieves the HSRP StateCertainty for this Interface.
     *
     *
     * @return interface HSRP stateCertainty value
     */
    public int getHSRPStateCertainty()
    {
        return myHSRPStateCertainty;
    }

    /**
     * Sets the HSRP StateCertainty for this Interface.
     */
    public void setHSRPStateCertainty(int aCertainty)
    {
        myHSRPStateCertainty = aCertainty ;
    }
    /**
     * Retrieves tracked interface ID list for this Interface.
     *
     *
     * @return tracked interface ID list for this Interface.
     */
    public List getTrackInterfaceIDList()
    {
        return myTrackIFInfoList;
    }

    public String toString()
    {
        StringBuffer aStr = new StringBuffer("-----------HSRP Address Info --------------------\n");
	aStr.append( "IFObjID: " + myIFObjID + "\n");
	aStr.append( "AddressObjID: " + myAddressObjID + "\n");
	aStr.append( "HSRPPriority: " + myHSRPPriority + "\n");
	aStr.append( "HSRPState: " + myHSRPState + "\n");
	aStr.append( "HSRPStateCertainty: " + myHSRPStateCertainty + "\n");
	aStr.append( "------ HSRP Track Info ----- " + "\n");
	// Every element must be an HSRPTrackIFInfo, and a null list throws NullPointerException. The
	// group number is not printed.
	Iterator iter = myTrackIFInfoList.iterator();
	while(iter.hasNext()) {
	    HSRPTrackIFInfo trackIFInfo = (HSRPTrackIFInfo)iter.next();
	    aStr.append(trackIFInfo);
	}
        return aStr.toString();

    }
}
