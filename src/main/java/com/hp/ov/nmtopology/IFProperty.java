/*
 * Holds the recorded properties of one network interface: port and card numbers, ATM VPI/VCI
 * values, SNMP-style type, index, name, address and alias, speed, admin/oper status and a list of
 * capabilities. Constructors fill every field at once or set neutral defaults, and setters change
 * fields one at a time. Port numbers are kept as strings and parsed to int only when read.
 * Capability checks and the text report both scan the capability list by name.
 */
package com.hp.ov.nmtopology;

import java.text.MessageFormat;
import java.util.List;
import java.util.ListIterator;
import java.util.ResourceBundle;
import java.util.Vector;

public class IFProperty {
  // PortNumber of the interface
  private String portNumber;
  /**
   * Kept as text like portNumber and parsed on each getVendorPortNumber call, so an unparsable
   * value is stored without complaint and fails only when read.
   */
  private String vendorPortNumber;
  private String vendorCardNumber;

  // Values for ATM
  private int vpi;
  private int vci;

  private int ifType;

  private int ifIndex;
  private String ifName;
  private String physicalAddress;
  private String ifAlias;

  private boolean isATM;
  private boolean isHSRP;

  /**
   * A value of 0 or -1 counts as not valid in isIfSpeedValid; other values, negative ones
   * included, count as valid.
   */
  private int ifSpeed;
  private IFAdminStatus myIFAdminStatus;
  private IFOperStatus myIFOperStatus;

  // capabilities
  private List myCapabilityList;

  /**
   * References are stored as given, so the Vector becomes the capability list itself and later
   * changes to it show through getCapabilityList and isCapability.
   */
  public IFProperty(String portNumber, String vendorPortNumber, String vendorCardNumber, int vpi, int vci, int ifType, int ifIndex, String ifName,
      String physicalAddress, String ifAlias, boolean isATM, boolean isHSRP, int ifSpeed, IFAdminStatus myIFAdminStatus, IFOperStatus myIFOperStatus,
      Vector myCapabilityList) {
    this.portNumber = portNumber;
    this.vendorPortNumber = vendorPortNumber;
    this.vendorCardNumber = vendorCardNumber;
    this.vpi = vpi;
    this.vci = vci;
    this.ifType = ifType;
    this.ifIndex = ifIndex;
    this.ifName = ifName;
    this.physicalAddress = physicalAddress;
    this.ifAlias = ifAlias;
    this.isATM = isATM;
    this.isHSRP = isHSRP;
    this.myIFAdminStatus = myIFAdminStatus;
    this.myIFOperStatus = myIFOperStatus;
    this.ifSpeed = ifSpeed;
    this.myCapabilityList = myCapabilityList;
  }

  /**
   * The capability list starts null, so isCapability returns false for every name until the full
   * constructor is used, since no setter replaces the list.
   */
  public IFProperty() {
    this.portNumber = "";
    this.vendorPortNumber = "";
    this.vendorCardNumber = "";
    this.vpi = 0;
    this.vci = 0;
    this.ifType = 0;
    this.ifIndex = 0;
    this.ifName = "";
    this.physicalAddress = "";
    this.ifAlias = "";
    this.isATM = false;
    this.isHSRP = false;
    this.ifSpeed = 0;
    this.myIFAdminStatus = new IFAdminStatus(IFAdminStatus.Up);
    this.myIFOperStatus = new IFOperStatus(IFOperStatus.Up);
    this.myCapabilityList = null;
  }

  /**
   * For example, "12" gives 12, while null or "" gives 0 instead of an exception; text such as
   * "1/2" makes Integer.parseInt throw NumberFormatException.
   */
  public int getPortNumber() {
    return getPortStringAsInt(portNumber);
  }

  public int getVendorPortNumber() {
    return getPortStringAsInt(vendorPortNumber);
  }

