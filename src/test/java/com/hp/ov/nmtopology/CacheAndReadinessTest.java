/*
 * Checks how NmosTopoAPI's cache, readiness check and status updates behave. Some tests resize or
 * switch the cache through static init and configuration calls, then restore the defaults in
 * finally so later tests see the standard setup. Readiness follows the state record written
 * through open and write, and a new change time in that record empties the cache. Status and
 * attribute updates are checked twice: on the object already cached and, after clearCache, on a
 * fresh copy from the store.
 */
package com.hp.ov.nmtopology;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

/** Cache set-up, readiness and status updates. */
class CacheAndReadinessTest extends StoreTest {

    @Test
    void cacheSizesAndSwitchesApplyToWhatTheStoreReturns() throws Exception {
        NmosTopoCache cache = api.getCache();
        try {
            // With the first size set to 1, the cache object stays the same but holds a single
            // node, so after looking up router1 then switch1 only n2 is left.
            NmosTopoAPI.init(1, -1, -1, -1, -1, -1);
            assertSame(cache, api.getCache());
            api.getNodeByName("router1.example");
            api.getNodeByName("switch1.example");
            assertNull(cache.hasNodeID("n1"));
            assertNotNull(cache.hasNodeID("n2"));

            NmosTopoConfig config = new NmosTopoConfig();
            // Turning the Java interface cache off must not stop lookups: i1 is still fetched from
            // the store with its name.
            config.enableJavaInterfaceCache = false;
            NmosTopoAPI.setTopologyConfiguration(config);
            assertEquals("Fa0/0", api.getInterfaceByObjID(new ObjID("i1")).getName());
            // Resetting only the C++ configuration leaves the Java interface switch off, so
            // fetching i1 again still caches nothing under NNM ID 201.
            NmosTopoAPI.setCPPTopologyConfiguration(new NmosTopoConfig());
            api.getInterfaceByObjID(new ObjID("i1"));
            assertNull(cache.hasInterfaceNNMID("201"));

            // After clearCache, n2 is no longer found even though it was the entry the size-1
            // cache had kept.
            api.clearCache();
            assertNull(cache.hasNodeID("n2"));
            NmosTopoAPI.setMClogLevel(3);
        } finally {
            // init with no arguments and a default configuration restore the shared static
            // settings, so later tests start from the standard sizes and switches.
            NmosTopoAPI.init();
            NmosTopoAPI.setTopologyConfiguration(new NmosTopoConfig());
        }
    }

    @Test
    void withoutAStoreNothingIsReadyAndCheckedCallsFailWithStatus1() throws Exception {
        removeStore();
        api.clearCache();
        assertFalse(api.isTopologyReady());
        // With the store removed and the cache empty, lookups and preloading fail with
        // NMOS_API_DB_NOT_READY, while getTopologyState fails with the different code
        // NMOS_API_TOPOSTORE_NOT_AVAILABLE.
        assertEquals(NmosTopoStatus.NMOS_API_DB_NOT_READY, status(() -> api.getAllNodes()));
        assertEquals(NmosTopoStatus.NMOS_API_DB_NOT_READY,
                     status(() -> NmosTopoAPI.preLoadTopoCache(true, true, true, true)));
        assertEquals(NmosTopoStatus.NMOS_API_TOPOSTORE_NOT_AVAILABLE, status(() -> api.getTopologyState()));
    }

    @Test
    void aStoreStillProcessingIsNotReadyAndANewChangeTimeClearsTheCache() throws Exception {
        // State code 2 is expected to read as TOPOLOGY_INTERNAL_PROCESSING, which isTopologyReady
        // counts as not ready; lookups still work and fill the cache.
        open("state|2|1000|400|700");
        assertFalse(api.isTopologyReady());
        assertEquals(TopologyState.TOPOLOGY_INTERNAL_PROCESSING, api.getTopologyState().getState());
        api.getNodeByNNMObjID(new ObjID("101"));
        assertNotNull(api.getCache().hasNodeID("n1"));

        // Rewriting the record with state 0 and the change time 2000 instead of 1000 makes the
        // store ready, and the new change time empties the cache, so n1 is gone.
        write("state|0|2000|400|700");
        assertTrue(api.isTopologyReady());
        assertNull(api.getCache().hasNodeID("n1"));
        NmosTopoAPI.preLoadTopoCache(true, true, true, true);
    }

    @Test
    void aReadyStateIsReadAgainAnHourAfterTheLastStoreQuery() throws Exception {
        api.getNodeByObjID(new ObjID("n1"));
        write("state|0|2000|400|700");
        Field lastCheck = NmosTopoAPI.class.getDeclaredField("lastCheckTime");
        lastCheck.setAccessible(true);
        // lastCheckTime is a private static field, reached by reflection; moving it back by
        // TOPO_CHECK_INTERVAL less 60000 ms leaves the last check one minute short of the
        // interval, so the new record is not read yet and n1 stays cached.
        lastCheck.setLong(null, lastCheck.getLong(null) - NmosTopoAPI.TOPO_CHECK_INTERVAL + 60000);
        assertTrue(api.isTopologyReady());
        assertNotNull(api.getCache().hasNodeID("n1"));
        // Two more minutes back puts the last check one minute past the interval, so the record is
        // read again, the new change time is seen and the cache is cleared.
        lastCheck.setLong(null, lastCheck.getLong(null) - 120000);
        assertTrue(api.isTopologyReady());
        assertNull(api.getCache().hasNodeID("n1"));
    }

