package com.hp.ov.nmtopology;

import java.util.List;

/**
 * Lookups between IPv4 addresses, IPv6 addresses and DNS names, keyed by ObjID. Each method
 * returns a raw List whose element type is given in its own description, and reports database
 * trouble as NmosTopoAPIException.
 */
public interface InetAddressResolver {

    /**
     * This routine takes as argument an Objid for an NNMIPAddress object
     * as input and returns a list of NNMIPv6Address objects corresponding to
     * the IPv6 address mapped to this IPv4 address.
     * An exception will be thrown if there is a problem in accessing the 
     * database
     */
    public List resolveIPv4ToIPv6(ObjID objid) 
               throws NmosTopoAPIException;
    /**
     * This routine takes as argument an Objid for an NNMIPv6Address object
     * as input and returns a list of NNMIPAddress objects corresponding to
     * the IPv4 address mapped to this IPv6 address.
     * An exception will be thrown if there is a problem in accessing the 
     * database
     */
    public List resolveIPv6ToIPv4(ObjID objid) 
               throws NmosTopoAPIException;
    /**
     * This routine takes as argument an Objid for an NNMIPv6Address object
     * as input and returns a list of DNSAliases for this IPv6Address object
     * as a list of Strings
     * An exception will be thrown if there is a problem in accessing the 
     * database
     */
    public List resolveIPv6ToDNS(ObjID objid) 
               throws NmosTopoAPIException;

}
