package com.hp.ov.nmtopology;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base class of every address kind: IPv4, IPv6, DNS name and physical address. It keeps the
 * address ID, the ID of the entity that holds the address, the address type and the ping state.
 */
abstract public class Address {
  protected ObjID myAID;
  protected ObjID myAssEntID;
  protected PingState myPingState;
  private AddressType myAddrType;

  /** Constructor function of the Class. The IDs start as null IDs and the ping state as null. */
  protected Address(AddressType addType) {
    this(addType, new ObjID());
  }

  /** Constructor function of the Class. */
  protected Address(AddressType addType, ObjID addressID) {
    this(addType, addressID, new ObjID());
  }

  /** Constructor function of the Class. */
  protected Address(AddressType addType, ObjID addressID, ObjID associatedEntityID) {
    this(addType, addressID, associatedEntityID, null);
  }

  /** Constructor function of the Class. The ping state may be null. */
  protected Address(AddressType addType, ObjID addressID, ObjID associatedEntityID, PingState pingState) {
    myAddrType = addType;
    myAID = addressID;
    myAssEntID = associatedEntityID;
    myPingState = pingState;
  }

  public ObjID getAddressID() {
    return myAID;
  }

  /** Returns the ID of the entity (interface, node or subnet) that holds this address. */
  public ObjID getAssEntID() {
    return myAssEntID;
  }

  public AddressType getAddressType() {
    return myAddrType;
  }

  public PingState getPingState() {
    return myPingState;
  }

  public void setPingState(PingState pingState) {
    myPingState = pingState;
  }

  /** Only monitored addresses answer true. */
  public boolean isMonitored() {
    return false;
  }

  /** This method returns the address value in String format. */
  abstract public String getAddressAsString();

  /**
   * Returns the addresses of the given type, in list order. Every element must be an Address.
   */
  public static List getAddressesByType(List addresses, AddressType addrType) {
    List result = new ArrayList();
    Iterator it = addresses.iterator();
    while (it.hasNext()) {
      Address addr = (Address) it.next();
      if (addr.getAddressType().toInt() == addrType.toInt())
        result.add(addr);
    }
    return result;
  }

  /**
   * Starts with a newline, so the subclass headers stay on lines of their own.
   */
  public String toString() {
    String strValue = "\nAddressID: " + myAID;
    strValue += "\nAssociatedEntityID: " + myAssEntID;
    strValue += "\nAddressType: " + myAddrType;
    strValue += "\nPingState: " + myPingState;
    return strValue;
  }
}
