package com.hp.ov.nmtopology;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Public API
 */

public final class NmosTopoAPI extends NmosNative
{
    /**
     * Attempts to initialize the RDStore defined defined in config file successful
     *
     */
    public static final int INIT_SUCCESS = 0;

    /**
     * Attempts to initialize the RDStore defined defined in config file failed
     *
     */
    public static final int INIT_FAILURE = 1;

    public static final int INIT_DUPLICATE = 2;

    public static final int INIT_NONE = 3;

    /**
     * Message resource bundle, used to provide the error message strings
     * for a Locale.
     */
    ResourceBundle resourceBundle = null;

    /**
     * vlan cache default size
     */
    public static final int VLAN_CACHE_SIZE = 5000;
    /**
     * HSRP cache default size
     */
    public static final int HSRP_CACHE_SIZE = 200;
    /**
     * subnet cache default size
     */
    public static final int SUBNET_CACHE_SIZE   = 200;
    /**
     * node cache default size
     */
    public static final int NODE_CACHE_SIZE     = 5000;
    /**
     * interface cache default size
     */
    public static final int IF_CACHE_SIZE       = 30000;
    /**
     * address cache default size
     */
    public static final int ADDR_CACHE_SIZE     = 30000;
    /**
     * Ifc cache default size
     */
    public static final int IFC_CACHE_SIZE = 100;
    /**
     * Number of milliseconds before the topology readiness is reassessed
     */
    public static final long TOPO_CHECK_INTERVAL = 3600000;

    /**
     * Holds the status of the API
     */
    private static NmosTopoStatus myAPIStatus = null;
    /**
     * Last TopologyState read from the store, shared by all instances. Null makes the next
     * readiness check query the store.
     */
    private static TopologyState myTopoState = null;

    /**
     * Creates an instance of the API
     *
     * @param locale the locale to use
     */
    public NmosTopoAPI(Locale locale)
    {
        resourceBundle = MsgHandler.getResourceBundle(locale);
        // The cache is built once per JVM by the first instance, using the default sizes. When
        // os.name is HP-UX and os.arch starts with IA64, this step is skipped, so init() must be
        // called explicitly before any cache lookup.
        if ((myCache == null) && !((System.getProperty("os.name").equals("HP-UX") && System.getProperty("os.arch").startsWith("IA64")))) {
            init();
        }
        if (myTopoState == null) {
            // Seed state, kept only until the first readiness check replaces it.
            myTopoState = new TopologyState(TopologyState.TOPOLOGY_INTERNAL_PROCESSING, 0);
        }
    }

    /**
     * Creates an instance of the API
     */
    public NmosTopoAPI()
    {
        this(null);
    }

    /**
     * Initialize the API with default cache size
     * @return 0 for success
     */
    public static int init()
    {
        // A -1 in every position selects all defaults: 5000 nodes, 30000 interfaces, 30000
        // addresses, 200 subnets, 5000 vlans, 200 HSRPs and 100 IFCs.
        return init(-1,-1,-1,-1,-1,-1,-1);
    }

    /**
     * Initialize the API with specified cache size
     * @param nodeCacheSize Node Cache Size
     * @param ifCacheSize  Interface Cache Size
     * @param addrCacheSize Address Cache Size
     * @param subnetCacheSize Subnet Cache Size
     * @param vlanCacheSize Vlan Cache Size
     * @param hsrpCacheSize HSRP Cache Size
     * @return 0 for success
     */
    public static int init(int nodeCacheSize, int ifCacheSize, int addrCacheSize, int subnetCacheSize, int vlanCacheSize, int hsrpCacheSize)
    {
        // Only negative sizes select the default, and zero is passed through unchanged. For
        // example, init(-1, 0, ...) gives a node cache of 5000 and an interface cache of 0.
        if (nodeCacheSize < 0) nodeCacheSize = NODE_CACHE_SIZE;
        if (ifCacheSize < 0) ifCacheSize = IF_CACHE_SIZE;
        if (addrCacheSize < 0) addrCacheSize = ADDR_CACHE_SIZE;
        if (subnetCacheSize < 0) subnetCacheSize = SUBNET_CACHE_SIZE;
        if (vlanCacheSize < 0) vlanCacheSize = VLAN_CACHE_SIZE;
        if (hsrpCacheSize < 0) hsrpCacheSize = HSRP_CACHE_SIZE;

        // This overload takes no IFC size, so the IFC cache is always IFC_CACHE_SIZE (100).
        int ifcCacheSize = IFC_CACHE_SIZE;

        initCache(nodeCacheSize, ifCacheSize, addrCacheSize, subnetCacheSize, vlanCacheSize, hsrpCacheSize, ifcCacheSize);

        System.out.println("ET Topology Cache Size");
        System.out.println("Node Cache Size      : "+nodeCacheSize);
        System.out.println("Interface Cache Size : "+ifCacheSize);
        System.out.println("Vlan Cache Size      : "+vlanCacheSize);
        System.out.println("HSRP Cache Size      : "+hsrpCacheSize);
        System.out.println("Subnet Cache Size    : "+subnetCacheSize);
        System.out.println("Address Cache Size   : "+addrCacheSize);
        System.out.println("Ifc Cache Size   : "+ifcCacheSize);

        // Every path returns INIT_SUCCESS.
        return INIT_SUCCESS;
    }

    /**
       Initialize the API with specified cache size
	 * @param nodeCacheSize  Node Cache Size
	 * @param ifCacheSize Interface Cache Size
	 * @param addrCacheSize Address Cache Size
	 * @param subnetCacheSize Subnet Cache Size
	 * @param vlanCacheSize Vlan Cache Size
	 * @param hsrpCacheSize HSRP Cache Size
	 * @param ifcCacheSize IFC Cache Size
     * @return 0 for success
     */
    public static int init(int nodeCacheSize, int ifCacheSize, int addrCacheSize, int subnetCacheSize, int vlanCacheSize, int hsrpCacheSize, int ifcCacheSize)
    {

        if (nodeCacheSize < 0) nodeCacheSize = NODE_CACHE_SIZE;
        if (ifCacheSize < 0) ifCacheSize = IF_CACHE_SIZE;
        if (addrCacheSize < 0) addrCacheSize = ADDR_CACHE_SIZE;
        if (subnetCacheSize < 0) subnetCacheSize = SUBNET_CACHE_SIZE;
        if (vlanCacheSize < 0) vlanCacheSize = VLAN_CACHE_SIZE;
        if (hsrpCacheSize < 0) hsrpCacheSize = HSRP_CACHE_SIZE;
        if( ifcCacheSize <0 ) ifcCacheSize = IFC_CACHE_SIZE;

        // Calling init again resizes the existing caches instead of replacing them.
        initCache(nodeCacheSize, ifCacheSize, addrCacheSize, subnetCacheSize, vlanCacheSize, hsrpCacheSize, ifcCacheSize);

        System.out.println("ET Topology Cache Size");
        System.out.println("Node Cache Size      : "+nodeCacheSize);
        System.out.println("Interface Cache Size : "+ifCacheSize);
        System.out.println("Vlan Cache Size      : "+vlanCacheSize);
        System.out.println("HSRP Cache Size      : "+hsrpCacheSize);
        System.out.println("Subnet Cache Size    : "+subnetCacheSize);
        System.out.println("Address Cache Size   : "+addrCacheSize);
        System.out.println("Ifc Cache Size   : "+ifcCacheSize);
        
        return INIT_SUCCESS;
    }

