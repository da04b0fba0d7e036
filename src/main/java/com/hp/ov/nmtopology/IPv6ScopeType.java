package com.hp.ov.nmtopology;

/**
 * Class Description ties to class function: Maintains the IPv6 scope type values. Listed of
 * Constants and Methods. <p>
 * The constant set of values: <ul>
 * <li><b><code>Unknown       </code></b> = 0 <li><b><code>LinkLocal     </code></b> = 1
 * <li><b><code>SiteLocal     </code></b> = 2 <li><b><code>Global        </code></b> = 3 </ul>
 * <p>
 * The methods: <ul>
 * <li><b><code>IPv6ScopeType(int)</code></b> - Constructor
 * <li><b><code>toInt()</code></b>
 * <li><b><code>equals()</code></b> - Overridden method from Object class.
 * <li><b><code>toString()</code></b> - Overridden method from Object class. </ul>
 */
public class IPv6ScopeType {
  /** Constant value for Unknown IPV6Type */
  public static final int Unknown = 0;

  /** Constant value for LinkLocal IPV6Type */
  public static final int LinkLocal = 1;

  /** Constant value for SiteLocal IPV6Type */
  public static final int SiteLocal = 2;

  /** Constant value for Global IPV6Type */
  public static final int Global = 3;

  private int myType;

  /** Constructor function of the Class. */
  public IPv6ScopeType(int type) {
    // There is no no-argument constructor. Unlike the IPv6 status classes, 0 is a named value here
    // (Unknown).
    myType = type;
  }

  /** This method returns the IPv6 scope type in integer. */
  public int toInt() {
    return myType;
  }

  /** Overridden method from Object Class to compare two IPv6ScopeType Value */
  public boolean equals(Object obj) {
    // obj must be an IPv6ScopeType. Null or another type throws instead of returning false.
    IPv6ScopeType NT = (IPv6ScopeType) obj;
    if (NT.toInt() == myType)
      return true;
    return false;
  }

  /** Equal objects give equal hash codes. */
  public int hashCode() {
    return myType;
  }

  /** This method returns the IPv6 scope type in String format. */
  public String toString() {
    String typeString;
    switch (myType) {
    case Unknown:
      typeString = "Unknown";
      break;
    case LinkLocal:
      typeString = "LinkLocal";
      break;
    case SiteLocal:
      typeString = "SiteLocal";
      break;
    case Global:
      typeString = "Global";
      break;
    // Reached for negatives and values above 3, since the constructor keeps any int.
    default:
      typeString = "INVALIDTYPE";
    }
    return typeString;
  }
}
