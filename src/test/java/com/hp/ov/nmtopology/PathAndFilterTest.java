/*
 * Checks neighbour, connectivity, layer-2 path and filter queries against the topology that
 * StoreTest reloads before each test. Results are compared as ID lists through ids, and failures
 * through the status code that status takes from the thrown exception; links print as ([node,
 * interface], [node, interface]) pairs.
 */
package com.hp.ov.nmtopology;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** Neighbours and connectivity, layer-2 paths, and the node, interface and subnet filters. */
class PathAndFilterTest extends StoreTest {

    @Test
    void neighboursWithinTheHopsAndConnectivityBetweenNodes() throws Exception {
        // With one hop from n1, only n2 is a neighbour.
        assertEquals(Arrays.asList("n2"), ids(api.getNodeNbrs(new ObjID("n1"), 1, -1, null)));
        // Looked up by name, two hops reach three nodes.
        assertEquals(Arrays.asList("n2", "n3", "n4"), ids(api.getNodeNbrs("router1.example", 2, -1, null)));
        // Passing 1 instead of -1 as the third argument narrows the same two-hop search to n2
        // alone.
        assertEquals(Arrays.asList("n2"), ids(api.getNodeNbrs("router1.example", 2, 1, null)));
        assertEquals(NmosTopoStatus.NMOS_API_OBJ_NOT_EXIST, status(() -> api.getNodeNbrs("nothing", 1, -1, null)));
        ObjID[] nodes = {new ObjID("n1"), new ObjID("n2"), new ObjID("n4")};
        // Only links between the given nodes are listed: n1 to n2 and n2 to n4, each with the
        // interfaces at both ends.
        assertEquals(Arrays.asList("([n1, i1], [n2, i3])", "([n2, i5], [n4, i7])"),
                     ids(api.getConnectivity(nodes, new ArrayList(), false, false)));
    }

    @Test
    void layer2PathsFollowTheLinks() throws Exception {
        // The path between the two MAC addresses crosses n1, n2 and n3 as two links, each written
        // from its source side.
        assertEquals(Arrays.asList("([n1, i1], [n2, i3])", "([n2, i4], [n3, i6])"),
                     ids(api.getL2Path("00:00:0c:00:00:01", "00:00:0a:00:00:01")));
        // Without the third argument an unreachable MAC throws NMOS_API_NO_PATH; with true, the
        // same query returns an empty list instead.
        assertEquals(NmosTopoStatus.NMOS_API_NO_PATH,
                     status(() -> api.getL2Path("00:00:0c:00:00:01", "00:00:0d:00:00:01")));
        assertTrue(api.getL2Path("00:00:0c:00:00:01", "00:00:0d:00:00:01", true).isEmpty());
        assertEquals(Arrays.asList("([n3, i6], [n2, i4])", "([n2, i3], [n1, i1])"),
                     ids(api.getL2PathBetweenNodes("10.0.1.10", "10.0.1.1", false)));
        // An address with no path gives an empty list, not an exception.
        assertTrue(api.getL2PathBetweenNodes("10.0.1.1", "10.9.9.9", false).isEmpty());
        String hop = "<path><hop srcNode=\"n1\" srcInterface=\"i1\" destNode=\"n2\" destInterface=\"i3\"/></path>";
        // Both XML forms write one hop element per link; these paths have a single link.
        assertEquals(hop, api.getL2PathXML("00:00:0c:00:00:01", "00:00:0b:00:00:01"));
        assertEquals(hop, api.getL2PathBetweenNodesXML("10.0.1.1", "10.0.1.2", null));
    }

