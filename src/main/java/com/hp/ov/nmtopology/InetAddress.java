package com.hp.ov.nmtopology;

/**
 * Class Description: Maintains the class that implements the generic class for Internet
 * addresses. Listed of Methods. the methods: <ul>
 * <li><b><code>InetAddress(AddressType)</code></b> - Constructor
 * <li><b><code>InetAddress(AddressType, boolean)</code></b> - Constructor
 * <li><b><code>InetAddress(AddressType, ObjID, boolean, long)</code></b> - Constructor
 * <li><b><code>isSubnetAddress()</code></b>
 * <li><b><code>getRouteDistinguisher()</code></b>
 * <li><b><code>toString()</code></b> - Overridden method from Object class. </ul>
 */
abstract public class InetAddress extends Address {
  /**
   * The route distinguisher is 0 wherever a constructor does not take one. mySubnetID stays null
   * unless the six-argument constructor or a subclass sets it.
   */
  protected boolean myIsSubnet;
  protected long myRouteDis;
  protected ObjID mySubnetID;

  /** Constructor function of the Class Call this to create a Super-Class Object only */
  protected InetAddress(AddressType addType) {
    // Gives no address ID, so Address keeps whatever default its one-argument constructor gives.
    super(addType);
    myIsSubnet = false;
    myRouteDis = 0;
  }

  /** This is a constructor method of the class to create InetAddress Object */
  protected InetAddress(AddressType addType, boolean isSubnet) {
    super(addType);
    myIsSubnet = isSubnet;
    myRouteDis = 0;
  }

  /** This is a constructor method of the class to create InetAddress Object */
  protected InetAddress(AddressType addType, ObjID addID, boolean isSubnet, long routeDis) {
    super(addType, addID);
    myIsSubnet = isSubnet;
    myRouteDis = routeDis;
  }

  /**
   * The only constructor here that stores a subnet ID.
   */
  protected InetAddress(AddressType addType, ObjID addID, ObjID assEntID, boolean isSubnet, ObjID subnetID, long routeDis) {
    super(addType, addID, assEntID);
    myIsSubnet = isSubnet;
    myRouteDis = routeDis;
    mySubnetID = subnetID;
  }

  /** This is a constructor method of the class to create InetAddress Object */
  protected InetAddress(AddressType addType, ObjID addID, ObjID assEntID, boolean isSubnet, long routeDis, PingState myPingState) {
    // The ping state goes to Address and may be null, as InetAddressDNS passes.
    super(addType, addID, assEntID, myPingState);
    myIsSubnet = isSubnet;
    myRouteDis = routeDis;
  }

  /** Constructor function of the Class. */
  protected InetAddress(AddressType addType, ObjID addID, ObjID assEntID, boolean isSubnet) {
    super(addType, addID, assEntID);
    myIsSubnet = isSubnet;
    myRouteDis = 0;
  }

  /** Constructor function of the Class. */
  protected InetAddress(AddressType addType, ObjID addID, boolean isSubnet) {
    super(addType, addID);
    myIsSubnet = isSubnet;
    myRouteDis = 0;
  }

  /** This method returns true if the Internet Address is Subnet Address */
  public boolean isSubnetAddress() {
    return myIsSubnet;
  }

  /** This method returns a long representing the Route Distinguisher associated with it */
  public long getRouteDistinguisher() {
    return myRouteDis;
  }

  /*
   * Overridden method from Object class to output the Internet address in string
   */
  public String toString() {
    // Adds the subnet flag and route distinguisher after the Address output. mySubnetID is not
    // printed here; InetAddressIPv4 prints it itself.
    String strValue = new String();
    strValue = super.toString();
    strValue += "\nisSubnet: " + myIsSubnet;
    strValue += "\nrouteDistinguisher: " + myRouteDis;
    return strValue;
  }

}
