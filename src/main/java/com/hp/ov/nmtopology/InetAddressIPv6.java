/*
 * Holds one IPv6 address string with its prefix length, scope level and optional subnet id, on top
 * of the shared address fields of InetAddress built with address type 2. The constructors fill
 * more and more of the inherited fields, and the copy constructor reads the parent's id,
 * associated entity, subnet flag, route value and ping state directly. The bit-string form is
 * derived lazily by getAddressAsBitString, and toString dumps every field for tracing.
 */
package com.hp.ov.nmtopology;

public class InetAddressIPv6 extends InetAddress {
    private long myPrefixLength;        /* Prefix length */
    private IPv6ScopeType myScopeType;  /* Scoping Level */
    private String myAddrVal;
    /**
     * No constructor assigns this, so it stays null until getAddressAsBitString is first called,
     * and toString prints null for it until then.
     */
    private String myAddrValBS;
    private ObjID mySubnetID;

    // address type 2 is IPv6
    public InetAddressIPv6(String addrVal, IPv6ScopeType scType, int prefixLen)
    {
        super(new AddressType(2));
        myPrefixLength = prefixLen;
        myScopeType = scType;
        myAddrVal=addrVal;
    }
    
    public InetAddressIPv6(String addrVal, IPv6ScopeType scType, 
                            int prefixLen, boolean isSubnet, ObjID aid, 
                            ObjID assEntID, ObjID subnetID)
    {
        super(new AddressType(2), aid, assEntID, isSubnet);
        myPrefixLength = prefixLen;
        myScopeType = scType;
        myAddrVal = addrVal;
        mySubnetID = subnetID;
    }
    /**
     * Copies the inherited and IPv6 fields but not the bit-string field, so the new object derives
     * that again on demand.
     */
    public InetAddressIPv6(InetAddressIPv6 ipv)
    {
        super(new AddressType(2),
              ipv.myAID,
              ipv.myAssEntID,
              ipv.myIsSubnet,
              ipv.myRouteDis,
              ipv.myPingState);
        this.myAddrVal= ipv.myAddrVal;
        this.mySubnetID= ipv.mySubnetID;
        this.myPrefixLength = ipv.myPrefixLength;
        this.myScopeType = ipv.myScopeType;
    }
    
    public InetAddressIPv6(String addrVal, IPv6ScopeType scType, 
                            int prefixLen, boolean isSubnet, ObjID aid, 
                            ObjID assEntID, ObjID subnetID,
                            long routeDis, PingState pingState)
    {
        super(new AddressType(2),
              aid,
              assEntID,
              isSubnet,
              routeDis,
              pingState);
	myPrefixLength = prefixLen;
        myScopeType = scType;
        myAddrVal = addrVal;
        mySubnetID = subnetID;
    }

    public long getPrefixLength()
    {
	return myPrefixLength;
    }
    
    public IPv6ScopeType getScopeType()
    {
	return myScopeType;
    }

    public String getAddressAsString()
    {
        return myAddrVal;
    }
    
    public ObjID getSubnetID()
    {
        return mySubnetID;
    }
    
    public String toString()
    {
        String tracestr= new String();
        tracestr = "\n++++++++InetAddressIPv6++++++++++"+super.toString();
	tracestr += "\nPrefixLength: "+myPrefixLength;
	tracestr += "\nScopeType: "+myScopeType;
        tracestr += "\nSubnetID: "+mySubnetID;
	tracestr += "\nAddressValue: "+myAddrVal;
        tracestr += "\nAddressValueBS: "+myAddrValBS;
        tracestr += "\n----------InetAddressIPv6-------------";
        return tracestr;
    }

    /**
     * When the cached bit string is null or empty it becomes the plain address string: an address
     * built from "fe80::1" returns "fe80::1", and later calls reuse that cached value.
     */
    public String getAddressAsBitString() {      
        if (myAddrValBS == null || myAddrValBS.length()==0)
           myAddrValBS = myAddrVal;
        return myAddrValBS;
    }

       
}
