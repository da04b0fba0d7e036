package com.hp.ov.nmtopology;

/**
 * Class Description ties to class function: Maintains the IPv6 address type values.
 * Listed of Constants and Methods. <p>
 * The constant set of values: <ul>
 * <li><b> Stateless          </b> = 1 <li><b> Stateful           </b> = 2 <li><b>
 * UnknownIPv6AddrType = 3 </ul> <p>
 * The methods: <ul>
 * <li><b><code>IPv6AddrType() </code></b> - Constructor <li><b><code>IPv6AddrType(int)
 * </code></b> - Constructor <li><b><code>equals()         </code></b> - Overridden method
 * from Object class.<li><b><code>toInt()           </code></b> <li><b>
 * <code>toString()        </code></b> - Overridden method from Object class. </ul>
 */
public class IPv6AddrType {
  /** Constant value for Stateless IPV6AddrType */
  public static final int Stateless = 1;

  /** Constant value for Stateful IPV6AddrType */
  public static final int Stateful = 2;

  /** Constant value for Unknown IPV6AddrType */
  public static final int UnknownIPv6AddrType = 3;

  private int myType;

  /** Constructor function of the Class. */
  public IPv6AddrType() {
    // Starts at UnknownIPv6AddrType (3). A zero value would fall outside the set and print as
    // INVALIDTYPE.
    myType = UnknownIPv6AddrType;
  }

  /** Constructor function of the Class. */
  public IPv6AddrType(int type) {
    // The value is stored unchecked, so out-of-range ints are kept as given.
    myType = type;
  }

  /** Overridden method from Object Class to compare two IPV6AddrType Value */
  public boolean equals(Object obj) {
    // obj must be an IPv6AddrType. Null or another type throws instead of returning false.
    // Equality compares only the int value.
    IPv6AddrType NT = (IPv6AddrType) obj;
    if (NT.toInt() == myType)
      return true;
    return false;
  }

  /** Equal objects give equal hash codes. */
  public int hashCode() {
    return myType;
  }

  /** This method returns the IPv6 address type in integer. */
  public int toInt() {
    return myType;
  }

  /** This method returns the IPv6 address type in String. */
  public String toString() {
    String typeString;
    switch (myType) {
    case Stateless:
      typeString = "Stateless";
      break;
    case Stateful:
      typeString = "Stateful";
      break;
    case UnknownIPv6AddrType:
      typeString = "UnknownIPv6AddrType";
      break;
    // Reached for any value other than 1, 2 or 3.
    default:
      typeString = "INVALIDTYPE";
    }
    return typeString;
  }
}