    @Test
    void statusUpdatesReachTheCachedEntityAndTheStore() throws Exception {
        NmosNode host = api.getNodeByObjID(new ObjID("n3"));
        // The final true sends the update to the store as well; the time 1200 is expected back as
        // 1200000 from getStatusChangeTime().getTime(), a factor of 1000.
        api.updateStatus(new ObjID("103"), false, new EntityType(EntityType.Node), new ObjectStatus(ObjectStatus.Critical),
                         1200, new EntityStatusType(EntityStatusType.Overall), true);
        assertEquals("Critical", host.getOverallObjectStatus().toString());
        assertEquals(1200000, host.getStatusChangeTime().getTime());
        // The cached node is expected to print this Major IPv6 global status as Warning, while the
        // copy fetched after clearCache prints Major.
        api.updateStatusInCache(new ObjID("n3"), false, new EntityType(EntityType.Node), new ObjectStatus(ObjectStatus.Major),
                                1300, new EntityStatusType(EntityStatusType.IPV6Global), false);
        assertEquals("Warning", host.getV6GlobalStatus().toString());

        api.clearCache();
        NmosNode fetched = api.getNodeByObjID(new ObjID("n3"));
        assertEquals("Critical", fetched.getOverallObjectStatus().toString());
        assertEquals("Major", fetched.getV6GlobalStatus().toString());

        // Once the store is gone the update fails with NMOS_API_TOPOSTORE_NOT_AVAILABLE, and the
        // fetched node keeps Critical, so a failed update leaves the cached object unchanged.
        removeStore();
        assertEquals(NmosTopoStatus.NMOS_API_TOPOSTORE_NOT_AVAILABLE, status(
            () -> api.updateStatus(new ObjID("103"), false, new EntityType(EntityType.Node), new ObjectStatus(ObjectStatus.Normal),
                                   1400, new EntityStatusType(EntityStatusType.Overall), true)));
        assertEquals("Critical", fetched.getOverallObjectStatus().toString());
    }

    @Test
    void addressStatusUpdatesNeedTheNNMObjIDOfAMonitoredAddress() throws Exception {
        MonitoredInetAddressIPv6 address = (MonitoredInetAddressIPv6) api.getAddressByNNMObjID(new ObjID("301"));
        ObjectStatus critical = new ObjectStatus(ObjectStatus.Critical);
        EntityStatusType overall = new EntityStatusType(EntityStatusType.Overall);
        // An address update must name the monitored address by its NNM object ID: the object ID a6
        // is refused with NMOS_API_NOT_SUPPORTED_OPERATION, while NNM ID 301 changes the ping
        // status both in the cache and in the store.
        assertEquals(NmosTopoStatus.NMOS_API_NOT_SUPPORTED_OPERATION, status(
            () -> api.updateStatus(new ObjID("a6"), true, new EntityType(EntityType.None), critical, 5, overall, false)));
        api.updateStatus(new ObjID("301"), true, new EntityType(EntityType.None), critical, 5, overall, true);
        assertEquals("Critical", address.getPingStatus().getStatus().toString());
        api.clearCache();
        MonitoredInetAddressIPv6 fetched = (MonitoredInetAddressIPv6) api.getAddressByObjID(new ObjID("a6"));
        assertEquals("Critical", fetched.getPingStatus().getStatus().toString());
    }

    @Test
    void attributeUpdatesAreKeptByTheStore() throws Exception {
        // Each call sets one attribute chosen by its TopologyAttributeType: interface oper status,
        // address ping state, node SNMP state and HSRP priority, the last one also passing address
        // a8. clearCache then makes every check below read the stored value.
        api.updateAttributeInCache(new ObjID("i1"), new EntityType(EntityType.Interface),
                                   new TopologyAttributeType(TopologyAttributeType.IfOper_Status), IFOperStatus.Down, null);
        api.updateAttributeInCache(new ObjID("a1"), new EntityType(EntityType.None),
                                   new TopologyAttributeType(TopologyAttributeType.Ping_State), PingState.Ping_AgentDown, null);
        api.updateAttributeInCache(new ObjID("n1"), new EntityType(EntityType.Node),
                                   new TopologyAttributeType(TopologyAttributeType.Snmp_State), SnmpState.UNREACHABLE, null);
        api.updateAttributeInCache(new ObjID("h1"), new EntityType(EntityType.HSRP),
                                   new TopologyAttributeType(TopologyAttributeType.HSRP_Priority), 120, new ObjID("a8"));
        api.clearCache();
        assertEquals(IFOperStatus.Down, api.getInterfaceByObjID(new ObjID("i1")).getIfOperStatus().toInt());
        assertEquals(PingState.Ping_AgentDown, api.getAddressByObjID(new ObjID("a1")).getPingState().toInt());
        assertEquals(SnmpState.UNREACHABLE, api.getNodeByObjID(new ObjID("n1")).getSnmpState().toInt());
        NmosHSRPAddressInfo standby = (NmosHSRPAddressInfo) api.getHSRPByObjID(new ObjID("h1")).getStandbyHSRPAddressInfo().get(0);
        assertEquals(120, standby.getHSRPPriority());
    }
}
