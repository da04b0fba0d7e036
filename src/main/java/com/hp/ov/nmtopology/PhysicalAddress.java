/*
 * Represents a physical address as a plain string on top of Address, built with the same address
 * type in every constructor.
 */
package com.hp.ov.nmtopology;

public class PhysicalAddress extends Address {
  private String myAddrVal;

  /**
   * Leaves the value null, so getAddressAsString returns null and toString prints "null".
   */
  public PhysicalAddress() {
    super(new AddressType(3));
  }

  public PhysicalAddress(String addr) {
    super(new AddressType(3));
    myAddrVal = addr;
  }

  public String getAddressAsString() {
    return myAddrVal;
  }

  public PhysicalAddress(String address, ObjID entityId, ObjID parentId) {
    super(new AddressType(3), entityId, parentId);
    this.myAddrVal = address;
  }

  public String toString() {
    String toReturn = new String();
    toReturn="\n++++++++PhysicalAddress++++++++++\n";
    toReturn += super.toString();
    toReturn += "\nAddrValue: "+myAddrVal;
    toReturn += "\n----------PhysicalAddress-------------";
    return toReturn;
  }
}