    /**
     * Will load specified part of ET Topology table into memory. Note that clearNativeCache will clean this part of topology
     * @param loadNodes If true whole node table will be loaded
     * @param loadInterfaces If true whole interface table will be loaded
     * @param loadIpAddresses If true whole Ip Address table will be loaded
     * @param loadSubnets If true whole Subnets table will be loaded
     * @param loadHSRPs If true whole HSRP table will be loaded
     * @throws NmosTopoAPIException
     */
    public static void preLoadTopoCache(boolean loadNodes, boolean loadInterfaces, boolean loadIpAddresses,
                                        boolean loadSubnets, boolean loadHSRPs) throws NmosTopoAPIException {
        NmosTopoStatus status = new NmosTopoStatus();
        // Constructing an instance ensures the cache exists before the readiness check.
        NmosTopoAPI api = new NmosTopoAPI();

        if( api.isTopologyReady() == false) {
            // A store that is not ready is reported as status 1 with an empty message, and the
            // native preload is never attempted.
            status.setStatus(1,"");
            throw new NmosTopoAPIException(status);
        }
        preLoadTopoCacheNative(loadNodes, loadInterfaces, loadIpAddresses, loadSubnets, loadHSRPs, status);
        if( status.getStatus() != 0 ) {
            throw new NmosTopoAPIException(status);
        }
    }

    /**
     * Will load specified part of ET Topology table into memory. HSRPs will be also loaded
     * Note that clearNativeCache will clean this part of topology
     * @param loadNodes If true whole node table will be loaded
     * @param loadInterfaces If true whole interface table will be loaded
     * @param loadIpAddresses If true whole Ip Address table will be loaded
     * @param loadSubnets If true whole Subnets table will be loaded
     * @throws NmosTopoAPIException
     */
    public static void preLoadTopoCache(boolean loadNodes, boolean loadInterfaces, boolean loadIpAddresses,
                                        boolean loadSubnets) throws NmosTopoAPIException
    {
        // This overload always loads HSRPs as well.
        preLoadTopoCache(loadNodes, loadInterfaces, loadIpAddresses, loadSubnets, true);
    }


    /**
     * Set RD store and ET store (if not already set) configuration information
     * @param config RD configuration
     * @throws NmosTopoAPIException
     */
    public static void setTopologyConfiguration(NmosTopoConfig config) 
	   throws NmosTopoAPIException {
	// The Java cache is configured first, then the native level. myCache must already exist, so
	// init has to have run.
	myCache.setTopoConfig(config);
	setTopologyConfigurationNative( config);
    }

    /**
     * Set RD store and ET store (if not already set) configuration information
     * to C++ level RD/ET store
     * @param config RD configuration
     * @throws NmosTopoAPIException
     */
    public static void setCPPTopologyConfiguration(NmosTopoConfig config) 
	   throws NmosTopoAPIException {
	// Only the native level is configured, and the Java cache keeps whatever configuration it had.
	setTopologyConfigurationNative( config);
    }

    /**
     * Returns an NmosTopoStatus
     * @return an status object
     */
    public NmosTopoStatus getAPIStatus()
    {
        return myAPIStatus;
    }

    /**
     * Identifies whether Nmos topology store is accessible
     * @return Returns the topology readiness; true or false
     */
    public boolean isTopologyReady() {
        return isTopologyReadyInternal();
    }

    /**
     * Look up Et Topology
     * @return Returns the topology readiness; true or false
     */
    public synchronized static boolean isTopologyReadyInternal() {
        // The store is queried again when no state is held, when lastCheckTime is still 0, when
        // the last check is at least TOPO_CHECK_INTERVAL (3600000 ms, one hour) old, or when the
        // held state is not ready. A not-ready state is therefore re-fetched on every call, while
        // a ready one is answered from memory.
        if( myTopoState == null || // Topology state is null or hasn't been checked for certain time
            !(lastCheckTime > 0 &&  (Calendar.getInstance().getTime().getTime() - lastCheckTime) < TOPO_CHECK_INTERVAL) ||
            !myTopoState.isReady()) {
            // The method is synchronized on the class, so concurrent callers never interleave
            // their updates of lastCheckTime and myTopoState.
            long currentTime = Calendar.getInstance().getTime().getTime();
            // The check time is recorded before the query, so a query that throws still counts as
            // a check.
            lastCheckTime = currentTime;
            TopologyState tmpTopoState = null;
            // Building an instance may run init() when no cache exists yet. It also re-seeds
            // myTopoState with TopologyState(2, 0) if clearCache had set it to null, so the
            // comparison below then runs against that seed.
            NmosTopoAPI tmpAPI = new NmosTopoAPI();
            try {
                tmpTopoState = tmpAPI.getTopologyState();
            }catch(NmosTopoAPIException e) {
                // On failure the previous state and cache are kept, and only this call reports not
                // ready.
                return false;
            }

            if( myTopoState != null ) {
                // A different last change time means the store has changed since the held state
                // was read, so both the Java and the native caches are dropped before the new
                // state is kept.
                if( tmpTopoState.getLastChangeTime() != myTopoState.getLastChangeTime()) {
                    tmpAPI.clearCache();
                }
            }

            // This assignment has to come after clearCache, because clearCache sets myTopoState to
            // null.
            myTopoState = tmpTopoState;
        }
        // A hit leaves lastCheckTime as it is, so a ready state is re-read once TOPO_CHECK_INTERVAL
        // has passed since the last store query.
        return myTopoState.isReady();
    }

    /**
     * Epoch milliseconds of the last readiness query to the store. 0 means no check yet and forces
     * a store query.
     */
    private static long lastCheckTime = 0;

    /**
     * Provides access to node details based on NodeObjectID
     * @param objID the node objectID
     * @return Returns an NmosNode object
     * @throws NmosTopoAPIException
     */
    public NmosNode getNodeByObjID(ObjID objID) throws NmosTopoAPIException
    {
        checkInitStatus();
        NmosTopoStatus status = new NmosTopoStatus();
        // A cache hit returns without touching the store. Only a miss goes through the native
        // lookup, which is handed myCache.
        NmosNode node = myCache.hasNodeID(objID.getStringValue());
        if( node != null) {
            return node;
        }
        node = getNodeNativeByObjID(objID, status, myCache);
        
        if(status.getStatus() != 0)
        {
            throw new NmosTopoAPIException(status);
        }
        return node;
    }

    /**
     * Provides access to node details based on NodeNNMObjectID
     * @param nmid the node nnm objectid
     * @return an NmosNode object
     * @throws NmosTopoAPIException
     */
    public NmosNode getNodeByNNMObjID(ObjID nmid)
            throws NmosTopoAPIException
    {
        NmosTopoStatus status = new NmosTopoStatus();
        NmosNode node = myCache.hasNodeNNMID(nmid.getStringValue());
        if( node != null ) return node;
        node = getNodeNativeByNNMObjID(nmid, status, myCache);
        if(status.getStatus() != 0)
        {
            throw new NmosTopoAPIException(status);
        }
        return node;
    }

    /**
     * Provides access to Address details based on the Address ObjectID
     * @param objID the address object id
     * @return an Address object
     * @throws NmosTopoAPIException
     */
    public Address getAddressByObjID(ObjID objID)
            throws NmosTopoAPIException
    {
        NmosTopoStatus status = new NmosTopoStatus();
        Address address = myCache.hasAddressID(objID.getStringValue());
        if(address != null) {
            return address;
        }
        address = getAddressNativeByObjID(objID, status, myCache);
        if(status.getStatus() != 0)
        {
            throw new NmosTopoAPIException(status);
        }
        return address;
    }

