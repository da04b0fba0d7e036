package com.hp.ov.nmtopology;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Concrete class represenatiton of a subnet entity.
 */
public class NmosSubnet extends NmosEntity {
   
    /**
     * This is the set of Endpoints identified as part of this subnet
     */
    private List mySubnetEPList;
   

    /**
     * Constructor for this entity. The entity is composed of the superclass
     * NmosEntity plus, for this case, a set of endpoints for this subnet.
     */
    public NmosSubnet(NmosEntity theBase, List theSEPList ) {
        // create base entity
        super ( theBase, new EntityType( 7 ) );
        

        // set the list of endpoints
        mySubnetEPList = theSEPList;

    } // constructor


    /**
     * Private constructor to avoid use of default constructor.
     */
    private NmosSubnet()
    {
        // Leaves the list null, so the list-walking methods cannot be used on such an instance.
        mySubnetEPList = null;
    }


    /**
     * Returns the Set of IDs for addresses belonging to this Subnet.
     * This list is compiled by pulling the IDs out of the set of
     * SubnetEndPoint objects.
     *
     * @return A list of addresses' IDs that belong to this Subnet.
     */
    public List getContainedAddressIDs()
    {
	SubnetEndPoint theSEP;
	List addrIDList;
	ListIterator SEPItr;

	addrIDList = new LinkedList();

	// Requires a non-null endpoint list; order follows the endpoints.
	for (SEPItr = mySubnetEPList.listIterator();
	     SEPItr.hasNext(); ) {
	    theSEP = (SubnetEndPoint)SEPItr.next();
	    addrIDList.add(theSEP.getAddressID() );
	}

	return addrIDList;

    } // getContainedAddressIDs


    /**
     * Returns the Set of IDs for nodes interconnected to this Subnet.
     * This list is compiled by pulling the IDs out of the set of
     * SubnetEndPoint objects.
     *
     * @return A list of node IDs that belong to this Subnet.
     */
    public List getContainedNodeIDs()
    {
	SubnetEndPoint theSEP;
	List nodeIDList;
	ListIterator SEPItr;

	nodeIDList = new LinkedList();

	for (SEPItr = mySubnetEPList.listIterator();
	     SEPItr.hasNext(); ) {
	    theSEP = (SubnetEndPoint)SEPItr.next();
	    // A node with several endpoints appears once per endpoint, so duplicates are kept.
	    nodeIDList.add(theSEP.getNodeID() );
	}

	return nodeIDList;
	
    } // getContainedNodeIDs

    /**
     * Returns the scope type of this subnet.
     *
     * @return the scope type of the first IPv6 network address of this subnet,
     *         or an unknown scope type if there is none.
     */
    public IPv6ScopeType getSubnetScopeType() throws NmosTopoAPIException
    {
       IPv6ScopeType scopeType;

       // The scope of the first IPv6 network address is the scope of this subnet.

        List addressList = getAddressesByType(new AddressType ( 2 ));

       if (addressList.isEmpty()) {
          scopeType = new IPv6ScopeType ( 0 );
       } 
       else {
          // Only the first address decides the scope; any others are ignored.
          scopeType = ((InetAddressIPv6)addressList.get(0)).getScopeType();
       } 

       return (scopeType);
    } // getSubnetScopeType


    /**
     * Returns the set of endpoints belonging to this subnet.
     *
     * @return the set of endpoints belonging to this subnet.
     */
    public List getSubnetEndPoints()
    {
        // Returns the stored list itself, which is the same list passed to the constructor.
        return ( mySubnetEPList );
    } // getSubnetEndPoints


    /**
     * Returns a String detailing this object. Note that it calls
     * <code>NmosEntity.toString()</code>.<P>
     *
     * @return A <code>String</code> containing the details of
     *         this <code>NmosSubnet</code>.
     */
    public String toString()
    {
	String formattedString;
	SubnetEndPoint subnetEndPoint;

	formattedString = "\n+++++++++++++++++++NmosSubnet+++++++++++++++";

	formattedString += super.toString();

	formattedString += "\nSubnetEndPointList : ";

	formattedString += "\n==================================";

	int i = 1;

	// Requires a non-null endpoint list.
	ListIterator SEPItr = mySubnetEPList.listIterator();

	while ( SEPItr.hasNext() ) {
	    subnetEndPoint = (SubnetEndPoint)SEPItr.next();
	    formattedString += "\n[ " + i + " ] ";
	    formattedString += subnetEndPoint.toString();
	    i++;
	}

	formattedString += "\n==================================";

        formattedString += "\n-------------------NmosSubnet----------------";

        return(formattedString);
    }

} // NmosSubnet
