package com.hp.ov.nmtopology;

/**
 * Class Description ties to class function: Maintains the IPv6 address status values.
 * Listed of Constants and Methods. <p>
 * The constant set of values: <ul>
 * <li><b> Preferred         </b> = 1 <li><b> Deprecated      </b> = 2 <li><b> Inaccessible    
 * </b> = 3 <li><b> UnknownIPv6AddrStatus = 4 </ul> <p>
 * The methods: <ul>
 * <li><b><code>IPv6AddrStatus() </code></b> - Constructor <li><b><code>IPv6AddrStatus(int)
 * </code></b> - Constructor <li><b><code>toInt()           </code></b> <li><b>
 * <code>toString()        </code></b> - Overridden method from Object class. </ul>
 */
public class IPv6AddrStatus {
  /** Constant value for Preferred IPv6AddrStatus Type */
  public static final int Preferred = 1;

  /** Constant value for Deprecated IPv6AddrStatus Type */
  public static final int Deprecated = 2;

  /** Constant value for Inaccessible IPv6AddrStatus Type. */
  public static final int Inaccessible = 3;

  /** Constant value for Unknown IPv6AddrStatus Type */
  public static final int UnknownIPv6AddrStatus = 4;

  private int myType;

  /** Constructor function of the Class. */
  public IPv6AddrStatus() {
    // Starts at UnknownIPv6AddrStatus (4), not 0. A value of 0 lies outside the set and prints as
    // INVALIDTYPE.
    myType = UnknownIPv6AddrStatus;
  }

  /** Constructor function of the Class. */
  public IPv6AddrStatus(int type) {
    // The value is stored unchecked. Anything outside 1 to 4 still constructs and prints as
    // INVALIDTYPE.
    myType = type;
  }

  /** This method returns the IPv6 address status type in integer. */
  public int toInt() {
    return myType;
  }

  /** This method returns the IPv6 address status type in String format. */
  public String toString() {
    String typeString;
    switch (myType) {
    case Preferred:
      typeString = "Preferred";
      break;
    case Deprecated:
      typeString = "Deprecated";
      break;
    case Inaccessible:
      typeString = "Inaccessible";
      break;
    case UnknownIPv6AddrStatus:
      typeString = "UnknownIPv6AddrStatus";
      break;
    // Reached for 0, negatives and values above 4.
    default:
      typeString = "INVALIDTYPE";
    }
    return typeString;
  }
}
