/*
 * Holds an object status on one numbering (NoStatus through Critical, 0 to 6) and converts it to a
 * second NNM numbering whose codes differ. equals and hashCode use the stored value, toInt and
 * getNNMTopMStatusNum return the NNM code, and toString gives the status name.
 */
package com.hp.ov.nmtopology;

public class ObjectStatus  {

  public static final int NoStatus = 0;
  public static final int Normal = 1;
  public static final int Unknown = 2;
  public static final int Warning = 3;
  public static final int Marginal=4;
  public static final int Major=5;
  public static final int Critical=6;

  public static final int NNMNoStatus = NoStatus;
  public static final int NNMUnknown = 1;
  public static final int NNMNormal = 2;
  public static final int NNMMarginal = 3;
  public static final int NNMCritical = 4;
  public static final int NNMWarning = 6;
  public static final int NNMMajor = 7;
  
  private final int myStat;
    
  public ObjectStatus() {
    myStat = Normal;
  }

  public ObjectStatus(int stat) {
    // Values above Critical become Unknown; values below zero are kept and then show as
    // INVALIDOBJECTSTATUS in toString and map to NNMUnknown.
    if (stat <= Critical) { 
      myStat = stat;
    } else {
      myStat = Unknown;
    }
  }

  public boolean equals(Object o) {
    if (((ObjectStatus)o).getNNMETStatusNum() == this.myStat) {
      return true;
    } else {
      return false;
    }
  } 

  /** Equal objects give equal hash codes. */
  public int hashCode() {
    return myStat;
  }

  /**
   * Returns the NNM code, not the stored value, so new ObjectStatus(Normal).toInt() is 2.
   */
  public int toInt() {
    return getNNMTopMStatusNum();
  }
  
  public int getNNMETStatusNum() {
    return myStat;
  }

  public int getNNMTopMStatusNum() {
    // For example, Warning (3) maps to NNMWarning (6) and Normal (1) to NNMNormal (2), while
    // NoStatus stays 0.
    switch(myStat) {
    case NoStatus:
      return NNMNoStatus;
    case Normal:
      return NNMNormal;
    case Unknown:
      return NNMUnknown;
    case Warning:
      return NNMWarning;
    case Marginal:
      return NNMMarginal;
    case Major:
      return NNMMajor;
    case Critical:
      return NNMCritical;
    default:
      return NNMUnknown;
    }
  }

  public String toNonLocalizedString() {
    return this.toString();
  }

  public String toString() {
    switch(myStat) {
    case NoStatus:
      return "NoStatus";
    case Normal:
      return "Normal";
    case Unknown:
      return "Unknown";
    case Warning:
      return "Warning";
    case Marginal:
      return "Marginal";
    case Major:
      return "Major";
    case Critical:
      return "Critical";
    default:
      return "INVALIDOBJECTSTATUS";
    }
  }
}
