/*
 * Loads the NMTopo native library once, when the class is initialised, and declares the JNI entry
 * points into it. The static block picks a load strategy from the operating system and records
 * success in myLibStatus, so a missing library does not stop the class from loading. Most native
 * methods take an NmosTopoStatus object, and many also take an NmosTopoCache object supplied by
 * the caller. Static natives set up or configure the shared native cache, while the instance
 * natives query topology through it.
 */
package com.hp.ov.nmtopology;

import java.util.List;
import java.util.Set;

/**
 * This class defines prototypes of native C++ functions. 
 */

public class NmosNative {

	/**
	 * Set to true only after the load call returns without throwing. Calling any native method
	 * while it is false raises UnsatisfiedLinkError from the JVM.
	 */
	protected static boolean myLibStatus;
	
	/**
	 * Stays null until isOSwindows() first runs. Its field initialiser appears above the static
	 * block, so it is already null when that block calls isOSwindows().
	 */
	private static String operatingSystem = null;
	/**
	 * Holds a meaningful value only after operatingSystem has been filled in.
	 */
	private static boolean isOSwindows;
		
	static { 
		// Cleared first so the flag reads false if any later step throws.
		myLibStatus = false;
		final String libName = "NMTopo";
        
		try {
            // On Windows the library is found by name through the JVM's library search path.
            // Elsewhere an absolute file path is built instead.
            if (isOSwindows()) {
                System.loadLibrary(libName);
            } else {
                final String libFile;
                // HP-UX on an IA64 architecture uses the hpux32 subdirectory, and every other
                // non-Windows system uses /opt/OV/lib directly.
                if ((System.getProperty("os.name").equals("HP-UX")) &&
                        (System.getProperty("os.arch").startsWith("IA64"))) {
                    // mapLibraryName adds the platform's own prefix and suffix to the bare name
                    // "NMTopo".
                    libFile = "/opt/OV/lib/hpux32/" + System.mapLibraryName(libName);
                } else {
                    libFile = "/opt/OV/lib/" + System.mapLibraryName(libName);
                }
                System.load(libFile);
            }
		    myLibStatus = true;
		} catch (Exception t) {
		    myLibStatus = false;
		} catch (Error t) {
		    myLibStatus = false;
		}
	}
	
	/**
	 * Static, so it sets up native state shared by every NmosNative instance; the seven arguments
	 * are capacities, one for each cache area.
	 */
	protected static native void initNativeCache(int entitiesSize, int matrixSize, int ifcSize, int vendorIdSize, int ifIdSize, int prevMatrixSize, int clientIPv4Size);
	protected static native Set getInterfaceIDListFromNode(ObjID objID, NmosTopoStatus nmosTopoStatus);
	protected static native void setTopologyConfigurationNative(NmosTopoConfig configData);
	/**
	 * The boolean flags choose which kinds of topology data are loaded into the shared cache ahead
	 * of queries.
	 */
	protected static native void preLoadTopoCacheNative(boolean useL2Relationships, boolean noClients, boolean loadHSRPs, boolean useIPv6, boolean loadVCs, NmosTopoStatus status); 
	
	protected native List/*NmosNodeNeighbor*/ getNodeNeighbors(String nodeName, int nodeNNMId, int getSubnetsOnly, NmosTopoStatus nmosTopoStatus, NmosTopoCache nmosTopoCache);
	
	protected native List/*NmosConnPath*/ getConnectivityNative(ObjID[] nodeObjIDs, List/*NmosConnPath Object's*/ srcAndDest, boolean nosubnets, boolean addStackMember, NmosTopoStatus nmosTopoStatus, NmosTopoCache nmosTopoCache);
	
	protected native List getVlans(NmosTopoStatus status, NmosTopoCache nmosTopoCache, int vlanType);
	protected native NmosVlan getVlanByObjIDNative(ObjID objID, NmosTopoStatus nmosTopoStatus, NmosTopoCache nmosTopoCache);

	protected native NmosNode getNodeNativeByObjID(ObjID objID, NmosTopoStatus nmosTopoStatus, NmosTopoCache nmosTopoCache);
	protected native NmosNode getNodeNativeByNNMObjID(ObjID nnmObjID, NmosTopoStatus nmosTopoStatus, NmosTopoCache nmosTopoCache);
	
	protected native Address getAddressNativeByObjID(ObjID objID, NmosTopoStatus nmosTopoStatus, NmosTopoCache nmosTopoCache);
	protected native List /*..Address*/ getAddrsNativeByObjIDs(ObjID[] objIDs, NmosTopoStatus nmosTopoStatus, NmosTopoCache nmosTopoCache);
	protected native Address getAddressNativeByNNMObjID(ObjID nnmObjID, NmosTopoStatus nmosTopoStatus, NmosTopoCache nmosTopoCache);
	
	protected native List getInterfacesByObjIDListNative(ObjID[] objIDs, boolean connected, boolean getAddresses, NmosTopoStatus nmosTopoStatus, NmosTopoCache nmosTopoCache); 
	
	protected native List getIfcsByObjIDListNative(ObjID[] objIDs, NmosTopoStatus nmosTopoStatus, NmosTopoCache nmosTopoCache); 

	protected native List getIfcsByTypeNative(int ifcType, NmosTopoStatus nmosTopoStatus, NmosTopoCache nmosTopoCache);
	