    /**
     * Provides access to address details based on the address object id list
     * @param objectIDs the objectids of the address
     * @return the address objects
     * @throws NmosTopoAPIException
     */
    public List getAddrsByObjIDs(List objectIDs)
            throws NmosTopoAPIException
    {
        // Every element must be a non-null ObjID, since getStringValue is called on each one here.
        ListIterator iterator = objectIDs.listIterator();
        List retList = new ArrayList();
        List notFoundAddrIDRefs = new ArrayList();

        while(iterator.hasNext())
        {
            ObjID addrID = (ObjID)iterator.next();
            Address tmpAddress = myCache.hasAddressID(addrID.getStringValue());
            if( tmpAddress != null)
                retList.add(tmpAddress);
            else notFoundAddrIDRefs.add(addrID);
        }
        // When every ID hits the cache, the result is already in request order and the store is
        // not read.
        if(notFoundAddrIDRefs.isEmpty())
        {
            return retList;
        }
        else
        {
            NmosTopoStatus status = new NmosTopoStatus();
            // Only the misses are sent to the store.
            List tmpList = getAddrsNativeByObjIDs(createObjIDArrayFromList(notFoundAddrIDRefs), status,myCache);
            if(status.getStatus() != 0)
            {
                throw new NmosTopoAPIException(status);
            }
            // When the store returns null or an empty list, only the cached hits are returned,
            // still in request order.
            if( tmpList != null) {
                if(!tmpList.isEmpty()) {
                    // The map is keyed by the address ID string. Cached and fetched entries merge
                    // in it, and a fetched entry replaces a cached one with the same ID.
                    Map addrMap = new HashMap();
                    Address tmpAddr = null;

                    iterator = retList.listIterator();
                    while(iterator.hasNext()) {
                        tmpAddr = (Address) iterator.next();
                        if( tmpAddr != null) {
                            addrMap.put(tmpAddr.getAddressID().getStringValue(), tmpAddr);
                        }
                    }

                    iterator = tmpList.listIterator();
                    while( iterator.hasNext()) {
                        tmpAddr = (Address) iterator.next();
                        if( tmpAddr != null) {
                            addrMap.put(tmpAddr.getAddressID().getStringValue(), tmpAddr);
                        }
                    }

                    // tmpList is emptied and reused as the result once its contents are in the
                    // map.
                    retList.clear();
                    tmpList.clear();
                    retList = tmpList;
                    // The result is rebuilt in request order. IDs with no entry are left out, and
                    // a repeated ID yields the same Address each time. Example: a request for [A,
                    // B, C] with A and C cached and B fetched gives [A, B, C].
                    iterator = objectIDs.listIterator();
                    while(iterator.hasNext()) {
                        ObjID addrID = (ObjID)iterator.next();
                        if( addrID != null && !addrID.isNull()) {
                            tmpAddr = (Address)addrMap.get(addrID.getStringValue());
                            if( tmpAddr != null)  retList.add(tmpAddr);
                        }
                    }
                }
            }
            return retList;
        }
    }

    /**
     * Provides access to address details based on the address NNM object ID
     * @param nmid the nnm object of the address
     * @return the address object
     * @throws NmosTopoAPIException
     */
    public Address getAddressByNNMObjID(ObjID nmid)
            throws NmosTopoAPIException
    {
        Address address = myCache.hasAddressNNMID(nmid.getStringValue());
        if( address == null) {
            NmosTopoStatus status = new NmosTopoStatus();
            address = getAddressNativeByNNMObjID(nmid, status, myCache);
            if(status.getStatus() != 0)
            {
                throw new NmosTopoAPIException(status);
            }
        }
        return address;
    }

    /**
     * Get the list of interfaces from interface objectid list
     * @param objectIDs Interface IDs
     * @return List of interfaces that exist in topology
     * @throws NmosTopoAPIException
     */
    public List getInterfacesByObjIDList(List objectIDs)
            throws NmosTopoAPIException
    {
        return getInterfacesByObjIDList(objectIDs, new ArrayList());
    }

    /**
     * Get the list of interfaces from interface objectid list
     * @param objectIDs Interface IDs
     * @return List of interfaces that exist in topology
     * @throws NmosTopoAPIException
     */
    public List getIfcsByObjIDList(List objectIDs)
            throws NmosTopoAPIException
    {
        return getIfcsByObjIDList(objectIDs, new ArrayList());
    }

    /**
     * Get the list of interface infos from interface objectid list
     * @param objectIDs Interface IDs
     * @param includeNode if true then include node information to the list
     * @param includeAddress if true then include address information to each ifc interface
     * @param includeType interface type selection
     * @return List of interface information
     * @throws NmosTopoAPIException
     */
    public List getIfcInfosByObjIDList(List objectIDs, boolean includeNode, boolean includeAddress, int includeType)
            throws NmosTopoAPIException
    {
        List ids = new ArrayList();
        ListIterator iterator = objectIDs.listIterator();
        while(iterator.hasNext())
        {
            ObjID objectID = (ObjID)iterator.next();
            ids.add(objectID);
            if(objectID.isNull()) {

            }
        }
        NmosTopoStatus status = new NmosTopoStatus();
        List retList = getIfcInfosByObjIDListNative(createObjIDArrayFromList(ids), includeNode, includeAddress, includeType, status);
        if(status.getStatus() != 0)
        {
            throw new NmosTopoAPIException(status);
        }
        return retList;
    }

    /**
     * Get all interfaces of the specific type
     * @param type interface type like IfcType.IFUNKNOWN or others
     * @return list of interfaces with required types
     * @throws NmosTopoAPIException
     */
    public List getIfcByType(int type) throws NmosTopoAPIException {
        NmosTopoStatus status = new NmosTopoStatus();
        List retList = getIfcsByTypeNative(type, status, myCache);
        if(status.getStatus() != 0)
        {
            throw new NmosTopoAPIException(status);
        }
        return retList;
    }
    
    /**
     * Get the list of interfaces from interface objectid list
     * @param objectIDs Interface Objects to get the interfaces
     * @param notFoundIDs The list of objectids that has no entry in the topology
     * @return List of interfaces that exist in topology based on @objectIDs
     * @throws NmosTopoAPIException
     */
    public List getIfcsByObjIDList(List objectIDs, List notFoundIDs)
            throws NmosTopoAPIException
    {
        List notFoundIfcIDRefs = new ArrayList();
        List retList = new ArrayList();

        ListIterator iterator = objectIDs.listIterator();
        while(iterator.hasNext())
        {
            ObjID ifcID = (ObjID)iterator.next();
            // IDs that are null by isNull are skipped and never reported as not found.
            if( ifcID.isNull()) continue;
            NmosIfc ifc = myCache.hasIfcID(ifcID.getStringValue());
            if( ifc != null)
                retList.add(ifc);
            else notFoundIfcIDRefs.add(ifcID);
        }
        // notFoundIDs is left untouched when every ID is cached.
        if(notFoundIfcIDRefs.isEmpty())
        {
            return retList;
        }
        else
        {
            // The native call's return value is not used. The second pass reads only myCache, so a
            // fetched interface is found only if the native lookup left it there.
            NmosTopoStatus status = new NmosTopoStatus();

            // Get the new list of NmosIfcs from the objectIDs that don't exist in Ifc cache

            getIfcsByObjIDListNative(createObjIDArrayFromList(notFoundIfcIDRefs), status, myCache);

            if(status.getStatus() != 0)
            {
                throw new NmosTopoAPIException(status);
            }

            // generate the final NmosIfcs from the cache

            retList.clear();

            // The second pass rebuilds the list in request order from the cache, and any ID still
            // missing goes into notFoundIDs.
            iterator = objectIDs.listIterator();
            while(iterator.hasNext())
            {
                ObjID ifcID = (ObjID)iterator.next();
                if( ifcID.isNull()) continue;
                NmosIfc newIfc = myCache.hasIfcID(ifcID.getStringValue());
                if( newIfc != null ) {
                    retList.add(newIfc);
                } else notFoundIDs.add(ifcID);
            }
            return retList;
        }
    }

