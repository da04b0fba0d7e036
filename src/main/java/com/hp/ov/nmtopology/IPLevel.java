package com.hp.ov.nmtopology;

/**
 * Class Description ties to class function: Maintains the values for IP Level type.
 * Listed of Constants and Methods. <p>
 * The constant set of values: <ul>
 * <li><b> Unknown       </b> = 0 <li><b> AllProtocol      </b> = 0 <li><b> IPV4          
 * </b> = 4 <li><b> IPV6 = 6 </ul> <p>
 * The methods: <ul>
 * <li><b><code>IPLevel(int)      </code></b> - Constructor <li><b><code>equals()
 *               </code></b> - Overridden method from Object class.<li><b>
 * <code>toInt()           </code></b> <li><b><code>toString()        </code></b> -
 * Overridden method from Object class. </ul>
 */
public class IPLevel {
  /** Constant value for Unknown IPLevel Type */
  public static final int Unknown = 0;

  /** Constant value for AllProtocol IPLevel Type */
  public static final int AllProtocol = 0;

  /** Constant value for IPV4 IPLevel Type */
  public static final int IPV4 = 4;

  /** Constant value for IPV6 IPLevel Type */
  public static final int IPV6 = 6;

  private int myType;

  /**
   * Constructor function of the Class.
   */
  public IPLevel(int type) {
    this.myType = type;
  }

  /**
   * Overridden method from Object Class to compare two IPLevelType Value
   */
  public boolean equals(Object obj) {
    // obj must be an IPLevel. Null or another type throws instead of returning false.
    IPLevel NT = (IPLevel) obj;
    if (NT.toInt() == myType)
      return true;
    return false;
  }

  /** Equal objects give equal hash codes. */
  public int hashCode() {
    return myType;
  }

  /**
   * This method returns the IPLevel type in integer.
   * @return int
   */
  public int toInt() {
    return myType;
  }

  /**
   * This method outputs the IPLevel type in string.
   * @return java.lang.String
   */
  public String toString() {
    String typeString;
    switch (myType) {
    // Unknown and AllProtocol share 0, so 0 always prints as AllProtocol. A separate Unknown case
    // would repeat the label 0 and not compile.
    case AllProtocol:
      typeString = "AllProtocol";
      break;
    case IPV4:
      typeString = "IPV4";
      break;
    case IPV6:
      typeString = "IPV6";
      break;
    // The constructor stores any int unchecked, so values such as 5 end up here.
    default:
      typeString = "INVALIDTYPE";
    }
    return typeString;
  }
}
