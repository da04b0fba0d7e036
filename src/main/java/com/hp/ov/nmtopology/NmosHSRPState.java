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
       // Compares codes only. A non-NmosHSRPState argument throws ClassCastException.
       NmosHSRPState type = (NmosHSRPState)obj;
       if ( type.toInt() == myType ) {
		   return true;
       } else {
           return false;
       }
   }

   public int toInt() {
       return myType;
   }

   public String toString() {
       // NoResponse (9) has no case, so it prints as Unknown, like any unlisted code.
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
	   default :
	       return "Unknown";
       }
   }
}
