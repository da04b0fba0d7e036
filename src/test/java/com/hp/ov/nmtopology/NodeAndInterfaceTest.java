/*
 * Checks node and interface lookups against the shared store, and the text built from them.
 * Lookups by object ID, NNM ID and name should return the cached object, and still do once the
 * store is removed. Interface batches keep request order and report the IDs they miss. The tests
 * also cover node capability flags, short names, the long text form, interface attribute pairs and
 * L2 connections.
 */
package com.hp.ov.nmtopology;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Nodes and interfaces. */
class NodeAndInterfaceTest extends StoreTest {

    @Test
    void nodesAreFoundByIDNNMObjIDNameAndLevelThenServedFromTheCache() throws Exception {
        NmosNode router = api.getNodeByObjID(new ObjID("n1"));
        assertEquals("router1.example", router.getName());
        assertSame(router, api.getNodeByNNMObjID(new ObjID("101")));
        assertEquals("n2", api.getNodeByName("switch1.example").getID());
        // An unknown name fails with NMOS_API_OBJ_NOT_EXIST instead of returning null.
        assertEquals(NmosTopoStatus.NMOS_API_OBJ_NOT_EXIST, status(() -> api.getNodeByName("nothing")));
        assertEquals(Arrays.asList("n4"), ids(api.getAllNodes(new IPLevel(IPLevel.IPV6), -1)));
        assertEquals(Arrays.asList("n1", "n2"), ids(api.getAllNodes(new IPLevel(IPLevel.AllProtocol), 2)));
        // With null for both filter arguments, all five nodes come back.
        assertEquals(5, api.parseAndGetNodesByTopoFilter(null, null).size());
        // After removeStore, n1 is still served, which shows that the earlier lookups left it in
        // the cache.
        removeStore();
        assertSame(router, api.getNodeByObjID(new ObjID("n1")));
    }

    @Test
    void nodeCapabilitiesShortNamesAndTheLongForm() throws Exception {
        NmosNode router = api.getNodeByObjID(new ObjID("n1"));
        NmosNode sw = api.getNodeByObjID(new ObjID("n2"));
        NmosNode host = api.getNodeByObjID(new ObjID("n3"));
        assertTrue(router.isRouter() && router.isManageable() && router.didNodeRespondToSNMP() && !router.isSwitch());
        assertTrue(sw.isSwitch() && sw.isConnector() && !sw.isRouter());
        assertTrue(api.getNodeByObjID(new ObjID("n4")).isRouter());
        assertFalse(host.isConnector() || host.didNodeRespondToSNMP());
        assertEquals("router1", router.getShortName());
        assertEquals("2067.example", host.getShortName());
        assertEquals("10.0.1.1", router.getIPv4ManagementAddress().getAddressAsString());

        // The switch's interface info is loaded first; the long text is then expected to hold its
        // three interfaces and their addresses.
        sw.getAllIfcInfo();
        String text = sw.toLongString();
        String[] parts = {"AddressValue: 10.0.1.2", "isLanSwitch", "Total number of interfaces: 3", "NodeName: switch1.example",
                          "ObjId:c1", "([n1, i1], [n2, i3])"};
        for (int i = 0; i < parts.length; i++) {
            assertTrue(text.contains(parts[i]), parts[i]);
        }
    }

    @Test
    void theInterfacesOfANode() throws Exception {
        NmosNode router = api.getNodeByObjID(new ObjID("n1"));
        assertEquals(new HashSet(Arrays.asList(new ObjID("i1"), new ObjID("i2"))), router.getInterfaceIDSet());
        assertEquals(new HashSet(Arrays.asList("Fa0/0", "Fa0/1")), router.getInterfaces().keySet());
        assertEquals(2, router.getInterfaceList().size());
        assertEquals("Fa0/1", router.getInterfaceByObjID(new ObjID("i2")).getName());
        // Asking for the interfaces of the unknown node n9 fails with NMOS_API_OBJ_NOT_EXIST
        // instead of giving an empty set.
        assertEquals(new HashSet(Arrays.asList(new ObjID("i3"), new ObjID("i4"), new ObjID("i5"))),
                     api.getInterfacesIDListFromNode(new ObjID("n2")));
        assertEquals(NmosTopoStatus.NMOS_API_OBJ_NOT_EXIST,
                     status(() -> api.getInterfacesIDListFromNode(new ObjID("n9"))));
    }

