/*
 * Extends an IPv6 address with monitored state: ping status, net-to-media state, IPv6 address
 * type, operational status and a link to an NNM object id. Both constructors copy the base address
 * through the copy constructor and then reset a two-slot change vector. The setters for ping
 * status and NNM object id each raise their slot, and isStatusModified and isNNMObjIDModified read
 * those slots back for audit; the other fields have no setters and no flags.
 */
package com.hp.ov.nmtopology;

public class MonitoredInetAddressIPv6 extends InetAddressIPv6 {
    /**
     * Slot count of modifiedFields; every F_ index below must stay smaller than it.
     */
    private static final int NUM_FIELD = 2;
    private static final int F_NNMObjID = 0;
    private static final int F_Status = 1;

    // Fields from InetAddressMonitoredStatus DT
    private PingStatus myPingStatus;        /* Monitored PingStatus */    
 
    // Fields from InetAddressMonitoredConfig DT 
    private IPv6NetToMediaState myNTMS;   /* Net to Media status */

    private IPv6AddrType myAddrType;      /* IPv6AddressType Value Type */
    private IPv6AddrStatus myAddrStatus;   /* IPv6 Operational status */
    private ObjID myNNMObjID;         /* Ptr to the NNM Object of the IP address */

    //For Audit Support
    private int[] modifiedFields;


    public MonitoredInetAddressIPv6(InetAddressIPv6 ipv6)
    {
       super(ipv6);
       // Without supplied values, each state starts as its Unknown constant and the ping status
       // and object id come from their no-argument constructors.
       myNTMS = new IPv6NetToMediaState(IPv6NetToMediaState.Unknown);
       myAddrType = new IPv6AddrType(IPv6AddrType.UnknownIPv6AddrType);
       myAddrStatus = new IPv6AddrStatus(IPv6AddrStatus.UnknownIPv6AddrStatus);
       myPingStatus = new PingStatus();
       myNNMObjID = new ObjID();
       initFieldVector();
    }
    
    public MonitoredInetAddressIPv6(InetAddressIPv6 ipv6, 
                                    IPv6NetToMediaState ntms,
                                    IPv6AddrType addrType,
                                    IPv6AddrStatus addrStatus,
                                    PingStatus ps,
                                    ObjID nnmObjID)
    {
        super(ipv6);
        myNTMS = ntms;
        myAddrType = addrType;
        myAddrStatus = addrStatus;
        myPingStatus = ps;
        myNNMObjID = nnmObjID;
        initFieldVector();
    }


    
    //methods for audit
    public boolean isMonitored()
    {
        // Always true for this class, marking it as a monitored address for audit code.
        return true;
    }

    public PingStatus getPingStatus() { return myPingStatus; }
    public IPv6AddrStatus getIPv6AddrStatus() { return myAddrStatus; }
    public IPv6AddrType getIPv6AddrType() { return myAddrType; }
    public IPv6NetToMediaState getIPv6NetToMediaState() { return myNTMS; }
    public ObjID getNNMObjID() { return myNNMObjID; }
    
    public boolean isStatusModified()
    {
        if (modifiedFields[F_Status] == 1)
            return true;
        else
            return false;
    }    

    public boolean isNNMObjIDModified()
    {
        if (modifiedFields[F_NNMObjID] == 1)
        {
            return true;
        }
        else
        {
           return false;
        }
    }    
    
    public void setPingStatus(PingStatus ps)
    {
        myPingStatus = ps;
        // Only the setter raises the flag; values given to a constructor leave it at 0, and
        // setting an equal status again still counts as modified.
        modifiedFields[F_Status] = 1;
    }


    public void setNNMObjID(ObjID nID)
    {
        myNNMObjID = nID;
        modifiedFields[F_NNMObjID] = 1;
    }

    public String toString()
    {
        String tracestr = new String();
        tracestr = "\n++++++++MonitoredInetAddressIPv6++++++++++"+super.toString();
        tracestr += "\nNNMObjID:"+myNNMObjID;
        tracestr += "\nIPv6AddrType: "+myAddrType;
        tracestr += "\nIPv6AddrStatus: "+myAddrStatus;
        tracestr += "\nIPv6NetToMediaState: "+myNTMS; 
        tracestr += myPingStatus;
        tracestr += "\n----------MonitoredInetAddressIPv6-------------";
        return tracestr;
    }

    
    /**
     * Must run in every constructor before any setter, since the setters index this array.
     */
    private void initFieldVector() {
        modifiedFields = new int[NUM_FIELD];
        for (int i=0; i<NUM_FIELD; i++)
        {
            modifiedFields[i]= 0;
        }
        return;
    }
    

    
}
