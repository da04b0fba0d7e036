/*
 * Wraps an object ID as a string, with a separate null flag set only by the no-argument
 * constructor. Numeric constructors store the decimal text, and equality, hashing and ordering all
 * work on that text plus the flag.
 */
package com.hp.ov.nmtopology;

/**
 * Class used to represent object IDs. This class uses
 * String representations of the object ID.
 **/

public class ObjID implements Comparable {
  private final String myID;
  private final boolean isNull;
    
  public ObjID() {
    myID = new String("NULL");
    isNull = true;
  }

  public ObjID(int obid) {
    myID = Integer.toString(obid);
    isNull = false;
  }

  public ObjID(long obid) {
    myID = Long.toString(obid);
    isNull = false;
  }

  public ObjID(String obid) {
    myID = obid;
    isNull = false;
  }
  /**
   * Non-numeric or out-of-range text yields 0, so "NULL" and "3000000000" both give 0 here, while
   * getLongValue reads the latter.
   */
  public int getIntValue() {
    try {
        return Integer.parseInt(myID);
    } catch (NumberFormatException e) {
         return 0;
    }
  }
  public long getLongValue() {
    try {
        return Long.parseLong(myID);
    } catch (NumberFormatException e) {
         return 0;
    }
  }
  
  public String getStringValue() {
    return myID;
  }
    
  public boolean isNull() {
    return isNull;
  }
  
  public boolean equals(Object o) {
    if (o instanceof ObjID) {
      ObjID objID_ = (ObjID)o;

      // The flag is compared too, so new ObjID("NULL") is not equal to new ObjID().
      if (objID_.isNull() == isNull && 
	  myID.equals(objID_.getStringValue())) {
	return true;
      }
    }

    return false;
  }
  
  public int hashCode() {
    return isNull? 0 : myID.hashCode();
  }

  public String toString() {
    return myID;
  }

  /**
   * Ordering is by string, not by number: "10" sorts before "9".
   */
  public int compareTo(Object o) {
    if (o instanceof ObjID) {
        ObjID objID_ = (ObjID)o;

        return this.toString().compareTo(objID_.toString());
    } else if (o instanceof String) {
        return this.toString().compareTo((String)o);
    }
     return this.toString().compareTo(o.toString());
  }
}