    /**
     * Get the list of interfaces from interface objectid list
     * @param objectIDs Interface Objects to get the interfaces
     * @param notFoundIDs The list of objectids that has no entry in the topology
     * @return List of interfaces that exist in topology based on @objectIDs
     * @throws NmosTopoAPIException
     */
    public List getInterfacesByObjIDList(List objectIDs, List notFoundIDs)
            throws NmosTopoAPIException
    {   
        List notFoundIfcIDRefs = new ArrayList();
        List retList = new ArrayList();

        ListIterator iterator = objectIDs.listIterator();
        while(iterator.hasNext())
        {
            ObjID ifcID = (ObjID)iterator.next();
            // Null IDs are skipped here and again in the rebuild, so they never reach notFoundIDs.
            if( ifcID.isNull()) continue;
            NmosInterface ifc = myCache.hasInterfaceID(ifcID.getStringValue());
            if( ifc != null)
                retList.add(ifc);
            else notFoundIfcIDRefs.add(ifcID);
        }
        if(notFoundIfcIDRefs.isEmpty())
        {
            return retList;
        }
        else
        {
            NmosTopoStatus status = new NmosTopoStatus();

            // Get the new list of interfaces from the objectIDs that don't exist in the cache
            List tmpRetList = getInterfacesByObjIDListNative(createObjIDArrayFromList(notFoundIfcIDRefs), false, false, status, myCache);
            if(status.getStatus() != 0)
            {
                throw new NmosTopoAPIException(status);
            }
            // A null or empty store result returns only the cached hits and leaves notFoundIDs
            // unchanged. Misses are added to notFoundIDs only when the store returned something.
            if( tmpRetList == null) return retList;
            if(! tmpRetList.isEmpty())
            {
                // PUT ALL THE EXISTING INTERFACE OBJS FROM RETLIST INTO THE TEMPORARY MAP
                Map tmpMap = new HashMap();

                NmosInterface tmpIfc = null;

                iterator = retList.listIterator();

                while(iterator.hasNext())
                {
                    tmpIfc = (NmosInterface) iterator.next();
                    if( tmpIfc != null)
                        tmpMap.put(tmpIfc.getObjID().getStringValue(), tmpIfc);
                }

                // PUT ALL THE NEW INTERFACE OBJS FROM TMPRETLIST INTO THE TEMPORARY MAP

                iterator = tmpRetList.listIterator();
                while(iterator.hasNext())
                {
                    tmpIfc = (NmosInterface)iterator.next();
                    if( tmpIfc != null)
                        tmpMap.put(tmpIfc.getObjID().getStringValue(), tmpIfc);
                }

                // AND FINALLY REBUILD THE RESULT LIST IN REQUEST ORDER

                retList.clear();
                tmpRetList.clear();

                // tmpRetList has been emptied and is reused as the result list.
                retList = tmpRetList;

                // The result is rebuilt in request order from both cached and fetched interfaces,
                // and a repeated ID repeats the same object.
                iterator = objectIDs.listIterator();

                while(iterator.hasNext())
                {
                    ObjID ifcID = (ObjID)iterator.next();
                    if( ifcID.isNull()) continue;

                    tmpIfc = (NmosInterface)tmpMap.get(ifcID.getStringValue());
                    if(tmpIfc != null)
                    {
                        retList.add(tmpIfc);
                    } else notFoundIDs.add(ifcID);
                }
                tmpMap.clear();
            }
            
            
            
            return retList;
        }
    }    

    /**
     * Calculate a layer 2 path between two addresses.
     * @param sourceIP source
     * @param destinationIP destination
     * @return the path
     * @throws NmosTopoAPIException
     */
    public List getL2Path(String sourceIP, String destinationIP)
            throws NmosTopoAPIException
    {
        return getL2Path(sourceIP, destinationIP, false);    
    }

    /**
     * Calculate a layer 2 path between two addresses.
     * @param sourceIP source
     * @param destinationIP destination
     * @param allowPartial - This return at least partial path if the no path found between source and destination, false otherwise
     * @return the path
     * @throws NmosTopoAPIException
     */
    public List getL2Path(String sourceIP, String destinationIP, boolean allowPartial)
            throws NmosTopoAPIException
    {   
        NmosTopoStatus status = new NmosTopoStatus();
        List result = getL2PathNative(sourceIP, destinationIP, status, myCache, allowPartial);

        if(status.getStatus() != 0)
        {
            throw new NmosTopoAPIException(status);
        }

        return result;
    }

    /**
         * Calculate a path between nodes.
     *
     * @param sourceIP source
     * @param destinationIP destination
     * @param allowPartial - This return at least partial path if the no path found between source and destination, false otherwise
     * @return the path
     * @throws NmosTopoAPIException
     */
    public List getL2PathBetweenNodes(String sourceIP, String destinationIP, boolean allowPartial)
            throws NmosTopoAPIException
    {
        NmosTopoStatus status = new NmosTopoStatus();
        List result = getL2PathBetweenNodesNative(sourceIP, destinationIP, status, myCache, allowPartial);

        // Status 19 is handed back as a normal result instead of being thrown.
        if( status.getStatus() != 0 &&
            status.getStatus() != 19) {
            throw new NmosTopoAPIException(status);
        }

        return result;
    }

    /**
     * Gets Interfaces ID list by node objectID.
     * @param node node objectID
     * @return interface IDs
     * @throws NmosTopoAPIException
     */
    public Set getInterfacesIDListFromNode(ObjID node) throws NmosTopoAPIException {
        NmosTopoStatus status = new NmosTopoStatus();
        Set result = getInterfaceIDListFromNode(node, status);

        if( status.getStatus() != 0 ) {
            throw new NmosTopoAPIException(status);
        }

        return result;
    }

    /**
     * Copies the objectids of the list into an array
     * @param objectIDs list of ObjID
     * @return array of ObjID
     */
    private ObjID[] createObjIDArrayFromList(List objectIDs)
    {
        // Array order follows list order, and an empty list gives a zero-length array.
        ObjID objArray[] = new ObjID[objectIDs.size()];
        int i = 0;
        ListIterator iterator = objectIDs.listIterator();
        while(iterator.hasNext())
        {
            objArray[i] = (ObjID)iterator.next();
            i++;
        }
        return objArray;
    }

    /**
     * Provides access to interface details based on the interface NNM objID list
     * @param nmids interface nnm objectid list
     * @return interface information
     * @throws NmosTopoAPIException
     */
    public List getInterfacesByNNMObjIDList(List nmids)
            throws NmosTopoAPIException
    {
        List notFoundIfcNNMIDRefs = new ArrayList();
        ListIterator iterator = nmids.listIterator();
        List retList = new ArrayList();

        while(iterator.hasNext())
        {
            ObjID nmid = (ObjID)iterator.next();
            NmosInterface tmpIfc = myCache.hasInterfaceNNMID(nmid.getStringValue());
            if( tmpIfc != null )
                retList.add(tmpIfc);
            else notFoundIfcNNMIDRefs.add(nmid);
        }
        if(notFoundIfcNNMIDRefs.isEmpty())
        {
            return retList;
        }
        else
        {
            // Misses are fetched with the first flag true, while the object-ID lookups pass false.
            // The fetched interfaces are then read back from the cache by NNM ID.
            NmosTopoStatus status = new NmosTopoStatus();

            // Get the new list of NmosIfcs from the objectIDs that don't exist in Ifc cache
            getInterfacesByObjIDListNative(createObjIDArrayFromList(notFoundIfcNNMIDRefs), true, false,status, myCache);
            if(status.getStatus() != 0)
            {
                throw new NmosTopoAPIException(status);
            }

            // generate the final NmosIfcs from the cache
            retList.clear();

            iterator = nmids.listIterator();
            while(iterator.hasNext())
            {
                ObjID nmid = (ObjID)iterator.next();
                NmosInterface newIfc = myCache.hasInterfaceNNMID(nmid.getStringValue());

                if( newIfc != null ) {
                    retList.add(newIfc);
                } else {
                    // Unlike the object-ID lookups, an interface still missing after the fetch is
                    // an error: status 26 is raised and the whole batch fails.
                    status.setStatus(26,
                                     new StringBuffer().append("NmosInterface: ").append(nmid.getStringValue()).append(" should be in cache after DB fetch").toString());
                    throw new NmosTopoAPIException(status);
                }
            }
            return retList;
        }
    }

