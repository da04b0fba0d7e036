package com.hp.ov.nmtopology;

import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * Used to represent node's capabilities and SNMP information.
 *
 * @see InetAddressIPv4
 */

public class NodeProperty {
    // capability names
    public static final String isLanSwitchStr      = "isLanSwitch";

    public static final String isIPv4RouterStr     = "isIPv4Router";
    public static final String isIPv6RouterStr     = "isIPv6Router";

    public static final String isATMStr            = "isATM";
    public static final String isHSRPStr           = "isHSRP";
    public static final String isFrameRelayStr     = "isFrameRelay";
    public static final String isCDPStr            = "isCDP";
    public static final String isBGPStr            = "isBGP";
    public static final String isOSPFStr           = "isOSPF";
    public static final String isVRRPStr           = "isVRRP";
    public static final String isWirelessStr       = "isWireless";

    public static final String isSonetStr          = "isSonet";

    public static final String isRMONStr           = "isRMON";
    public static final String isRMON2Str          = "isRMON2";
    public static final String isDS1Str            = "isDS1";
    public static final String isDS3Str            = "isDS3";

    public static final String isMPLSStr           = "isMPLS";
    public static final String isMultiHomeStr      = "isMultiHome";
    public static final String isManageableStr     = "isManageable";
    public static final String isSnmpSupportedStr  = "isSnmpSupported";


    private InetAddressIPv4 V4ManagementAddress;
    private String sysOID;
    private String sysContact;
    private String sysLocation;
    private SnmpState mySnmpState;
    private List capabilityList;


    /**
     * Generates an empty NodeProperty.
     */
    public NodeProperty() {
        // The capability list starts empty. The SNMP state is non-null, which toString needs.
        this.capabilityList = new Vector();
        this.V4ManagementAddress = null;
        this.sysOID = null;
        this.sysContact = null;
        this.sysLocation = null;
        this.mySnmpState = new SnmpState(SnmpState.NOT_RESPONDING);
    }
    
   /**
    * Generates a NodeProperty with the fields initialized.
    * @param capabilityList Vector listing all the capabilities of this node.
    * @param address IPv4 management address of the node.
    * @param sysOID SNMP System OID.
    * @param sysContact SNMP contact information.
    * @param sysLocation SNMP node location information.
    * @param snmpState status of SNMP discovery to the node.
   */
   public NodeProperty(Vector capabilityList,
                        Address address,
                        String sysOID,
                        String sysContact, String sysLocation, SnmpState snmpState){

       // Keeps the caller's Vector by reference, so capabilities added by the setIs methods appear
       // in it.
       this.capabilityList = capabilityList;
       // The address must be an InetAddressIPv4 or null, otherwise this cast throws
       // ClassCastException.
       this.V4ManagementAddress = (InetAddressIPv4) address;
       this.sysOID = sysOID;
       this.sysContact = sysContact;
       this.sysLocation = sysLocation;
       this.mySnmpState = snmpState;
   }

   /**
    * Returns the SNMP System OID of this Node.
    * @return SNMP System object identifier.
    * @see NodeProperty
    */
   public String getSysOID() {
         return sysOID ;
   }

   /**
   * Returns the SnmpState object associated with this node.
   * To get the state of SNMP discovery of this Node.
   * @see SnmpState
   * @see NodeProperty
   */
   public SnmpState getSnmpState() {

         return mySnmpState;
   }

   /**
    * Returns the List of Capability objects associated with this node.
    * To get the List of capabilities of this Node.
    * @return List of capabilities of this node
    * @see Capability
    * @see NodeProperty
    */
   public List getCapabilityList() {
       return capabilityList;
   }

  /**
   * Returns the InetAddressIPv4 object corresponding to  the Management
   * Address of this Node
   * @return the InetAddressIPv4 object representing the Addrvalue
   */
public InetAddressIPv4 getV4ManagementAddress() {
    return V4ManagementAddress;
  }

  /**
   * Returns the SNMP contact associated with this node.
   * By default null is returned
   * @see Address
   * @see PhysicalAddress
   */
  public String getSysContact() {
    return sysContact;
  }

