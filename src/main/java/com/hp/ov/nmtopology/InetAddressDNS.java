package com.hp.ov.nmtopology;

/**
 * Class Description: Maintains the class that implements the InetAddressDNS. Listed of
 * Methods. the methods: <ul>
 * <li><b><code>InetAddressDNS(String)</code></b> - Constructor
 * <li><b><code>getAddressAsString</code></b>
 * <li><b><code>toString</code></b> - Overridden method from Object class. </ul>
 */
public class InetAddressDNS extends InetAddress {
  /**
   * Every constructor tags the address with AddressType 16.
   */
  private String myAddrVal;

  /**
   * Constructor function of the Class. Call this to create the sub-Class object.
   */
  public InetAddressDNS(InetAddressDNS inetAddressDNS) {
    // Copies through the getters: the address ID, associated entity, subnet flag, route
    // distinguisher, ping state and name. The subnet ID is not passed on, so the copy's is null.
    super(new AddressType(16), inetAddressDNS.getAddressID(), inetAddressDNS.getAssEntID(), inetAddressDNS.isSubnetAddress(), inetAddressDNS
        .getRouteDistinguisher(), inetAddressDNS.getPingState());
    myAddrVal = inetAddressDNS.getAddressAsString();
  }

  /** Constructor function of the Class. */
  public InetAddressDNS(String addrValue) {
    super(new AddressType(16));
    myAddrVal = addrValue;
  }

  /** Constructor function of the Class to create sub-Class */
  public InetAddressDNS(String address, boolean isSubnet) {
    super(new AddressType(16), isSubnet);
    myAddrVal = address;
  }

  /** Constructor function of the Class to create sub-Class */
  public InetAddressDNS(String address, boolean isSubnet, ObjID addID, ObjID assEntID) {
    // Leaves the subnet ID null and the route distinguisher 0.
    super(new AddressType(16), addID, assEntID, isSubnet);
    myAddrVal = address;
  }

  /** Constructor function of the Class to create sub-Class */
  public InetAddressDNS(String address, boolean isSubnet, ObjID addID, ObjID assEntID, ObjID subnetID, long routeDis) {
    // The only constructor that records a subnet ID.
    super(new AddressType(16), addID, assEntID, isSubnet, subnetID, routeDis);
    myAddrVal = address;
  }

  /** Constructor function of the Class to create sub-Class */
  public InetAddressDNS(String address, boolean isSubnet, ObjID addID, ObjID assEntID, long routeDis) {
    // Passes a null ping state.
    super(new AddressType(16), addID, assEntID, isSubnet, routeDis, null);
    myAddrVal = address;
  }

  /** Constructor function of the Class to create sub-Clas */
  public InetAddressDNS(String address, boolean isSubnet, ObjID addID, ObjID assEntID, long routeDis, PingState myPingState) {
    super(new AddressType(16), addID, assEntID, isSubnet, routeDis, myPingState);
    myAddrVal = address;
  }

  /** This method returns the DNS Name */
  public String getAddressAsString() {
    return myAddrVal;
  }

  /**
   * This Method prints out the InetAddressDNS object.
   */
  public String toString() {
    String strValue = new String();
    // The header comes first, then the inherited fields, then the DNS name.
    strValue = "\n++++++++InetAddressDNS++++++++++\n" + super.toString();
    strValue += "\nDNSName: " + myAddrVal;
    strValue += "\n----------InetAddressDNS-------------";
    return strValue;
  }
}
