package com.hp.ov.nmtopology;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;
import java.util.ResourceBundle;

/**
 * A Vlan entity. This class is used to return a subset of
 * the Vlan information to the API user.
 * @see NmosEntity
 */

public class NmosVlan extends NmosEntity implements Comparable {
  private ObjID myVlanId;
  private List myVlanInfoList;

  /**
   * The base entity's user-defined variables must contain "VlanID" mapped to a UserDefVar. A
   * missing key gives a NullPointerException on udv. The given list is kept by reference, so later
   * sorting reorders the caller's list.
   */
  public NmosVlan(NmosEntity baseEntity, List vlanInfoList) {
    super(baseEntity,
          new EntityType(4));
    this.myVlanInfoList=vlanInfoList;
    UserDefVar udv =
      (UserDefVar)baseEntity.getUserDefVarsMap().get("VlanID");
    VarValue vv = udv.getValue();
    myVlanId = new ObjID(vv.getLongVal());
  }

  /**
   * Same rules for "VlanID" as above, but starts with its own empty list.
   */
  public NmosVlan(NmosEntity baseEntity) {
    super(baseEntity,
      new EntityType(4));
    this.myVlanInfoList = new ArrayList();
    UserDefVar udv =
      (UserDefVar)baseEntity.getUserDefVarsMap().get("VlanID");
    VarValue vv = udv.getValue();
    myVlanId = new ObjID(vv.getLongVal());
  }

  /**
   * Implements the Comparable interface
   */
  public int compareTo(Object o) {
    NmosVlan otherVlan = (NmosVlan)o;
    return compareVLANnames(this.getVlanName(), otherVlan.getVlanName());
  }


/**
 * Example: "9" sorts before "10" because both are compared as numbers, and "10" sorts before
 * "abc". Signed values such as "-5" count as numbers. Values outside the long range, or with
 * spaces, count as symbolic. A null name counts as symbolic and sorts after the other symbolic
 * names.
 */
public static int compareVLANnames(String name1, String name2) {
    // Numerical names sort ahead of symbolic ones; numerical names are
    // compared by value, symbolic names case-insensitively.
  String[] names = new String[2];
  names[0] = name1;
  names[1] = name2;
  boolean[] digits = new boolean[2];
  Long[] numbers = new Long[2];

  // Long's String constructor throws NumberFormatException for anything that is not a plain long,
  // so digits[i] marks exactly the names that parsed.
  for(int i=0; i<2; i++) {
    try {
      numbers[i] = new Long(names[i]);
      digits[i] = true;
    } catch(NumberFormatException e) {
      digits[i] = false;
    }
  }
  if (digits[0] && digits[1]) {
    return numbers[0].compareTo(numbers[1]);
  } else if (digits[0]) {
    return -1;
  } else if (digits[1]) {
    return 1;
  } else {
    return Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER).compare(names[0], names[1]);
  }
}

  /**
   * Gets the VLan ID.
   * @return ObjID corresponding to the Vlan ID
   */
  public ObjID getVlanID() {
    return this.myVlanId;
  }

  /**
   * Gets the VLan name.
   * @return String containing the vlan name.
   */
  public String getVlanName() {
    return this.getDescr();
  }

  /**
   * Returns the Vlan name together with the first Lan switch
   * associated with this Vlan, if there is one, so that it is clear
   * to which switch this Vlan belongs.
   * @param resourceBundle ResourceBundle needed to get the locale Messages
   */
  public String getUniqueVlanName(ResourceBundle resourceBundle) {
    String vlanName = this.getVlanName();
    String associatedSwitch = getIdentifyingSwitch();
    if (associatedSwitch == null)
        return vlanName;

    MessageFormat queryFormat = new MessageFormat(
                                MsgHandler.getString(resourceBundle,
                                            59,
                                            "{0} (Associated with {1})"));
    return (queryFormat.format(new Object[] {vlanName, associatedSwitch}));
  }

  /**
   * Gets all the VLanInfo objects associated with this object
   * @return List containing the VLanInfo objects for this VLan
   * @see NmosVlanInfo
   */
  public List getVlanInfoList() {
    // Sorts in place on every call, ordering entries by node name with the VLAN name rules.
    // Callers get the stored list itself, not a copy.
    Collections.sort(myVlanInfoList);
    return this.myVlanInfoList;
  }

  /**
   * Returns the switch that is associated with this vlan that appears
   * smallest according to a natural ordering.
   * @return String representing the name of the identifying switch
   */
  public String getIdentifyingSwitch() {
    // After the sort, element 0 is the smallest node name, with numeric names ahead of symbolic
    // ones.
    List vlanInfoList = getVlanInfoList();
    if (vlanInfoList == null || vlanInfoList.size() == 0)
       return null;
    return ((NmosVlanInfo)vlanInfoList.get(0)).getNodeName();
  }

  /**
   * Gets the string with all the information on the VLan
   * @return String containing the information on this VLan
   */
  public String toString() {
    String toReturn = super.toString();
    toReturn += "VlanID: "+this.myVlanId;
    return toReturn;
  }

  /**
   * Gets a detailed string with all the information on the VLAN
   * @return String containing all the information on the VLan
   */
  public String toLongString() {
    String toReturn="++++++++++++++++NmosVlan+++++++++++++++++\n";
    toReturn +=  super.toString();
    toReturn += "VlanID: "+this.myVlanId+" \n";
    List vLANInfoList = this.getVlanInfoList();
    toReturn += "  VlanInfo("+vLANInfoList.size()+"):\n";
    ListIterator li = vLANInfoList.listIterator();
    while(li.hasNext()) {
      NmosVlanInfo vLANInfo = (NmosVlanInfo) li.next();
      toReturn += vLANInfo.toString();
    }
    toReturn += "----------------NmosVlan-----------------\n";
    return toReturn;
  }

  /**
   * Add specified VlanInfo to this entity.
   * @param newVLANInfo the new VLANInfo to be added to the Vlan.
   * @return true or false upon the new VLANInfo is successfully added or not.
   */
  public boolean addVlanInfo(NmosVlanInfo newVLANInfo) {
    // Appends without sorting or duplicate checks. Order is restored on the next getVlanInfoList
    // call.
    return this.myVlanInfoList.add(newVLANInfo);
  }

private NmosVlan() {}
}