	/**
	 * Unlike its neighbours this query takes no NmosTopoCache argument.
	 */
	protected native List getIfcInfosByObjIDListNative(ObjID[] objIDs, boolean includeAssocInfo, boolean allowPositionGap, int rackUnitsPerFrame, NmosTopoStatus nmosTopoStatus);
	
	protected native List/*NmosL2Path*/ getL2PathNative(String srcMacAddress, String dstMacAddress, NmosTopoStatus nmosTopoStatus, NmosTopoCache nmosTopoCache, boolean includeFilteredConnections);
	
	protected native List/*NmosL2Path*/ getL2PathBetweenNodesNative(String srcDevice1IpAddress, String dstDevice2IpAddress, NmosTopoStatus nmosTopoStatus, NmosTopoCache nmosTopoCache, boolean includeFilteredConnections);
	
    protected native NmosSubnet getSubnetNativeByObjID(ObjID objID, NmosTopoStatus nmosTopoStatus, NmosTopoCache nmosTopoCache);

	protected native NmosSubnet getSubnetNativeByNNMObjID(ObjID nnmObjID, NmosTopoStatus nmosTopoStatus, NmosTopoCache nmosTopoCache);
    
	protected native List getSubnetsNativeByObjIDs(ObjID[] objIDs, boolean connected, NmosTopoStatus nmosTopoStatus, NmosTopoCache nmosTopoCache, int requestedDetailLevel, boolean includeVlanInfo, int vlanStatus);
    
	protected native List /*<NmosSubnetPair>*/ getSubnetConnectivityNative(ObjID subnetObjID, int matchType, BatchInfo batchInfo, TopoFilter topoFilter, NmosTopoStatus nmosTopoStatus);
		
	protected native List /*<ObjID>*/ getSubnetIDsByFilterNative(TopoFilter topoFilter, BatchInfo batchInfo, NmosTopoStatus nmosTopoStatus);

	protected native List /*<ObjID>*/ getEntityIDsByFilterNative(TopoFilter topoFilter, NmosTopoStatus nmosTopoStatus);
	
    protected native List/*<NmosAuditRecord>*/ getAuditTrailNative(long startTimeAsUnixTime, long endingTimeAsUnixTime, int sessionId, int maxRecords, NmosTopoStatus nmosTopoStatus);
    protected native List/*<NmosNode>*/ getNodeIDsByFilterNative(TopoFilter topoFilter, BatchInfo batchInfo, NmosTopoStatus nmosTopoStatus);
    protected native TopologyState getTopologyStateNative(NmosTopoStatus nmosTopoStatus);
    protected native List getHSRPsNativeByObjIDs(ObjID[] objIDs, boolean connected, NmosTopoStatus nmosTopoStatus, NmosTopoCache nmosTopoCache);
    
    protected native void updateCacheObjectStatusNative(ObjID entityID, boolean episodeUndetermined, int entityType, int entityClass, long statusChangeTime, int statusValue, NmosTopoStatus nmosTopoStatus, boolean isOperStatus);
    protected native void updateCacheObjectAttributeNative(ObjID entityID, int attributesType, int ifType, int oldVlanId, ObjID newvlancatId, NmosTopoStatus nmosTopoStatus);
    protected native List resolveIPv6ToDNSNative(ObjID ipv6EntityID, NmosTopoStatus nmosTopoStatus);
	protected native void clearNativeCache();
	
	protected native NmosNode getNativeNodeByName(String name, NmosTopoStatus nmosTopoStatus, NmosTopoCache nmosTopoCache);
	protected native NmosNode getNativeNodeByMgmtAddr(String mgmtIPAddr, int filter, NmosTopoStatus nmosTopoStatus, NmosTopoCache nmosTopoCache);
	protected native NmosInterface getNativeInterfaceByIPv4(String ipv4Addr, int filter, NmosTopoStatus nmosTopoStatus, NmosTopoCache nmosTopoCache);
	protected native List /*<NmosNode>*/getNativeAllNodes(NmosTopoStatus nmosTopoStatus, NmosTopoCache nmosTopoCache, int topoFilterFlag, int vendorRegistryObjectID);
	
	protected native List/*<NmosNode>*/ parseAndGetNodesByTopoFilterNative(String topoFilterName, String topoFilterXML, NmosTopoStatus nmosTopoStatus, NmosTopoCache nmosTopoCache);
	protected native List/*<NmosInterface>*/ parseAndGetInterfacesByTopoFilterNative(String topoFilterName, String topoFilterXML, NmosTopoStatus nmosTopoStatus, NmosTopoCache nmosTopoCache);

	protected native NmosTopoInfo getNativeTopoInfo(NmosTopoStatus nmosTopoStatus);
	
	
// Public API: Topology Mapper Common Component
// String XML representation
	public native String getL2PathXML(String srcMacAddress, String dstMacAddress);
	/**
	 * filterTrunks is a boxed Boolean, so a caller can pass null, unlike the primitive flag on
	 * getL2PathBetweenNodesNative.
	 */
	public native String getL2PathBetweenNodesXML(String srcDevice1IpAddress, String dstDevice2IpAddress, Boolean filterTrunks);
	protected static native void setNativeMClogLevel(int logLevel);
	/**
	 * Reads os.name on the first call only and caches both the name and the result. For example,
	 * "Windows 10" gives true and "Linux" gives false.
	 */
	public static final boolean isOSwindows() {
        if (operatingSystem == null) {
            operatingSystem = System.getProperty("os.name");
            isOSwindows = operatingSystem.startsWith("Windows");
        }
        return isOSwindows;
    }
}
