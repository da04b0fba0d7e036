/*
 * Checks address and subnet lookups against the store shared through StoreTest, by object ID, by
 * NNM object ID and in batches. The tests expect address batches in request order with unknown IDs
 * dropped, cached objects handed back by identity, and different failure codes:
 * NMOS_API_OBJ_NOT_EXIST for a missing address but NMOS_API_INVALID_ID for a missing subnet. They
 * also check how an entity's addresses split by type, and which subnet end points and IPv6 scopes
 * come back.
 */
package com.hp.ov.nmtopology;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Addresses and subnets. */
class AddressAndSubnetTest extends StoreTest {

    @Test
    void addressesComeInRequestOrderWithCachedAndFetchedMerged() throws Exception {
        // Fetching a3 alone first puts it in the cache, so the later batch call must hand back
        // this same object rather than a new copy.
        Address cached = api.getAddressByObjID(new ObjID("a3"));
        assertEquals("10.0.1.2", cached.getAddressAsString());
        // The request order a5, a3, a99, a1 is kept in the result, and a99, which the store lacks,
        // is dropped without an error, leaving three elements.
        List list = api.getAddrsByObjIDs(Arrays.asList(new ObjID("a5"), new ObjID("a3"), new ObjID("a99"), new ObjID("a1")));
        assertEquals(Arrays.asList("a5", "a3", "a1"), ids(list));
        assertSame(cached, list.get(1));
        // Looked up by NNM object ID 301, the result is a monitored IPv6 address, so isMonitored
        // answers true instead of the base Address default of false.
        Address monitored = api.getAddressByNNMObjID(new ObjID("301"));
        assertTrue(monitored.isMonitored());
        assertEquals("2001:db8::1", monitored.getAddressAsString());
        assertEquals(NmosTopoStatus.NMOS_API_OBJ_NOT_EXIST, status(() -> api.getAddressByObjID(new ObjID("a99"))));
    }

    @Test
    void theAddressesOfAnEntityAndItsDNSNames() throws Exception {
        NmosInterface iface = api.getInterfaceByObjID(new ObjID("i7"));
        assertEquals(4, iface.getAllAddresses().size());
        // getAddressesByType keeps list order, so out of the four addresses on i7 the two IPv6
        // ones come back as a6 then a9.
        assertEquals(Arrays.asList("a6", "a9"), ids(iface.getAddressesByType(new AddressType(AddressType.IPV6))));
        assertEquals("10.0.1.3", iface.getIPV4AddrAsString());
        assertTrue(iface.hasIPAddr());
        NmosNode lonely = api.getNodeByObjID(new ObjID("n5"));
        // Node n5 holds no IP address, so hasIPAddr is false and the IPv4 string comes back as
        // null instead of failing.
        assertFalse(lonely.hasIPAddr());
        assertNull(lonely.getIPV4AddrAsString());
        assertEquals(Arrays.asList("router2.example"), api.resolveIPv6ToDNS(new ObjID("a6")));
    }

    @Test
    void subnetsByIDAndNNMObjIDAndStatus2WhenThereIsNone() throws Exception {
        NmosSubnet first = api.getSubnetByObjID(new ObjID("s1"));
        assertEquals("10.0.1.0/24", first.getName());
        assertSame(first, api.getSubnetByNNMObjID(new ObjID("501")));
        assertEquals(NmosTopoStatus.NMOS_API_INVALID_ID, status(() -> api.getSubnetByObjID(new ObjID("s9"))));
        assertEquals(NmosTopoStatus.NMOS_API_INVALID_ID, status(() -> api.getSubnetByNNMObjID(new ObjID("599"))));
        // The result is s2, s1 although s1 was asked for first, so unlike the address batch this
        // call does not keep request order.
        assertEquals(Arrays.asList("s2", "s1"), ids(api.getSubnetsByObjIDs(Arrays.asList(new ObjID("s1"), new ObjID("s2")))));
        assertEquals(Arrays.asList("s3"), ids(api.getSubnetsByNNMObjIDs(Arrays.asList(new ObjID("503")))));
        assertEquals(Arrays.asList("s3"), ids(api.getAllSubnets(new IPLevel(IPLevel.IPV6))));
        // With a limit of 2 at AllProtocol, only s1 and s2 are expected.
        assertEquals(Arrays.asList("s1", "s2"), ids(api.getAllSubnets(new IPLevel(IPLevel.AllProtocol), 2)));
    }

    @Test
    void subnetEndPointsAndScope() throws Exception {
        NmosSubnet subnet = api.getSubnetByObjID(new ObjID("s1"));
        assertEquals(ids(Arrays.asList("n1", "n2", "n3", "n4")), ids(subnet.getContainedNodeIDs()));
        assertEquals(Arrays.asList("a1", "a3", "a5", "a8"), ids(subnet.getContainedAddressIDs()));
        SubnetEndPoint end = (SubnetEndPoint) subnet.getSubnetEndPoints().get(1);
        assertEquals(new ObjID("i3"), end.getIFID());
        // The IPv4 subnet s1 reports the Unknown scope, while the IPv6 subnet s3 reports
        // SiteLocal.
        assertEquals(IPv6ScopeType.Unknown, subnet.getSubnetScopeType().toInt());
        assertEquals(IPv6ScopeType.SiteLocal, api.getSubnetByObjID(new ObjID("s3")).getSubnetScopeType().toInt());
    }
}
