package com.hp.ov.nmtopology;

/**  This class defines the enumerated data type for various topology attributes 
   *  used to describe the state of the topology objects (node, network interface, l2 network,
   *  l3 network, l4 network and address).
   */
   
public class TopologyAttributeType{

  public static final int HSRP_State = 0;
  public static final int HSRP_Certainity = 1;
  public static final int IfAdmin_Status = 2;
  public static final int IfOper_Status = 3;
  public static final int Ping_State = 4;
  public static final int Snmp_State = 5;
  public static final int HSRP_Priority = 6;
  private final int myAttrType;

  /**
   * Any int is accepted. Only 0..6 have names in toString.
   */
  public TopologyAttributeType(int val){
    myAttrType = val;
  }
  
  /**
   * Compares only the numeric attribute code. The argument must be a TopologyAttributeType.
   */
  public boolean equals(Object objNotif) {
        boolean result = false;

        if (((TopologyAttributeType) objNotif).toInt() == myAttrType) {
            result = true;
        }
        return result;
    }

  /** Equal objects give equal hash codes. */
  public int hashCode() {
    return myAttrType;
  }

  public int toInt(){
    return myAttrType;
  }

  /**
   * Same text as toString. These names are fixed strings and do not depend on any locale.
   */
  public String toNonLocalizedString(){
		return toString();
	}


  /**
   * Returns null for codes outside 0..6. Callers printing the result see "null".
   */
  public String toString() {
        String str = null;
        switch (myAttrType) {
        case HSRP_State:
            str = "HSRP_STATE";
            break;

        case HSRP_Certainity:
            str = "HSRP_CERTAINITY";
            break;

        case IfAdmin_Status:
            str = "IfAdmin_Status";
            break;

        case IfOper_Status:
            str = "IfOper_Status";
            break;

        case Ping_State:
            str = "Ping_State";
            break;

        case Snmp_State:
            str = "Snmp_State";
            break;

        case HSRP_Priority:
            str = "HSRP_Priority";
            break;

        default:
            break;
        }
        return str;
    }






};
