/*
 * Describes one node's part in a VLAN: the VLAN and node ObjIDs, the node name and a list of
 * NmosVlanIFInfo entries for that node's interfaces in the VLAN. The list is kept by reference as
 * passed and is scanned by isIFInVlan and toString. Instances sort by node name, which NmosVlan
 * relies on when it sorts its info list and takes the first entry's node as the identifying
 * switch.
 */
package com.hp.ov.nmtopology;

import java.util.List;
import java.util.ListIterator;

public class NmosVlanInfo implements Comparable {
  private ObjID myVlanObjID;
  private ObjID myNodeObjID;
  private String myNodeName;
  private List myIFInfoList;

  public NmosVlanInfo(ObjID vlanObjID, ObjID nodeObjID, String nodeName, List vI) {
    this.myVlanObjID = vlanObjID;
    this.myNodeObjID = nodeObjID;
    this.myNodeName = nodeName;
    this.myIFInfoList = vI;
  }

  public ObjID getNodeObjID() {
    return myNodeObjID;
  }

  /**
   * Linear scan that returns true at the first entry whose interface ObjID equals the argument; an
   * empty list gives false.
   */
  public boolean isIFInVlan(ObjID ifObjID) {
    ListIterator objIter = this.myIFInfoList.listIterator();
    while (objIter.hasNext()) {
      NmosVlanIFInfo vLANIfInfo = (NmosVlanIFInfo) objIter.next();
      if (vLANIfInfo.getIFObjID().equals(ifObjID) == true) {
        return true;
      }
    }

    return false;
  }

  public String getNodeName() {
    return myNodeName;
  }

    // Implements the Comparable interface
  public int compareTo(Object o) {
     NmosVlanInfo otherVlanInfo = (NmosVlanInfo)o;
     // Node names go through the VLAN-name rule, so numeric names come first in numeric order: "9"
     // sorts before "10", and "10" before "sw1".
     return NmosVlan.compareVLANnames(this.getNodeName(), otherVlanInfo.getNodeName());
  }

  public ObjID getVlanObjID() {
    return myVlanObjID;
  }

  public List getVlanIFInfoList() {
    return myIFInfoList;
  }

  public String toString() {
    String toReturn="++++++++++++NmosVlanInfo++++++++++++\n";
     toReturn += "VlanObjID: "+this.myVlanObjID + "\n";
     toReturn += "NodeObjID: "+this.myNodeObjID + "\n";
     toReturn += "NodeName: "+this.myNodeName + "\n";

    toReturn += "  InterfaceInfo("+this.myIFInfoList.size()+"):\n";
    ListIterator objIter = this.myIFInfoList.listIterator();
    while(objIter.hasNext()) {
      NmosVlanIFInfo vLANIfInfo = (NmosVlanIFInfo) objIter.next();
      toReturn += "   "+vLANIfInfo + "\n";
    }
    toReturn += "\n------------NmosVlanInfo------------\n";
    return toReturn;
   }
  private NmosVlanInfo(){}
}