    @Test
    void interfacesComeInRequestOrderWithTheMissingOnesReported() throws Exception {
        // Caching i5 first makes the batch mix cached and fetched interfaces, yet the result keeps
        // request order i3, i5, i1, and i9 goes to notFound instead of failing the call.
        api.getInterfaceByObjID(new ObjID("i5"));
        List notFound = new ArrayList();
        List list = api.getInterfacesByObjIDList(
            Arrays.asList(new ObjID("i3"), new ObjID("i9"), new ObjID("i5"), new ObjID("i1")), notFound);
        assertEquals(Arrays.asList("i3", "i5", "i1"), ids(list));
        assertEquals(Arrays.asList(new ObjID("i9")), notFound);
        // A single lookup of a missing interface returns null rather than failing.
        assertNull(api.getInterfaceByObjID(new ObjID("i9")));
        assertEquals("1/2", api.getInterfaceByNNMObjID(new ObjID("204")).getName());
        // Unlike the object ID batch, the NNM ID batch fails as a whole with
        // NMOS_API_INTERNAL_ERROR when 299 is missing.
        assertEquals(NmosTopoStatus.NMOS_API_INTERNAL_ERROR,
                     status(() -> api.getInterfacesByNNMObjIDList(Arrays.asList(new ObjID("201"), new ObjID("299")))));
        assertEquals(Arrays.asList("i1", "i3", "i4", "i5", "i6", "i7"), ids(api.getAllConnectedInterfaces()));
    }

    /**
     * Collects the pairs of normal verbosity into a map keyed by display label, so each attribute
     * can be checked by name; if a label repeats, the later value wins.
     */
    private static Map attributes(NmosInterface iface) {
        Map map = new HashMap();
        for (Iterator it = iface.getNameValueAttrs(null, NameValuePair.VERBOSITY_NORMAL).iterator(); it.hasNext();) {
            NameValuePair pair = (NameValuePair) it.next();
            map.put(pair.getName(), pair.getValue());
        }
        return map;
    }

    @Test
    void interfaceAttributesConnectionsAndLongForm() throws Exception {
        NmosInterface uplink = api.getInterfaceByObjID(new ObjID("i1"));
        Map attrs = attributes(uplink);
        assertEquals("10.0.1.1/24", attrs.get("IP Address"));
        assertEquals("uplink", attrs.get("Interface Alias"));
        assertEquals("0/1", attrs.get("Board/Port"));
        assertEquals("100 MBits/sec", attrs.get("Interface Speed"));
        // The oper status pair is absent for i1 but present as Down for i2.
        assertFalse(attrs.containsKey("Interface Oper Status"));
        assertEquals("Down", attributes(api.getInterfaceByObjID(new ObjID("i2"))).get("Interface Oper Status"));
        Map host = attributes(api.getInterfaceByObjID(new ObjID("i6")));
        // Host interface i6 is expected to show its address as "Private IP Address" with route
        // distinguisher 12, and to carry neither a board/port nor a dot1d port pair.
        assertEquals("10.0.1.10/24", host.get("Private IP Address"));
        assertEquals("12", host.get("Route Distinguiser"));
        assertFalse(host.containsKey("Board/Port") || host.containsKey("dot1d Port Number"));

        assertEquals(Arrays.asList("i3"), ids(uplink.getConnectedL2Interfaces()));
        assertEquals(new ObjID("n1"), uplink.getParentID());
        String text = uplink.toLongString();
        // The long text must carry the parent node, the HSRP object ID list and the alias.
        assertTrue(text.contains("ParentID: n1") && text.contains("HSRP ObjID List = [h1,]") && text.contains("IfAlias: uplink"),
                   text);
    }
}
