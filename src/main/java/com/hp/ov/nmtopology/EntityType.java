package com.hp.ov.nmtopology;

/**
 * Maintains the entity type values: None = 0, Node = 1, Interface = 2, Vlan = 4, Subnet = 7,
 * HSRP = 11, Ifc = 12. The constructor stores any int unchecked.
 */
public class EntityType {
  public static final int None = 0;
  public static final int Node = 1;
  public static final int Interface = 2;
  public static final int Vlan = 4;
  public static final int Subnet = 7;
  public static final int HSRP = 11;
  public static final int Ifc = 12;

  private int myType;

  /** Constructor function of the Class. */
  public EntityType(int type) {
    myType = type;
  }

  /** This method returns the entity type in integer. */
  public int toInt() {
    return myType;
  }

  /** This method returns the entity type in String format. */
  public String toString() {
    String typeString;
    switch (myType) {
    case None:
      typeString = "None";
      break;
    case Node:
      typeString = "Node";
      break;
    case Interface:
      typeString = "Interface";
      break;
    case Vlan:
      typeString = "Vlan";
      break;
    case Subnet:
      typeString = "Subnet";
      break;
    case HSRP:
      typeString = "HSRP";
      break;
    case Ifc:
      typeString = "Ifc";
      break;
    default:
      typeString = "INVALIDTYPE";
    }
    return typeString;
  }
}
