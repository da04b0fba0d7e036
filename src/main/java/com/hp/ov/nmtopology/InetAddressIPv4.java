package com.hp.ov.nmtopology;

/**
 * Class Description: Maintains the class that implements the InetAddressIPV4 instance Listed
 * of Methods. the methods: <ul>
 * <li><b><code>InetAddressIPv4(String)</code></b> - Constructor
 * <li><b><code>getAddressAsString</code></b>
 * <li><b><code>getAddressAsBitString()</code></b>
 * <li><b><code>toString</code></b> - Overridden method from Object class. </ul>
 */
public class InetAddressIPv4 extends InetAddress {
  /**
   * Every constructor tags the address with AddressType 1. _prefixLength is 0 unless the
   * nine-argument constructor sets it.
   */
  private String myAddrVal;
  private String myAddrValBS;
  private String myPubAddrVal;
  private long _prefixLength;

  /**
   * Constructor function of the Class. Call this to create the sub-Class object.
   */
  public InetAddressIPv4(InetAddressIPv4 inetAddressIPv4) {
    // Copies the fields directly, the public address included. The bit string is rebuilt on first
    // use.
    super(new AddressType(1), inetAddressIPv4.myAID, inetAddressIPv4.myAssEntID, inetAddressIPv4.myIsSubnet, inetAddressIPv4.myRouteDis, inetAddressIPv4.myPingState);
    myAddrVal = inetAddressIPv4.myAddrVal;
    myPubAddrVal = inetAddressIPv4.myPubAddrVal;
    mySubnetID = inetAddressIPv4.mySubnetID;
    this._prefixLength = inetAddressIPv4._prefixLength;
  }

  /**
   * Constructor function of the Class. The object has an address value but no address ID or
   * subnet ID.
   */
  public InetAddressIPv4(String addrValue) {
    // Constructors that take no subnet ID give a fresh ObjID instead of null. The longer ones
    // store the subnet ID passed in, even null.
    super(new AddressType(1));
    myAddrVal = addrValue;
    mySubnetID = new ObjID();
    _prefixLength = 0;
  }

  /** Constructor function of the Class. */
  public InetAddressIPv4(String addrValue, boolean isSubnet) {
    super(new AddressType(1), isSubnet);
    myAddrVal = addrValue;
    mySubnetID = new ObjID();
    _prefixLength = 0;
  }

  /** Constructor function of the Class. */
  public InetAddressIPv4(String addressValue, ObjID addressID, boolean isSubnet) {
    super(new AddressType(1), addressID, isSubnet);
    myAddrVal = addressValue;
    mySubnetID = new ObjID();
    _prefixLength = 0;
  }

  /** Constructor function of the Class. */
  public InetAddressIPv4(String address, boolean isSubnet, ObjID addID, ObjID assEntID, ObjID subnetID) {
    super(new AddressType(1), addID, assEntID, isSubnet);
    myAddrVal = address;
    mySubnetID = subnetID;
    _prefixLength = 0;
  }

  /** Constructor function of the Class. */
  public InetAddressIPv4(String address, boolean isSubnet, ObjID addID, ObjID assEntID) {
    super(new AddressType(1), addID, assEntID, isSubnet);
    myAddrVal = address;
    mySubnetID = new ObjID();
    _prefixLength = 0;
  }

  /** Constructor function of the Class to create sub-Class */
  public InetAddressIPv4(String address, boolean isSubnet, ObjID addID, ObjID assEntID, ObjID subnetID, long routeDis, String pubAddress, PingState pingState) {
    // Delegates with a prefix length of 0.
    this(address, isSubnet, addID, assEntID, subnetID, routeDis, pubAddress, pingState, 0);
  }

  /** Constructor function of the Class to create sub-Class */
  public InetAddressIPv4(String address, boolean isSubnet, ObjID addID, ObjID assEntID, ObjID subnetID, long routeDis, String pubAddress, PingState pingState, int prefixLength) {
    super(new AddressType(1), addID, assEntID, isSubnet, routeDis, pingState);
    myAddrVal = address;
    mySubnetID = subnetID;
    myPubAddrVal = pubAddress;
    // The int prefix length is widened to long.
    this._prefixLength = prefixLength;
  }

  /** This method returns the address value */
  public String getAddressAsString() {
    return myAddrVal;
  }

  /*
   * This method returns Public String Address if Public address is available else returns
   * regular Address Value.
   */
  public String getCommunicationAddressAsString() {
    // The public address wins whenever it is non-null, even when it is an empty string.
    return (getPublicAddressAsString() != null ? getPublicAddressAsString() : getAddressAsString());
  }

  /*
   * This method returns Public String Address if Public address is available else returns
   * null.
   */
  public String getPublicAddressAsString() {
    return myPubAddrVal;
  }

  /** This method gets the Bit String of the IPV4 address, falling back to the address value */
  public String getAddressAsBitString() {
    // Filled lazily: the first call copies the address value when the cache is null or empty, and
    // later calls return the cached value. Until then, toString shows null for it.
    if (myAddrValBS == null || myAddrValBS.length() == 0) {
      myAddrValBS = myAddrVal;
    }
    return myAddrValBS;
  }

  /**
   * This method returns the prefix length
   */
  public long getPrefixLength() {
    return _prefixLength;
  }

  /**
   * This Method prints out the InetAddressIPv4 object.
   */
  public String toString() {
    String strValue = new String();
    // super.toString begins with a newline, so the header ends up on its own line.
    strValue = "\n++++++++InetAddressIPv4++++++++++" + super.toString();
    strValue += "\nSubnetID: " + mySubnetID;
    strValue += "\nAddressValue: " + myAddrVal;
    strValue += "\nPublicAddressValue: " + myPubAddrVal;
    // Stays null here until getAddressAsBitString has run once.
    strValue += "\nAddressValueBS: " + myAddrValBS;
    strValue += "\nPrefix Length: " + _prefixLength;
    strValue += "\n----------InetAddressIPv4--------";
    return strValue;
  }
}
