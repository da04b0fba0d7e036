/*
 * Checks NmosTopoCache on its own, without a store: each entity kind is kept in a map by object ID
 * and one by NNM object ID, and eviction must drop an entry from both. The helpers build bare
 * entities and monitored IPv6 addresses, and cache(size) gives each of the seven size arguments
 * the same value. The tests cover least recently used eviction, the size limit with FIFO swap off,
 * the interface switch and lookups by entity type.
 */
package com.hp.ov.nmtopology;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class NmosTopoCacheTest {

    /**
     * Only the object ID, NNM ID and name vary; wrapping the result in NmosNode, NmosInterface or
     * NmosSubnet gives the kind a test needs.
     */
    private static NmosEntity entity(String id, String nnmID) {
        ObjectStatus normal = new ObjectStatus(ObjectStatus.Normal);
        return new NmosEntity(new ObjID(id), new ObjID(nnmID), id, "-", new EntityType(EntityType.None), normal,
                              new IPLevel(IPLevel.IPV4), new ContainmentAss(), new ArrayList(), new AssEndPoint(),
                              new ArrayList(), new ArrayList(), new ArrayList(), 0, 0, normal, normal, normal, 0, 0);
    }

    /**
     * The plain IPv6 address is wrapped in MonitoredInetAddressIPv6 with the given NNM ID, since
     * only monitored addresses are found by NNM ID in the cache.
     */
    private static Address monitored(String id, String nnmID) {
        InetAddressIPv6 address = new InetAddressIPv6("2001:db8::1", new IPv6ScopeType(IPv6ScopeType.Global), 64, false,
                                                      new ObjID(id), new ObjID("i1"), new ObjID("s1"));
        return new MonitoredInetAddressIPv6(address, new IPv6NetToMediaState(IPv6NetToMediaState.Unknown),
                                            new IPv6AddrType(IPv6AddrType.UnknownIPv6AddrType),
                                            new IPv6AddrStatus(IPv6AddrStatus.UnknownIPv6AddrStatus), new PingStatus(),
                                            new ObjID(nnmID));
    }

    private static NmosTopoCache cache(int size) {
        return new NmosTopoCache(size, size, size, size, size, size, size);
    }

    @Test
    void theLeastRecentlyUsedNodeIsEvictedFromBothMaps() {
        NmosTopoCache cache = cache(2);
        cache.addNode(new NmosNode(entity("n1", "101")));
        cache.addNode(new NmosNode(entity("n2", "102")));
        assertNotNull(cache.hasNodeNNMID("101"));
        // Checking NNM ID 101 touches n1, so when n3 arrives with room for two, the least recently
        // used entry is n2, and it leaves both the object ID and the NNM ID map.
        cache.addNode(new NmosNode(entity("n3", "103")));
        assertNull(cache.hasNodeID("n2"));
        assertNull(cache.hasNodeNNMID("102"));
        assertNotNull(cache.hasNodeID("n1"));
        assertNotNull(cache.hasNodeID("n3"));
    }

    @Test
    void anEvictedMonitoredAddressIsGoneFromTheNNMObjIDMapToo() {
        NmosTopoCache cache = cache(1);
        cache.addAddress(monitored("a1", "301"));
        // With room for one address, adding a2 evicts a1 and also removes its NNM ID 301.
        cache.addAddress(monitored("a2", "302"));
        assertNull(cache.hasAddressID("a1"));
        assertNull(cache.hasAddressNNMID("301"));
        assertNotNull(cache.hasAddressNNMID("302"));
    }

    @Test
    void withTheFifoSwitchOffTheCacheStillKeepsToItsSize() {
        NmosTopoCache cache = cache(1);
        NmosTopoConfig config = new NmosTopoConfig();
        // With FIFO swap off, which subnet gets evicted is not checked; the loop only requires
        // that exactly one of the three remains and that it is found under both its IDs.
        config.enableTopoCacheFIFOSwap = false;
        cache.setTopoConfig(config);
        cache.addSubnet(new NmosSubnet(entity("s1", "501"), new ArrayList()));
        cache.addSubnet(new NmosSubnet(entity("s2", "502"), new ArrayList()));
        cache.addSubnet(new NmosSubnet(entity("s3", "503"), new ArrayList()));
        int kept = 0;
        for (int i = 1; i <= 3; i++) {
            if (cache.hasSubnetID("s" + i) != null) {
                kept++;
                assertNotNull(cache.hasSubnetNNMID("50" + i));
            }
        }
        assertEquals(1, kept);
    }

    @Test
    void theInterfaceSwitchStopsCachingAndObjIDLookups() {
        NmosTopoCache cache = cache(5);
        NmosInterface i1 = new NmosInterface(entity("i1", "201"));
        cache.addInterface(i1);
        NmosTopoConfig config = new NmosTopoConfig();
        config.enableJavaInterfaceCache = false;
        // Switching the interface cache off after i1 was added hides i1 from object ID lookups,
        // yet NNM ID 201 still finds it, and i2 added afterwards is not stored at all.
        cache.setTopoConfig(config);
        cache.addInterface(new NmosInterface(entity("i2", "202")));
        assertNull(cache.hasInterfaceID("i1"));
        assertSame(i1, cache.hasInterfaceNNMID("201"));
        assertNull(cache.hasInterfaceNNMID("202"));
    }

    @Test
    void entitiesAreFoundByTypeAndMonitoredAddressesByNNMObjID() {
        NmosTopoCache cache = cache(5);
        NmosNode node = new NmosNode(entity("n1", "101"));
        cache.addNode(node);
        assertSame(node, cache.hasEntityObjID("n1", new EntityType(EntityType.Node)));
        assertSame(node, cache.hasEntityNNMID("101", new EntityType(EntityType.Node)));
        // Lookups by type search only the maps of that type, so the node's IDs are not found when
        // asked for as Interface or Vlan.
        assertNull(cache.hasEntityObjID("n1", new EntityType(EntityType.Interface)));
        assertNull(cache.hasEntityNNMID("101", new EntityType(EntityType.Vlan)));

        InetAddressIPv6 plain = new InetAddressIPv6("2001:db8::2", new IPv6ScopeType(IPv6ScopeType.Global), 64, false,
                                                    new ObjID("a2"), new ObjID("i1"), new ObjID("s1"));
        Address monitored = monitored("a1", "301");
        cache.addAddress(plain);
        cache.addAddress(monitored);
        assertSame(monitored, cache.hasAddressNNMID("301"));
        assertSame(plain, cache.hasAddressID("a2"));
        // The plain address is found by object ID only; asking for "a2" as an NNM ID finds
        // nothing.
        assertNull(cache.hasAddressNNMID("a2"));
    }
}
