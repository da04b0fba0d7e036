/*
 * Wraps one NmosConnData and forwards each id getter to it. The private no-argument constructor
 * makes callers supply the data, and every getter needs it to be non-null.
 */
package com.hp.ov.nmtopology;

// Represents a connection between two nodes.

public class NmosConnection {
    private NmosConnData     myConnData;

    private NmosConnection() {}

    public NmosConnection(NmosConnData connData  )
    {
	myConnData = connData;
    }

    public ObjID getSrcNodeObjID()
    {
	return myConnData.getSrcNodeObjID();
    }		   	

    public ObjID getDestNodeObjID()
    {
	return myConnData.getDestNodeObjID();
    }
    
    public ObjID getSrcInterfaceObjID()
    {
	return myConnData.getSrcInterfaceObjID();
    }

    public ObjID getDestInterfaceObjID()
    {
	return myConnData.getDestInterfaceObjID();
    }
	
    /**
     * Always 0; no VLAN is stored with the connection.
     */
    public int getVlanID()
    {
	return 0;
    }
     
    /**
     * Same bracketed form as NmosConnData.toString, but without the trailing newline.
     */
    public String toString()
    {
	StringBuffer tracestr = new StringBuffer("([");
	tracestr.append(myConnData.getSrcNodeObjID() );
	tracestr.append( ", " );
	tracestr.append((myConnData.getSrcInterfaceObjID()) + "], [");
	tracestr.append((myConnData.getDestNodeObjID()) + ", ");
	tracestr.append((myConnData.getDestInterfaceObjID()) + "])");
	return tracestr.toString();
    }
}
