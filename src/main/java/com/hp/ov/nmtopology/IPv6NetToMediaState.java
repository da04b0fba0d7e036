package com.hp.ov.nmtopology;

/**
 * Class Description ties to class function: Maintains the IPv6 net-to-media state values.
 * Listed of Constants and Methods. <p>
 * The constant set of values: <ul>
 * <li><b> Reachable   </b> = 1 <li><b> Stale       </b> = 2 <li><b> Delay       </b> = 3
 * <li><b> Probe       </b> = 4 <li><b> Invalid     </b> = 5 <li><b> Unknown     </b> = 6 </ul> <p>
 * The methods: <ul>
 * <li><b><code>IPv6NetToMediaState() </code></b> - Constructor
 * <li><b><code>IPv6NetToMediaState(int) </code></b> - Constructor
 * <li><b><code>equals() </code></b> - Overridden method from Object class.
 * <li><b><code>toInt() </code></b>
 * <li><b><code>toString() </code></b> - Overridden method from Object class. </ul>
 */
public class IPv6NetToMediaState {
  /** Constant value for Reachable IPv6NetToMediaState Type */
  public static final int Reachable = 1;

  /** Constant value for Stale IPv6NetToMediaState Type */
  public static final int Stale = 2;

  /** Constant value for Delay IPv6NetToMediaState Type. */
  public static final int Delay = 3;

  /** Constant value for Probe IPv6NetToMediaState Type */
  public static final int Probe = 4;

  /** Constant value for Invalid IPv6NetToMediaState Type */
  public static final int Invalid = 5;

  /** Constant value for Unknown IPv6NetToMediaState Type */
  public static final int Unknown = 6;

  private int myType;

  /** Constructor function of the Class. */
  public IPv6NetToMediaState() {
    // Starts at Unknown (6), not 0. In this class 0 is outside the set and prints as INVALIDTYPE.
    myType = Unknown;
  }

  /** Constructor function of the Class. */
  public IPv6NetToMediaState(int type) {
    // The value is stored unchecked, so any int is accepted and kept.
    myType = type;
  }

  /** Overridden method from Object Class to compare two IPv6NetToMediaState Value */
  public boolean equals(Object obj) {
    // obj must be an IPv6NetToMediaState. Null or another type throws instead of returning false.
    // Two states are equal when their int values match.
    IPv6NetToMediaState NT = (IPv6NetToMediaState) obj;
    if (NT.toInt() == myType)
      return true;
    return false;
  }

  /** Equal objects give equal hash codes. */
  public int hashCode() {
    return myType;
  }

  /** This method returns the IPv6 net-to-media state in integer. */
  public int toInt() {
    return myType;
  }

  /** This method returns the IPv6 net-to-media state in String format. */
  public String toString() {
    String typeString;
    switch (myType) {
    case Reachable:
      typeString = "Reachable";
      break;
    case Stale:
      typeString = "Stale";
      break;
    case Delay:
      typeString = "Delay";
      break;
    case Probe:
      typeString = "Probe";
      break;
    case Invalid:
      typeString = "Invalid";
      break;
    case Unknown:
      typeString = "Unknown";
      break;
    // Reached for 0, negatives and anything above 6. Callers comparing labels should expect
    // INVALIDTYPE for those.
    default:
      typeString = "INVALIDTYPE";
    }
    return typeString;
  }
}