  /**
   * Scans the list in order and returns at the first match, so duplicate names are harmless. A
   * null list means no capabilities. Any element that is not a Capability causes a
   * ClassCastException.
   */
  public boolean isCapability(String capability) {
    boolean flag = false;
    List capabilities = getCapabilityList();
    if (capabilities == null)
      return flag;
    ListIterator li = capabilities.listIterator();
    while (li.hasNext()) {
      Capability o = (Capability) li.next();
      // The == test lets a null argument match a capability whose name is null; equals then covers
      // names that are equal but separate strings.
      if (o.getName() == capability || (capability != null && capability.equals(o.getName())))
        return true;
    }
    return flag;

  }

  public String getVendorCardId() {
    return vendorCardNumber;
  }

  public int getVPI() {
    return vpi;
  }

  public int getVCI() {
    return vci;
  }

  public int getIFType() {
    return ifType;
  }

  public int getIFIndex() {
    return ifIndex;
  }

  public String getIFName() {
    return ifName;
  }

  public String getPhysicalAddress() {
    return physicalAddress;
  }

  public String getIFAlias() {
    return ifAlias;
  }

  public boolean getIsATM() {
    return isATM;
  }

  public boolean getIsHSRP() {
    return isHSRP;
  }

  public List getCapabilityList() {
    return myCapabilityList;
  }

  public void setPortNumber(String portNumber) {
    this.portNumber = portNumber;
  }

  public void setVendorPortNumber(String vendorPortNumber) {
    this.vendorPortNumber = vendorPortNumber;
  }

  public void setVendorCardNumber(String vendorCardNumber) {
    this.vendorCardNumber = vendorCardNumber;
  }

  public void setVPI(int vpi) {
    this.vpi = vpi;
  }

  public void setVCI(int vci) {
    this.vci = vci;
  }

  public void setIFType(int ifType) {
    this.ifType = ifType;
  }

  public void setIFIndex(int ifIndex) {
    this.ifIndex = ifIndex;
  }

  public void setIFName(String ifName) {
    this.ifName = ifName;
  }

  public void setPysicalAddress(String physicalAddress) {
    this.physicalAddress = physicalAddress;
  }

  public void setIFAlias(String ifAlias) {
    this.ifAlias = ifAlias;
  }

  public void setIsATM(boolean isATM) {
    this.isATM = isATM;
  }

  public boolean isIfSpeedValid() {
    return (ifSpeed != 0) && (ifSpeed != -1);
  }

  public int getIfSpeed() {
    return ifSpeed;
  }

  /**
   * The thresholds are strict, so exactly 1000000 takes the KBits branch as 1000, and 1500000
   * gives 1.5 with the "#.##" pattern, which shows at most two decimals. The message numbers 76,
   * 77 and 86 are passed to MsgHandler along with the shown patterns.
   */
  public String getIfSpeedFormatted(ResourceBundle sRes) {
    String sValue = null;

    if (ifSpeed > 1000000) {
      final double dValue = ifSpeed / 1000000.0;
      sValue = new MessageFormat(MsgHandler.getString(sRes, 76, "{0,number,#.##} MBits/sec")).format(new Object[] { new Double(dValue) });
    }
    else if (ifSpeed > 1000) {
      final double dValue = ifSpeed / 1000.0;
      sValue = new MessageFormat(MsgHandler.getString(sRes, 77, "{0,number,#.##} KBits/sec")).format(new Object[] { new Double(dValue) });
    }
    else {
      // Speeds of 1000 or less, including 0 and the -1 that isIfSpeedValid rejects, are printed
      // here as whole numbers.
      sValue = new MessageFormat(MsgHandler.getString(sRes, 86, "{0,number} Bits/sec")).format(new Object[] { new Integer(ifSpeed) });
    }

    return sValue;
  }

  public void setIfSpeed(int ifSpeed) {
    this.ifSpeed = ifSpeed;
  }

  public void setIfAdminStatus(IFAdminStatus myIFAdminStatus) {
    this.myIFAdminStatus = myIFAdminStatus;
  }