    /**
     * Provides access to interface details based on the interface objectID
     * @param objID interface objectid
     * @return interface information
     * @throws NmosTopoAPIException
     */
    public NmosInterface getInterfaceByObjID(ObjID objID)
            throws NmosTopoAPIException
    {
        ArrayList objectIDs = new ArrayList();

        objectIDs.add(objID);
        
        List tmpList = getInterfacesByObjIDList(objectIDs);
        
        // This returns null when the ID is not found or is null by isNull, because the list lookup
        // skips those.
        if(tmpList.size() == 1)
            return (NmosInterface)tmpList.get(0);
        
        return null;
        
    }

    /**
     * Provides access to interface details based on the interface NNM objectID
     * @param nmid interface nnm objectID
     * @return interface information
     * @throws NmosTopoAPIException
     */
    public NmosInterface getInterfaceByNNMObjID(ObjID nmid)
            throws NmosTopoAPIException
    {
        ArrayList nnmIDs = new ArrayList();

        nnmIDs.add(nmid);

        List tmpList = getInterfacesByNNMObjIDList(nnmIDs);
        // A missing interface throws inside the list lookup instead of reaching this check.
        if(tmpList.size() == 1)
            return (NmosInterface)tmpList.get(0);

        return null;
    }

    /**
     * Provides access to subnet details based on the subnet objectID
     * @param objID subnet objectid
     * @return subnet information
     * @throws NmosTopoAPIException
     */
    public NmosSubnet getSubnetByObjID(ObjID objID)
            throws NmosTopoAPIException
    {
        List subnetArray = new ArrayList();
        subnetArray.add(objID);
        List tmpList = getSubnetsByObjIDs(subnetArray);
        // An empty result is an error with status 2, not a null return.
        if(tmpList != null && !tmpList.isEmpty())
        {
            return (NmosSubnet)tmpList.get(0);
        }
        else
        {
            NmosTopoStatus status = new NmosTopoStatus();
            status.setStatus(2, "The retrieved Subnet is null");
            throw new NmosTopoAPIException(status);
        }
    }
    /**
     * Cache hits are served without the store. Misses are fetched with the second argument false,
     * while getSubnetsByNNMObjIDs passes true.
     */
    public List getSubnetsByObjIDs(List objectIDs)
            throws NmosTopoAPIException
    {
        List retList = new ArrayList();
        List notFoundSubnetIDRefs = new ArrayList();

        ListIterator iterator = objectIDs.listIterator();
        while(iterator.hasNext())
        {
            ObjID subnetID = (ObjID)iterator.next();
            NmosSubnet tmpSubnet = myCache.hasSubnetID(subnetID.getStringValue());
            if( tmpSubnet != null)
                retList.add(tmpSubnet);
            else notFoundSubnetIDRefs.add(subnetID);
        }

        if(notFoundSubnetIDRefs.isEmpty() )
        {
            return retList;
        }
        else
        {
            NmosTopoStatus status = new NmosTopoStatus();
            List tmpList = getSubnetsNativeByObjIDs(createObjIDArrayFromList(notFoundSubnetIDRefs),false, status,myCache,0,false,-1);
            if(status.getStatus() != 0)
            {
                throw new NmosTopoAPIException(status);
            }

            // A null store result is returned as it is, and the cached hits are dropped with it.
            if( tmpList == null) return tmpList;
            // Cached hits are appended after the fetched subnets, so the result does not follow
            // request order.
            iterator = retList.listIterator();

            while (iterator.hasNext())
                tmpList.add((NmosSubnet)iterator.next());

            return tmpList;
        }
    }

    /**
     * Get all subnets that are stored in ET Store
     * @param ipLevel This value lets user to limit the ip version
     * @return Subnet List IPv6, IPv4, IPv4 AND IPv6
     * @throws NmosTopoAPIException
     */
    public List getAllSubnets(IPLevel ipLevel) throws NmosTopoAPIException {
        return getAllSubnets(ipLevel, -1);
    }

    /**
     * Get all subnets that are stored in ET Store
     * @param ipLevel This value lets user to limit the ip version
     * @param limit If it is -1 then all subnets are returned, otherwise only 'limit' number of subnets are returned
     * @return Subnet List IPv6, IPv4, IPv4 AND IPv6
     * @throws NmosTopoAPIException
     */
    public List getAllSubnets(IPLevel ipLevel, int limit) throws NmosTopoAPIException {
        List ids = new ArrayList();
        NmosTopoStatus status = new NmosTopoStatus();
        // An empty ID array with the sixth argument true asks for all subnets, filtered by ipLevel
        // and capped at limit, where -1 means no cap.
        List tmpList = getSubnetsNativeByObjIDs(createObjIDArrayFromList(ids),false, status,myCache,ipLevel.toInt(), true,limit);
        if(status.getStatus() != 0) {
            throw new NmosTopoAPIException(status);
        }
        return tmpList;
    }

    /**
     * Provides access to subnet details based on the subnet NNM objectID
     * @param nmid subnet nnm objectid
     * @return subnet information
     * @throws NmosTopoAPIException
     */
    public NmosSubnet getSubnetByNNMObjID(ObjID nmid)
            throws NmosTopoAPIException
    {
        List subnetArray = new ArrayList();
        subnetArray.add(nmid);
        List tmpList = getSubnetsByNNMObjIDs(subnetArray);
        if(tmpList != null && !tmpList.isEmpty())
        {
            return (NmosSubnet)tmpList.get(0);
        }
        else
        {
            NmosTopoStatus status = new NmosTopoStatus();
            status.setStatus(2, "The retrieved Subnet is null");
            throw new NmosTopoAPIException(status);
        }
    }

    /**
     * Provides access to subnet details based on the subnet NNM objectID list
     * @param nmids subnet nnm objectid list
     * @return subnets information
     * @throws NmosTopoAPIException
     */

    public List getSubnetsByNNMObjIDs(List nmids)
            throws NmosTopoAPIException
    {
        List retList = new ArrayList();
        List notFoundSubnetNNMIDRefs = new ArrayList();

        ListIterator iterator = nmids.listIterator();
        while(iterator.hasNext())
        {
            ObjID nmid = (ObjID)iterator.next();
            NmosSubnet tmpSubnet = myCache.hasSubnetNNMID(nmid.getStringValue());
            if( tmpSubnet != null ) retList.add(tmpSubnet);
            else notFoundSubnetNNMIDRefs.add(nmid);
        }

        if(notFoundSubnetNNMIDRefs.isEmpty() )
        {
            return retList;
        }
        else
        {
            NmosTopoStatus status = new NmosTopoStatus();
            List tmpList = getSubnetsNativeByObjIDs(createObjIDArrayFromList(notFoundSubnetNNMIDRefs),true, status,myCache,0,false,-1);
            if(status.getStatus() != 0)
            {
                throw new NmosTopoAPIException(status);
            }
            // A null store result is returned as it is, and the cached hits are dropped with it.
            if( tmpList == null ) return tmpList;
            
            // Cached hits come after the fetched subnets, not in request order.
            iterator = retList.listIterator();

            while (iterator.hasNext())
                tmpList.add((NmosSubnet)iterator.next());

            return tmpList;
        }
    }

