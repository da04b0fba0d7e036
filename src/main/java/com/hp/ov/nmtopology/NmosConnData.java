/*
 * Stores the four ids of one link, the node and interface at each end, and answers whether a given
 * interface id is the source end or the destination end. The public constructor takes ObjIDs
 * directly, and a private one builds them from strings. The no-argument constructor is private, so
 * outside code must supply all four ids.
 */
package com.hp.ov.nmtopology;

// Represents a connection between two nodes, given by the ids of
// the source and destination nodes and interfaces.
public class NmosConnData {
    private NmosConnData() {}
    
    public NmosConnData(ObjID srcNodeObjID,
                 ObjID srcInterfaceObjID,
                 ObjID destNodeObjID,
                 ObjID destInterfaceObjID)
    {
	mySrcNodeObjID = srcNodeObjID;
	myDestNodeObjID = destNodeObjID;
	mySrcInterfaceObjID = srcInterfaceObjID;
	myDestInterfaceObjID = destInterfaceObjID;
    }

    private NmosConnData(String srcNodeObjIDS,
                 String srcInterfaceObjIDS,
                 String destNodeObjIDS,
                                String destInterfaceObjIDS)
    {
        mySrcNodeObjID = new ObjID(srcNodeObjIDS);
        myDestNodeObjID = new ObjID(destNodeObjIDS);
        mySrcInterfaceObjID = new ObjID(srcInterfaceObjIDS);
        myDestInterfaceObjID = new ObjID(destInterfaceObjIDS);
    }

    public ObjID getSrcNodeObjID()
    {
	return mySrcNodeObjID;
    }
    
    public ObjID getDestNodeObjID()
    {
	return myDestNodeObjID;
    }
    
    public ObjID getSrcInterfaceObjID()
    {
	return mySrcInterfaceObjID;
    }
    
    public ObjID getDestInterfaceObjID()
    {
	return myDestInterfaceObjID;
    }
     
    /**
     * Calls equals on the argument, so iFID must not be null.
     */
    public boolean isSrcInterface(ObjID iFID)
    {
	return iFID.equals(getSrcInterfaceObjID());
    }
    
    public boolean isDestInterface(ObjID iFID)	
    {
	return iFID.equals(getDestInterfaceObjID());
    }

    /**
     * Formats as ([srcNode, srcIf], [destNode, destIf]) followed by a newline.
     */
    public String toString()
    {
       String tracestr = "([";
       
       tracestr += mySrcNodeObjID + ", ";
       
       tracestr += mySrcInterfaceObjID + "], [";
       
       tracestr += myDestNodeObjID + ", ";
       
       tracestr += myDestInterfaceObjID + "])\n";
       
       return tracestr;
    }
    
    private ObjID  mySrcNodeObjID;
    private ObjID  myDestNodeObjID;
    private ObjID  mySrcInterfaceObjID;
    private ObjID  myDestInterfaceObjID;
}
