package com.hp.ov.nmtopology;

/**
 * Selects which status of an entity is meant: IPv6 overall = 0, IPv6 site local = 2, IPv6 global
 * = 3, IPv4 overall = 4, overall = 5.
 */
public class EntityStatusType {
  public static final int IPV6Overall = 0;
  public static final int IPV6SiteLocal = 2;
  public static final int IPV6Global = 3;
  public static final int IPV4Overall = 4;
  public static final int Overall = 5;

  private int myType;

  /** Constructor function of the Class. */
  public EntityStatusType(int type) {
    myType = type;
  }

  public int toInt() {
    return myType;
  }

  public String toString() {
    String typeString;
    switch (myType) {
    case IPV6Overall:
      typeString = "IPV6Overall";
      break;
    case IPV6SiteLocal:
      typeString = "IPV6SiteLocal";
      break;
    case IPV6Global:
      typeString = "IPV6Global";
      break;
    case IPV4Overall:
      typeString = "IPV4Overall";
      break;
    case Overall:
      typeString = "Overall";
      break;
    default:
      typeString = "INVALIDTYPE";
    }
    return typeString;
  }
}