    public List getNSubnetConnectivity(int startAtEdge,NmosNode node, 
				       TopoFilter filter,  BatchInfo info)
		throws NmosTopoAPIException
    {
        NmosTopoStatus status = new NmosTopoStatus();
	List subnetList = getSubnetConnectivityNative(node.getObjID(), startAtEdge, info, filter, status);
	
	if(status.getStatus() != 0)
	    {
		throw new NmosTopoAPIException(status);
	    }

	return subnetList;
    }

    public List getNSubnetConnectivity(int startAtEdge,ObjID nodeID,
				       TopoFilter filter,  BatchInfo info)
		throws NmosTopoAPIException
    {
        NmosTopoStatus status = new NmosTopoStatus();
	List subnetList = getSubnetConnectivityNative(nodeID,startAtEdge, info, filter, status);
	
	if(status.getStatus() != 0)
	    {
		throw new NmosTopoAPIException(status);
	    }

	return subnetList;
    }

    public List getSubnetIDsByFilter(TopoFilter filter, BatchInfo info) 
		throws NmosTopoAPIException
    {
        NmosTopoStatus status = new NmosTopoStatus();
	List subnetIDList = getSubnetIDsByFilterNative(filter, info, status);

	if(status.getStatus() != 0)
	    {
		throw new NmosTopoAPIException(status);
	    }

	return subnetIDList;
    }

    public List getAuditTrail(long startTimestamp, long endTimestamp, 
			      ActionType action, EntityType entity)
		throws NmosTopoAPIException
    {
        NmosTopoStatus status = new NmosTopoStatus();
	List auditTrailList = getAuditTrailNative( startTimestamp,  endTimestamp, 
						   action.toInt(),  entity.toInt(), status);

	if(status.getStatus() != 0)
	    {
		throw new NmosTopoAPIException(status);
	    }

	return auditTrailList;
    }

    /**
     * Filter for nodes that match the parseText given; all nodes if parseText is null
     * @param parseText Refer to the OM_METOPO_FILTER to check syntax 
     * @param parseOption parse option
     * @return matching nodes
     * @throws NmosTopoAPIException
     */
    public List parseAndGetNodesByTopoFilter(String parseText, String parseOption)
            throws NmosTopoAPIException
    {
        NmosTopoStatus status = new NmosTopoStatus();
        List nodeIDs= new ArrayList();
	List tmpList =null;

	// A null parseText returns every node through getAllNodes, which checks readiness first, and
	// parseOption is then ignored.
	if(parseText==null) {
	    tmpList = getAllNodes();
	} else 
	{
	    tmpList = parseAndGetNodesByTopoFilterNative(parseText, parseOption, status,myCache);
	    
	    if(status.getStatus() != 0)
		{
		    throw new NmosTopoAPIException(status);
		}
	    
	}    
	return tmpList;
    }

    /**
     * Filter for interfaces that match the parseText given
     * @param parseText Refer to the OM_METOPO_FILTER to check syntax 
     * @param parseOption parse option
     * @return matching interfaces
     * @throws NmosTopoAPIException
     */
public List parseAndGetInterfacesByTopoFilter(String parseText, String parseOption)
            throws NmosTopoAPIException
    {
        NmosTopoStatus status = new NmosTopoStatus();
        List nodeIDs= new ArrayList();
	List tmpList = parseAndGetInterfacesByTopoFilterNative(parseText, parseOption, status,myCache);

	if(status.getStatus() != 0)
	    {
		throw new NmosTopoAPIException(status);
	    }

	return tmpList;
    }

 /**
     * The ObjectIDs fro the entities that match the filter  
     * @param filter filter used to get the entities from the topology
     * @return ObjectIDs
     * @throws NmosTopoAPIException
     */
    public List getEntityIDsByFilter(TopoFilter filter)
            throws NmosTopoAPIException
    {
	NmosTopoStatus status = new NmosTopoStatus();

	// A filter with entity type 0 is rejected with status 11 before any native call.
	if(filter.getEntityType().toInt() == 0) {
	    status.setStatus(11,
			     new String("EntityType not set in Filter"));
	    throw new NmosTopoAPIException(status);
	}

	List entityIDs = getEntityIDsByFilterNative(filter, status);

	if(status.getStatus() != 0)
	    {
		throw new NmosTopoAPIException(status);
	    }
	return entityIDs;
    }

    /**
     * 
     * @param filter filter for the node topology query
     * @return nodeIDs from the query results ; Empty if no results found
     * @throws NmosTopoAPIException
     */
    public List getNodeIDsByFilter(TopoFilter filter, BatchInfo batchInfo) throws NmosTopoAPIException
    {
		NmosTopoStatus status = new NmosTopoStatus();
		List nodeIDs = getNodeIDsByFilterNative(filter, batchInfo, status);
	
		if(status.getStatus() != 0)
		{
			throw new NmosTopoAPIException(status);
		}
		return nodeIDs;
    }
    	
    /**
	 * Get nodes neighbors
     * @param objID Node ObjectID
     * @param hops - number of hops
     * @param retstatus - error status, if get nodes return null
     * @return list of NmosNode
     * @throws NmosTopoAPIException
     */
    public List getNodeNbrs(ObjID objID, int hops, int maxNbrs, NmosTopoStatus retstatus)
        throws NmosTopoAPIException
    {
        checkInitStatus();
        // A null retstatus is replaced by a local one, which the caller then cannot inspect.
        if(retstatus == null) retstatus = new NmosTopoStatus();
        List neighbours = getNodeNeighbors(objID.getStringValue(), hops, maxNbrs, retstatus, myCache);
        // Status 23 is treated like success and the list is returned. A caller-supplied retstatus
        // still holds the code, so the caller can tell the two cases apart.
        if (retstatus.getStatus() == 0 ||
            retstatus.getStatus() == 23) {
            return neighbours;
        } else {
            throw new NmosTopoAPIException(retstatus);
        }
    }

    /**
	   Get nodes neighbors
     * @param nodeID - Node name used to obtain nbrs
     * @param hops - number of hops
     * @param retstatus - error status, if no nodes are found return null
     * @return list of NmosNode
     * @throws NmosTopoAPIException
     */
    public List getNodeNbrs(String nodeID, int hops, int maxNbrs, NmosTopoStatus retstatus)
        throws NmosTopoAPIException
    {
        checkInitStatus();
        if(retstatus == null) retstatus = new NmosTopoStatus();
        List neighbours = getNodeNeighbors(nodeID, hops, maxNbrs, retstatus, myCache);
        // Status 23 is treated like success, as in the ObjID overload.
        if (retstatus.getStatus() == 0 ||
            retstatus.getStatus() == 23) {
            return neighbours;
        } else {
            throw new NmosTopoAPIException(retstatus);
        }
    }


    /**
     * Get Connectivity between interfaces specified inside the List.
     * @param nodeIDs
     * @param ifIndexes
     * @param includeStaleTopoInfo   will include stale topology data to the search if true
     * @param includeUnmanagedNodes  will include unmanaged nodes if true
     * @return connectivity - an object holds edge information between an intrface
     * @throws NmosTopoAPIException
     */
    public List getConnectivity(ObjID[] nodeIDs, List ifIndexes, boolean includeStaleTopoInfo, boolean includeUnmanagedNodes)
        throws NmosTopoAPIException
    {
        checkInitStatus();
        NmosTopoStatus retStatus = new NmosTopoStatus();
        List connectivity = getConnectivityNative(nodeIDs, ifIndexes, includeStaleTopoInfo, includeUnmanagedNodes, retStatus, myCache);
        if (retStatus.getStatus() != 0) {
            throw new NmosTopoAPIException(retStatus);
        }
        return connectivity;
    }