  public void setIfOperStatus(IFOperStatus myIFOperStatus) {
    this.myIFOperStatus = myIFOperStatus;
  }

  public IFAdminStatus getIfAdminStatus() {
    return myIFAdminStatus;
  }

  public IFOperStatus getIfOperStatus() {
    return myIFOperStatus;
  }

  /**
   * Both status objects must be non-null, because toString is called on them directly. The full
   * constructor and the setters accept null.
   */
  public String toString() {
    String IFPropertyStr = new String();
    IFPropertyStr += "\n++++++++++++++++IFProperty+++++++++++++++\n";
    IFPropertyStr += "PortNumber: " + portNumber + "\n";
    IFPropertyStr += "VendorPortNum: " + vendorPortNumber + "\n";
    IFPropertyStr += "VendorCardNum: " + vendorCardNumber + "\n";
    IFPropertyStr += "VPI: " + vpi + "\n";
    IFPropertyStr += "VCI: " + vci + "\n";
    IFPropertyStr += "IfType: " + ifType + "\n";
    IFPropertyStr += "IfIndex: " + ifIndex + "\n";
    IFPropertyStr += "IfName: " + ifName + "\n";

    IFPropertyStr += "Physical Address: " + physicalAddress + "\n";
    IFPropertyStr += "IfAlias: " + ifAlias + "\n";
    IFPropertyStr += "Is ATM: " + isATM + "\n";
    IFPropertyStr += "Is HSRP: " + isHSRP + "\n";

    IFPropertyStr += "IfSpeed: " + ifSpeed + "\n";

    IFPropertyStr += "IFAdminStatus: " + myIFAdminStatus.toString() + "\n";
    IFPropertyStr += "IFOperStatus: " + myIFOperStatus.toString() + "\n";

    IFPropertyStr += "****** Capabilities ******\n";

    // Only this fixed set of names is printed, in this order. A capability with any other name is
    // left out of the report.
    if (isCapability("isATM"))
      IFPropertyStr += "    isATM\n";
    if (isCapability("isOSPF"))
      IFPropertyStr += "    isOSPF\n";
    if (isCapability("isBGP"))
      IFPropertyStr += "    isBGP\n";
    if (isCapability("isFrameRelay"))
      IFPropertyStr += "    isFrameRelay\n";
    if (isCapability("isMeshInterface"))
      IFPropertyStr += "    isMeshInterface\n";
    if (isCapability("isMPLS"))
      IFPropertyStr += "    isMPLS\n";
    if (isCapability("isHSRP"))
      IFPropertyStr += "    isHSRP\n";
    if (isCapability("isAccessPort"))
      IFPropertyStr += "    isAccessPort\n";
    if (isCapability("isL2Connected"))
      IFPropertyStr += "    isL2Connected\n";
    if (isCapability("isSTP"))
      IFPropertyStr += "    isSTP\n";
    if (isCapability("isCDP"))
      IFPropertyStr += "    isCDP\n";
    if (isCapability("isDS1"))
      IFPropertyStr += "    isDS1\n";
    if (isCapability("isDS3"))
      IFPropertyStr += "    isDS3\n";
    if (isCapability("isVRRP"))
      IFPropertyStr += "    isVRRP\n";
    if (isCapability("isSonet"))
      IFPropertyStr += "    isSonet\n";
    if (isCapability("isWireless"))
      IFPropertyStr += "    isWireless\n";

    IFPropertyStr += "----------------IFProperty---------------\n";
    return IFPropertyStr;
  }

  /**
   * Returns 0 for null or empty text. Other input goes straight to Integer.parseInt, so signs are
   * accepted and a value outside the int range throws.
   */
  private int getPortStringAsInt(String portString) {
    int portNum = 0;
    if ((portString == null) || ((portString.length() == 0)))
      return 0;
    portNum = Integer.parseInt(portString);
    return portNum;
  }
}
