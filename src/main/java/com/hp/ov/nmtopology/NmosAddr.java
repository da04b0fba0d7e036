/*
 * Holds an IP address and a physical address as strings. Both constructors turn null into an empty
 * string, so the getters never return null and the has methods treat an empty string as absent.
 */
package com.hp.ov.nmtopology;

public class NmosAddr {
    
    public NmosAddr()
    {
	myIPAddr = new String();
	myPhysAddr = new String();
    }
    
    public NmosAddr(String IPAddr, String PhysAddr)
    {
        if (IPAddr == null)
            myIPAddr = new String();
        else
            myIPAddr = IPAddr;
         
        if (PhysAddr == null)
            myPhysAddr = new String();
        else
            myPhysAddr = PhysAddr;
    }
    
    public String getIPAddr()
    {
	return myIPAddr;
    }
    
    public String getPhysAddr()
    {
	return myPhysAddr;
    }
    
    /**
     * Returns false only for a zero-length string; whitespace counts as present.
     */
    public boolean hasIPAddr()
    {
	if (myIPAddr.length() == 0)
	    return false;
	else
	    return true;
    }
   
    public boolean hasPhysAddr()
    {
	if (myPhysAddr.length() == 0)
	    return false;
	else
	    return true;
    }

   private String myIPAddr;
   private String myPhysAddr;
    
    
}
