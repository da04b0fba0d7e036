package com.hp.ov.nmtopology;

/**
 * Maintains the address type values: IPV4 = 1, IPV6 = 2, Physical = 3, DNSName = 16. The
 * constructor stores any int unchecked.
 */
public class AddressType {
  /** Constant value for IPv4 addresses */
  public static final int IPV4 = 1;

  /** Constant value for IPv6 addresses */
  public static final int IPV6 = 2;

  /** Constant value for physical addresses */
  public static final int Physical = 3;

  /** Constant value for DNS names */
  public static final int DNSName = 16;

  private int myType;

  /** Constructor function of the Class. */
  public AddressType(int type) {
    myType = type;
  }

  /** This method returns the address type in integer. */
  public int toInt() {
    return myType;
  }

  /** This method returns the address type in String format. */
  public String toString() {
    String typeString;
    switch (myType) {
    case IPV4:
      typeString = "IPV4";
      break;
    case IPV6:
      typeString = "IPV6";
      break;
    case Physical:
      typeString = "Physical";
      break;
    case DNSName:
      typeString = "DNSName";
      break;
    default:
      typeString = "INVALIDTYPE";
    }
    return typeString;
  }
}
