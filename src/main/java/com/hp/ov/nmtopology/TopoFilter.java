/*
 * Collects optional criteria for selecting topology objects and records which of them were
 * actually set. Each setter stores its value and flags the matching slot in a marker array, and
 * isFieldIgnored reports whether a slot was never flagged, so callers read a getter only when its
 * field is not ignored. Nothing clears a flag once it is set.
 */
package com.hp.ov.nmtopology;

import java.util.LinkedList;
import java.util.List;

public class TopoFilter {

  public final static int NUM_FIELDS = 20;
  public final static int F_IPLevel = 0;
  public final static int F_AddressType = 1;
  public final static int F_V6ScopeType = 2;
  public final static int F_RegexEntityName = 3;
  public final static int F_RegexAddressStr = 4;
  public final static int F_Capability = 5;
  public final static int F_ExCapability = 6;
  public final static int F_OrCapability = 7;
  public final static int F_PrefixLength = 8;
  public final static int F_PrefixAddress = 9;
  public final static int F_EntityType = 10;

  /**
   * One slot per field id, 0 meaning ignored and 1 meaning set; only ids 0 to 10 have constants
   * and setters, so slots 11 to 19 stay 0.
   */
  private int[] myFields;
  private IPLevel myIPLevel;
  private AddressType myAddrType;
  private IPv6ScopeType myScopeType;
  /**
   * Unset fields keep these defaults: empty strings and lists, prefix length 0, entity type code
   * 0, and null for the IP level, address type and scope type.
   */
  private String myEntName = new String();
  private String myAddrStr = new String();
  private List myCapabilities = new LinkedList();
  private List myExcludeCapabilities = new LinkedList();
  private String myPrefixAddress = new String();
  private int myPrefixLength = 0;
  private EntityType myEntType;

  public TopoFilter() {
    myFields = new int[NUM_FIELDS];
    myEntType = new EntityType(0);
  }

  public IPLevel getIPLevel() {
    return myIPLevel;
  }

  public AddressType getAddressType() {
    return myAddrType;
  }

  public IPv6ScopeType getV6ScopeType() {
    return myScopeType;
  }

  public String getRegexEntityName() {
    return myEntName;
  }

  public String getRegexAddressStr() {
    return myAddrStr;
  }

  /**
   * Returns the stored list itself, so changes the caller makes to it change the filter's
   * criteria.
   */
  public List getCapabilityNames() {
    return myCapabilities;
  }

  public EntityType getEntityType() {
    return myEntType;
  }

  public List getExcludeCapabilityNames() {
    return myExcludeCapabilities;
  }

  public int getPrefixLength() {
    return myPrefixLength;
  }

  public String getPrefixAddress() {
    return myPrefixAddress;
  }

  /**
   * True unless a setter flagged the field; e.g. a new filter gives true for F_PrefixLength, and
   * after setPrefixLength(24) it gives false. An id below 0 or above 19 throws
   * ArrayIndexOutOfBoundsException.
   */
  public boolean isFieldIgnored(int nField) {
    boolean result = true;
    if(myFields[nField] == 1) {
      result = false;
    }
    return result;
  }

  public void setIPLevel(IPLevel ipLvl) {
    myIPLevel = ipLvl;
    markFieldToBeFiltered(F_IPLevel);
  }

  public void setEntityType(EntityType entType) {
    myEntType = entType;
    markFieldToBeFiltered(F_EntityType);
  }

  public void setAddressType(AddressType addrType) {
    myAddrType = addrType;
    markFieldToBeFiltered(F_AddressType);
  }

  public void setV6ScopeType(IPv6ScopeType scopType) {
    myScopeType = scopType;
    markFieldToBeFiltered(F_V6ScopeType);
  }

  public void setRegexEntityName(String entName) {
    myEntName = entName;
    markFieldToBeFiltered(F_RegexEntityName);
  }

  public void setRegexAddressStr(String addrStr) {
    myAddrStr = addrStr;
    markFieldToBeFiltered(F_RegexAddressStr);
  }

  public void setCapabilityNames(List capList) {
    myCapabilities = capList;
    markFieldToBeFiltered(F_Capability);
  }

  public void setExcludeCapabilityNames(List excCapList) {
    myExcludeCapabilities = excCapList;
    markFieldToBeFiltered(F_ExCapability);
  }

  public void setPrefixLength(int prefLen) {
    myPrefixLength = prefLen;
    markFieldToBeFiltered(F_PrefixLength);
  }

  public void setPrefixAddress(String prefAddr) {
    myPrefixAddress = prefAddr;
    markFieldToBeFiltered(F_PrefixAddress);
  }

  private void markFieldToBeFiltered(int fieldId) {
    myFields[fieldId] = 1;
  }

}
