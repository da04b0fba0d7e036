/*
 * Exposes the IPv6 monitoring view of one entity. Every getter forwards to the entity passed to
 * the constructor, reading its site-local, global or overall IPv6 status or its addresses of type
 * 2, and toString gathers these with the entity id into a trace string.
 */
package com.hp.ov.nmtopology;

import java.util.List;

public class MonitoredIPv6Aspect extends Aspect {
    private final String myAspectName = "MonitoredIPv6Aspect";
    private NmosEntity myEnt;
    
    public MonitoredIPv6Aspect(NmosEntity ne)
    {
	myEnt = ne;
    }
    
    public String getName() { return myAspectName; }
    
    public ObjectStatus getSiteLocalStatus()
    {
	    return myEnt.getV6SiteStatus();
    }
    
    public ObjectStatus getGlobalStatus()
    {
		return myEnt.getV6GlobalStatus();
    }
    
    public ObjectStatus getOverallStatus()
    {
		return myEnt.getV6OverallStatus();
    }
    // address type 2 is IPv6
    public List getMonitoredIPv6Addresses() throws NmosTopoAPIException
    {
        // Builds a fresh type object on each call; the entity does the filtering, and any lookup
        // failure surfaces as NmosTopoAPIException.
        return myEnt.getAddressesByType(new AddressType(2));        
    }
    
    public String toString()
    {
        String tracestr = "\nAspectName:"+getName();
        tracestr += "\nGlobalStatus: " + getGlobalStatus();
        tracestr += "\nSiteLocalStatus: "+getSiteLocalStatus();
        tracestr += "\nOverallStatus: "+getOverallStatus();
        tracestr += "\nEntityID: "+myEnt.getObjID();
        return tracestr;
    }
}