  /**
   * Returns the SNMP location associated with this node.
   * By default null is returned
   * @see Address
   * @see PhysicalAddress
   */
  public String getSysLocation() {
    return sysLocation;
  }

 /**
  * Like every setIs method below, this appends a new Capability only when the argument is true.
  * Repeated calls append duplicates. isCapability is unaffected because it stops at the first
  * match.
  */
 public void setIsATM(boolean is) {
      Capability capability = new Capability(NodeProperty.isATMStr);
      if (is) capabilityList.add(capability);
  }
 public void setIsOSPF(boolean is) {
      Capability capability = new Capability(NodeProperty.isOSPFStr);
      if (is) capabilityList.add(capability);
 }
 public void setIsBGP(boolean is) {
      Capability capability = new Capability(NodeProperty.isBGPStr);
      if (is) capabilityList.add(capability);
 }
 public void setIsFrameRelay(boolean is) {
      Capability capability = new Capability(NodeProperty.isFrameRelayStr);
      if (is) capabilityList.add(capability);
 }
 public void setIsMultiHome(boolean is) {
      Capability capability = new Capability(NodeProperty.isMultiHomeStr);
      if (is) capabilityList.add(capability);
 }
 public void setIsMPLS(boolean is) {
      Capability capability = new Capability(NodeProperty.isMPLSStr);
      if (is) capabilityList.add(capability);
 }
 public void setIsHSRP(boolean is) {
      Capability capability = new Capability(NodeProperty.isHSRPStr);
      if (is) capabilityList.add(capability);
 }
 public void setIsLanSwitch(boolean is) {
      Capability capability = new Capability(NodeProperty.isLanSwitchStr);
      if (is) capabilityList.add(capability);
 }
 public void setIsManageable(boolean is) {
      Capability capability = new Capability(NodeProperty.isManageableStr);
      if (is) capabilityList.add(capability);
 }
 public void setIsIPv6Router(boolean is) {
      Capability capability = new Capability(NodeProperty.isIPv6RouterStr);
      if (is) capabilityList.add(capability);
 }
 public void setIsIPv4Router(boolean is) {
      Capability capability = new Capability(NodeProperty.isIPv4RouterStr);
      if (is) capabilityList.add(capability);
 }

 public void setV4ManagementAddress(InetAddressIPv4 adr) {
     this.V4ManagementAddress = adr;
 }

 public void setSysContact(String contact) {
     this.sysContact = contact;
 }

 public void setSysLocation(String loc) {
     this.sysLocation = loc;
 }

 /**
  * toString dereferences the state, so it needs a non-null value.
  */
 public void setSnmpState(SnmpState state) {
     this.mySnmpState = state;
 }


 /**
  * Exact, case-sensitive name match that stops at the first hit. An empty list gives false.
  */
 public boolean isCapability(String capabilityTypeName){
      boolean isCapability = false;
      ListIterator objIter = this.getCapabilityList().listIterator();
      while(objIter.hasNext()) {
        Capability capability1 = (Capability) objIter.next();
        if (capability1.getName().equals(capabilityTypeName) ) {
             isCapability = true;
             break;
        }
       }
    return isCapability;
  }

  /**
   * Returns the capabilities, SNMP system information and SNMP state
   * of this node as a string.
   */
  public String toString() {
         // Capabilities are separated by a single space. Null SNMP strings print as "null".
         String toReturn = "\nCapabilities: \n";
         ListIterator objIter = this.getCapabilityList().listIterator();
         while (objIter.hasNext()) {
           Capability capability = (Capability) objIter.next();
           toReturn += " ";
           toReturn += capability.toString();
         }
         toReturn += "\nSysOid =";
         toReturn += sysOID;
          
         toReturn += "\nSysContact =";
         toReturn += sysContact;
         toReturn += "\nSysLocation =";
         toReturn += sysLocation;
         toReturn += "\nSnmpState =";
         toReturn += mySnmpState.toString();
         return toReturn;
  }
}