    @Test
    void filtersMatchEveryFieldThatIsSet() throws Exception {
        TopoFilter routers = new TopoFilter();
        routers.setEntityType(new EntityType(EntityType.Node));
        routers.setCapabilityNames(Arrays.asList("isSnmpSupported"));
        routers.setExcludeCapabilityNames(Arrays.asList("isLanSwitch"));
        // Every set field must hold: node type, the SNMP capability present, and the LAN-switch
        // capability absent.
        assertEquals(ids(Arrays.asList("n1", "n4")), ids(api.getEntityIDsByFilter(routers)));
        TopoFilter ports = new TopoFilter();
        ports.setEntityType(new EntityType(EntityType.Interface));
        ports.setRegexEntityName("1/.*");
        assertEquals(Arrays.asList("i3", "i4", "i5"), ids(api.getEntityIDsByFilter(ports)));
        // getEntityIDsByFilter rejects an empty filter, whereas getNodeIDsByFilter, further down,
        // returns all five nodes for one.
        assertEquals(NmosTopoStatus.NMOS_API_FILTER_ERROR, status(() -> api.getEntityIDsByFilter(new TopoFilter())));

        TopoFilter v6 = new TopoFilter();
        v6.setIPLevel(new IPLevel(IPLevel.IPV6));
        assertEquals(Arrays.asList("n4"), ids(api.getNodeIDsByFilter(v6, new BatchInfo())));
        TopoFilter linkLocal = new TopoFilter();
        linkLocal.setAddressType(new AddressType(AddressType.IPV6));
        linkLocal.setRegexAddressStr("fe80::.*");
        assertEquals(Arrays.asList("n4"), ids(api.getNodeIDsByFilter(linkLocal, new BatchInfo())));
        // Adding site-local scope to the link-local address pattern leaves nothing, and switching
        // to link-local brings n4 back.
        linkLocal.setV6ScopeType(new IPv6ScopeType(IPv6ScopeType.SiteLocal));
        assertTrue(api.getNodeIDsByFilter(linkLocal, new BatchInfo()).isEmpty());
        linkLocal.setV6ScopeType(new IPv6ScopeType(IPv6ScopeType.LinkLocal));
        assertEquals(Arrays.asList("n4"), ids(api.getNodeIDsByFilter(linkLocal, new BatchInfo())));
        TopoFilter prefix = new TopoFilter();
        prefix.setPrefixAddress("10.0.2.0");
        prefix.setPrefixLength(24);
        assertEquals(Arrays.asList("n1"), ids(api.getNodeIDsByFilter(prefix, new BatchInfo())));
        assertEquals(5, api.getNodeIDsByFilter(new TopoFilter(), new BatchInfo()).size());
        // An interface-type filter passed to the node query matches no node.
        assertTrue(api.getNodeIDsByFilter(ports, new BatchInfo()).isEmpty());
    }

    @Test
    void subnetsByFilterAndTheSubnetsANodeReaches() throws Exception {
        TopoFilter v4 = new TopoFilter();
        v4.setIPLevel(new IPLevel(IPLevel.IPV4));
        assertEquals(Arrays.asList("s1", "s2"), ids(api.getSubnetIDsByFilter(v4, new BatchInfo())));
        // From n4 with an empty filter, s1 and s3 are reached. The node can be given as an ObjID
        // or as the node object, and the IPv4 filter keeps only s1.
        assertEquals(Arrays.asList("s1", "s3"),
                     ids(api.getNSubnetConnectivity(0, new ObjID("n4"), new TopoFilter(), new BatchInfo())));
        assertEquals(Arrays.asList("s1"),
                     ids(api.getNSubnetConnectivity(0, api.getNodeByObjID(new ObjID("n4")), v4, new BatchInfo())));
    }

    @Test
    void filterTextsAreRegularExpressionsOnNames() throws Exception {
        // The text is a regular expression on names, so "router.*" matches two nodes, and the
        // unbalanced "router[" yields NMOS_API_XML_PARSE_ERROR.
        assertEquals(Arrays.asList("n1", "n4"), ids(api.parseAndGetNodesByTopoFilter("router.*", null)));
        assertEquals(Arrays.asList("i6", "i8"), ids(api.parseAndGetInterfacesByTopoFilter("eth0", null)));
        assertEquals(NmosTopoStatus.NMOS_API_XML_PARSE_ERROR,
                     status(() -> api.parseAndGetNodesByTopoFilter("router[", null)));
    }
}
