/*
 * Wraps an integer HSRP state code. The constructor stores any int without checking it, equals and
 * hashCode both use only that code, and toString maps each named constant to its name. The named
 * codes run 1 through 7 and then 9; there is no constant for 8.
 */
package com.hp.ov.nmtopology;

public class NmosHSRPState {
	private int myType;
	public static final int Initial     = 1;
    public static final int Learn       = 2;
    public static final int Listen      = 3;
    public static final int Speak       = 4;
    public static final int StandBy     = 5;
    public static final int Active      = 6;
    public static final int MiscState   = 7;
    public static final int NoResponse  = 9;


   public NmosHSRPState( int type ) {
      myType = type;
    }

   public boolean equals( Object obj )
   {
       // Compares codes only. Null or another type is not equal.
       if ( !(obj instanceof NmosHSRPState) ) return false;
       NmosHSRPState type = (NmosHSRPState)obj;
       if ( type.toInt() == myType ) {
		   return true;
       } else {
           return false;
       }
   }

   /**
    * Returns the code itself, so two states that equals treats as equal, such as two built from 6,
    * always give the same hash.
    */
   public int hashCode() {
       return myType;
   }

   public int toInt() {
       return myType;
   }

   public String toString() {
       // Any unlisted code prints as Unknown.
       switch( myType ) {
	   case Initial :
	       return "Initial";
	   case Learn :
	       return "Learn";
	   case Listen :
	       return "Listen";
	   case Speak :
	       return "Speak";
	   case StandBy :
	       return "StandBy";
	   case Active :
	       return "Active";
	   case MiscState :
	       return "MiscState";
	   case NoResponse :
	       return "NoResponse";
	   default :
	       return "Unknown";
       }
   }
}
