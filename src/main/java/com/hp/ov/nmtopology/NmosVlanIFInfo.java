/*
 * Holds one interface's membership in a VLAN as an interface ObjID plus a port number and board ID
 * kept as strings; NmosVlanInfo keeps a list of these and matches on the ObjID.
 */
package com.hp.ov.nmtopology;

public class NmosVlanIFInfo {
   private ObjID myIfObjID;
   private String myPortNum;
   private String myBoardId;

   public NmosVlanIFInfo(ObjID ifObjID, String portNum, String boardId) { 
      this.myIfObjID = ifObjID;
      this.myPortNum = portNum;
      this.myBoardId = boardId;
   }

   public ObjID getIFObjID() { return myIfObjID; } 
   /**
    * Parses on each call, so a port string such as "A1" throws NumberFormatException.
    */
   public final int getPortNumber() { 
      return Integer.parseInt(myPortNum);
   }
   public final String getBoardId() { return myBoardId; }
   
   public String toString() {
      String toReturn = "(IfObjID: "+myIfObjID;
      toReturn += ", PortNo: "+myPortNum;
      toReturn += ", BoardId: "+myBoardId+")";             
      return toReturn;
   }   
   
   private NmosVlanIFInfo() {}   
}