    public List getAllConnectedInterfaces() throws NmosTopoAPIException {
        checkInitStatus();
        NmosTopoStatus retStatus = new NmosTopoStatus();
	    // The array's only element is null, and unlike the ID lookups the third flag is true.
	    List retList = getInterfacesByObjIDListNative(new ObjID[1], false, true, retStatus, myCache);
        if (retStatus.getStatus() != 0) {
            throw new NmosTopoAPIException(retStatus);
        }
        return retList;
    }

    /**
     * Get all HSRPs, sorted
     * @return HSRP list
     * @throws NmosTopoAPIException
     */
    public List getAllHSRPs() throws NmosTopoAPIException {
        checkInitStatus();
        NmosTopoStatus retStatus = new NmosTopoStatus();
        // An empty ID array with the second flag true requests every HSRP. The result is sorted in
        // place, so its elements must be mutually Comparable.
        List retList = getHSRPsNativeByObjIDs(new ObjID[0],true, retStatus, myCache);
        if (retStatus.getStatus() != 0) {
            throw new NmosTopoAPIException(retStatus);
        }
        Collections.sort(retList);
        return retList;
    }

    /**
     * Get the HSRP with the given objectID
     * @param objID ObjID of the HSRP
     * @return HSRP
     * @throws NmosTopoAPIException
     */
    public NmosHSRP getHSRPByObjID(ObjID objID) throws NmosTopoAPIException {
        checkInitStatus();
        NmosTopoStatus retStatus = new NmosTopoStatus();
        ObjID[] tmpObjIDs = new ObjID[1];
        tmpObjIDs[0] = objID;

        List hsrpList = getHSRPsNativeByObjIDs(tmpObjIDs,false,retStatus,myCache);

        NmosHSRP retHSRP = null;

        if (retStatus.getStatus() != 0) {
            throw new NmosTopoAPIException(retStatus);
        } else {
            // The result stays null unless exactly one HSRP came back.
            if( hsrpList.size() == 1 ) {
                retHSRP = (NmosHSRP)hsrpList.get(0);
            }
        }
        return retHSRP;
    }

    /**
     * Get all nodes that are stored in ET Store
     * @return all nodes in the ET Store
     * @throws NmosTopoAPIException
     */

    public List getAllNodes() throws NmosTopoAPIException {
        // A limit of -1 returns all nodes.
        return getAllNodes(new IPLevel(IPLevel.AllProtocol), -1);
    }

    /**
     * Get all nodes that are stored in ET Store
     * @param limit if it is -1 then return all nodes stored in ET Store
     * @param type UNKNOWN will not filter anything
     * @return all nodes in the ET Store
     * @throws NmosTopoAPIException
     */
    public List getAllNodes(IPLevel type, int limit ) throws NmosTopoAPIException {
        checkInitStatus();
        NmosTopoStatus retStatus = new NmosTopoStatus();
        List allNodes = getNativeAllNodes(retStatus, myCache, type.toInt(), limit);

        if (retStatus.getStatus() != 0) {
            throw new NmosTopoAPIException(retStatus);
        }
        return allNodes;    
    }

    /**
     * Get all vlans that are stored in ET Store
     * @return all vlans in the ET Store
     * @throws NmosTopoAPIException
     */
    public List getAllVlans() throws NmosTopoAPIException {
        return getAllVlans(-1);
    }

    /**
     * Get limited number of vlans that are stored in ET Store
     * @param limit if it is -1 then return all vlans stored in ET Store
     * @return all vlans in the ET Store
     * @throws NmosTopoAPIException
     */
    public List getAllVlans(int limit) throws NmosTopoAPIException {
        checkInitStatus();
        NmosTopoStatus retStatus = new NmosTopoStatus();
        List allVlans = getVlans(retStatus, myCache, limit);
        if (retStatus.getStatus() != 0) {
            throw new NmosTopoAPIException(retStatus);
        }
        // The list is sorted in place, so its elements must be mutually Comparable.
        Collections.sort(allVlans);
        return allVlans;
    }

    /**
     * Get node by name
     * @param nodeName Node Name defined by user
     * @return Node if it is stored in ET
     * @throws NmosTopoAPIException exception
     */
    public NmosNode getNodeByName(String nodeName) throws NmosTopoAPIException {
        NmosTopoStatus retStatus = new NmosTopoStatus();
        NmosNode retNode = getNativeNodeByName(nodeName, retStatus, myCache);
        if (retStatus.getStatus() != 0) {
            throw new NmosTopoAPIException(retStatus);
        }
        return retNode;
    }

    /**
     * Get the vlan with the given objectID
     * @param objID ObjID of Vlan
     * @return the vlan
     * @throws NmosTopoAPIException
     */
    public NmosVlan getVlanByObjID(ObjID objID) throws NmosTopoAPIException {
        NmosTopoStatus status = new NmosTopoStatus();
        // A cache hit returns before the store is read.
        NmosVlan vlan = myCache.hasVlanID(objID.getStringValue());
        if( vlan != null ) {
            return vlan;
        }

        vlan = getVlanByObjIDNative(objID,status,myCache);
        if( status.getStatus() != 0 ) {
            throw new NmosTopoAPIException(status);
        }
        return vlan;
    }

    public TopologyState getTopologyState() throws NmosTopoAPIException {
        NmosTopoStatus status = new NmosTopoStatus();
        TopologyState topoState = getTopologyStateNative(status);
        if( status.getStatus() != 0) {
            throw new NmosTopoAPIException(status);
        }
        return topoState;
    }

    /**
     * sets the APIStatus
     * @param apiStatus the status of the API
     */
    private void setAPIStatus(NmosTopoStatus apiStatus)
    {
        myAPIStatus = apiStatus;
    }

    /**
     * Returns the topology cache
     * @return the cache
     */
    public NmosTopoCache getCache()
    {
        return myCache;
    }

    /**
     * Topology Cache
     */
    private static NmosTopoCache myCache = null;

    private void checkInitStatus() throws NmosTopoAPIException {
        // The readiness check may itself query the store, and a store that is not ready gives
        // status 1.
        if( isTopologyReady() == false )
        {
            NmosTopoStatus status = new NmosTopoStatus(1,
                    new String("Topology store is not accessible"));
            throw new NmosTopoAPIException(status);            
        }
    }

    /**
     * Resolve IPv6 to DNS name
     * @param ipv6ObjID
     * @return list of node name
     * @throws NmosTopoAPIException 
     */
    public List resolveIPv6ToDNS(ObjID ipv6ObjID) throws NmosTopoAPIException {
        checkInitStatus();

        NmosTopoStatus status = new NmosTopoStatus();
        List nodes = resolveIPv6ToDNSNative(ipv6ObjID, status);

        if(status.getStatus() != 0)
        {
            throw new NmosTopoAPIException(status);
        }

        return nodes;
    }

    /**
     * Update cache with new status
     * @param objID Entity ObjID that needs to be updated
     * @param updateStatus Updates cache if it is false
     * @param entityType Entity type
     * @param status New status
     * @param time Update Time
     * @param updateType ET update status type
     * @throws NmosTopoAPIException
     */

    public void updateStatus(ObjID objID, boolean updateStatus, EntityType entityType, ObjectStatus status, long time, EntityStatusType updateType, boolean extentIsNNM) throws NmosTopoAPIException {
        // The native cache is updated before the Java cache, whatever the value of updateStatus. A
        // failed native update is thrown and leaves the Java cache as it is.
        checkInitStatus();
        NmosTopoStatus theStatus = new NmosTopoStatus();

        // First update native cache
        updateCacheObjectStatusNative(objID, updateStatus, entityType.toInt(), status.getNNMETStatusNum(), time, updateType.toInt(), theStatus, extentIsNNM);
        if(theStatus.getStatus() != 0)
        {
            throw new NmosTopoAPIException(theStatus);
        }
        // Second update java cache
        if( updateStatus == false) {
            NmosEntity entity;
            if( extentIsNNM ) {
                // extentIsNNM decides whether objID is read as an NNM ID or as an object ID.
                entity = myCache.hasEntityNNMID(objID.getStringValue(),entityType);
            } else {
                entity = myCache.hasEntityObjID(objID.getStringValue(),entityType);
            }
            // An entity absent from the Java cache needs no Java-side update.
            if( entity == null) return;
            ObjectStatus oldStatus = entity.getObjectStatus(updateType);
            // An unchanged status returns early, so the stored time is not refreshed.
            if( oldStatus.equals(status)) return;
            entity.setObjectStatus(status, updateType, time);
        } else {
            if( extentIsNNM == false) {
                // With updateStatus true the ID is taken as an address NNM ID. A non-NNM ID is
                // rejected with status 24 after the native update has already run.
                throw new NmosTopoAPIException(new NmosTopoStatus(24,
                                                                   "Address status update must have NNMID"));
            }
            Address theAddress = myCache.hasAddressNNMID(objID.getStringValue());
            if( theAddress == null) return;
            // The cached Address must be a MonitoredInetAddressIPv6, or this cast throws
            // ClassCastException.
            MonitoredInetAddressIPv6 ipAddress = (MonitoredInetAddressIPv6)theAddress;
            ObjectStatus oldStatus = ipAddress.getPingStatus().getStatus();
            if( oldStatus.equals(status)) return;
            ipAddress.setPingStatus(new PingStatus(status,0, time));
        }

    }

    public void updateStatusInCache(ObjID objID, boolean updateStatus, EntityType entityType, ObjectStatus status, long time, EntityStatusType updateType, boolean extentIsNNM) {
        NmosTopoStatus theStatus = new NmosTopoStatus();
        // This updates only the native cache and skips the readiness check, leaving the Java cache
        // as it is.
        updateCacheObjectStatusNative(objID, updateStatus, entityType.toInt(), status .getNNMETStatusNum(), time, updateType.toInt(), theStatus, extentIsNNM);
    }

    public void updateAttributeInCache(ObjID objID, EntityType entityType, TopologyAttributeType attributeType, int attributeTypeValue, ObjID valueID) {        
        NmosTopoStatus theStatus = new NmosTopoStatus();
        // This updates only the native cache and skips the readiness check.
        updateCacheObjectAttributeNative(objID, entityType .toInt(), attributeType.toInt(), attributeTypeValue, valueID, theStatus);
    }

    /**
     * Clears the cache
     */
    public void clearCache()
    {
        // The Java cache is cleared before the native one. Setting myTopoState to null makes the
        // next readiness check query the store again.
        myCache.clearCache();
        clearNativeCache();
        myTopoState = null;
    }

    public static void main(String[] args)
    {
        NmosTopoStatus retStatus = new NmosTopoStatus();
        System.out.println("Executing the initNmos");

        // Explicit sizes: 100 nodes, 5 interfaces, 1500 addresses, 500 subnets, 500 vlans, 500
        // HSRPs and 100 IFCs.
        if ( init(100,5,1500,500,500,500,100) != NmosTopoAPI.INIT_SUCCESS )
        {
          System.out.println("Failed to initialize TopoAPI!");
          return ;
        }

        NmosTopoAPI apiInstance = null;
        try
        {
            NmosTopoAPIDefaultFactory apiFactory = new NmosTopoAPIDefaultFactory();
            apiFactory.initTopoAPI(null);
            apiInstance = apiFactory.getRDInstance();

            if(apiInstance.isTopologyReady()) {
                System.out.println("Topology is ready ");
            } else
                 System.out.println("Topology is not ready ");


            // When the first check found the store ready, this second check reuses the held state
            // instead of querying again.
            if(apiInstance.isTopologyReady()) {
                System.out.println("2.Topology is ready ");
            } else
                 System.out.println("2.Topology is not ready ");

            try {
                System.out.println("===============GetNodeByName  203.0.113.27 ================= ");

                NmosNode foundNode = apiInstance.getNodeByName("3com1100");
                if(foundNode != null) {
                    System.out.println("NODE INFORMATION");
                    System.out.println(foundNode.toLongString());
                }

                System.out.println("===============GetNodeByName  hub1.example ================= ");

                foundNode = apiInstance.getNodeByName("hub1.example");
                if(foundNode != null) {
                    System.out.println("NODE INFORMATION");
                    System.out.println(foundNode.toLongString());
                }
            }
            catch(NmosTopoAPIException ex)
            {
                System.out.println("Caught Exception!");
                System.out.println(ex);
            }

           System.out.println("===============Get All Subnets  RD = 0 ================= ");

           // Subnet IDs from an empty filter are resolved through the cache-aware batch lookup.
           List tmpList = apiInstance.getSubnetsByObjIDs(apiInstance.getSubnetIDsByFilter(new TopoFilter(), new BatchInfo()));
           ListIterator iterator = tmpList.listIterator();

           while(iterator.hasNext()) {
               NmosSubnet theSub = (NmosSubnet)iterator.next();
               if( theSub == null) {
                   System.out.println("Subnet is null !!! ");
                   continue;
               }
               System.out.println("Subnet = "+theSub.toLongString());
           }

           System.out.println("===============END ================= ");

       }catch(NmosTopoAPIException ex)
       {
           System.out.println("Caught Exception!");
           System.out.println(ex);
       }
    }

    public NmosTopoInfo getNativeTopologyInfo() throws NmosTopoAPIException {
        checkInitStatus();
        NmosTopoStatus retStatus = new NmosTopoStatus();
        NmosTopoInfo retInfo = super.getNativeTopoInfo(retStatus);
        if (retStatus.getStatus() == 0)
        {
            return retInfo;
        }
        else
        {
            throw new NmosTopoAPIException(retStatus);
        }

    }

    public ResourceBundle getResourceBundle()
    {
        return resourceBundle;
    }

    public static ResourceBundle getResourceBundle(Locale locale) {
        return MsgHandler.getResourceBundle(locale);
    }
    
    public static void setMClogLevel(int level){
    	setNativeMClogLevel(level);
    }

    private static synchronized void initCache(int nodeCacheSize, int ifCacheSize, int addrCacheSize, int subnetCacheSize, int vlanCacheSize, int hsrpCacheSize, int ifcCacheSize) {
        // The native cache is sized first. The Java cache is then created on the first call and
        // resized on later ones, so the object returned by getCache stays the same.
        // Synchronization keeps two concurrent init calls from both seeing a null cache.
        initNativeCache(nodeCacheSize, ifCacheSize, addrCacheSize, subnetCacheSize, vlanCacheSize, hsrpCacheSize, ifcCacheSize);
        if( myCache == null ) { 
            myCache = new NmosTopoCache(nodeCacheSize, ifCacheSize, addrCacheSize, subnetCacheSize, vlanCacheSize, hsrpCacheSize, ifcCacheSize);
        } else  {
            myCache.resize(nodeCacheSize, ifCacheSize, addrCacheSize, subnetCacheSize, vlanCacheSize, hsrpCacheSize, ifcCacheSize);
        }
    }
}
