/*
 * Checks VLAN, HSRP group and interface-card queries on the test topology that StoreTest reloads
 * before each test. Results are read back as names through names or as IDs through the inherited
 * ids.
 */
package com.hp.ov.nmtopology;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

/** VLANs, HSRP groups and interface cards. */
class VlanHsrpCardTest extends StoreTest {

    /**
     * Every element is cast to NmosEntity, so this helper only suits lists of entities.
     */
    private static List names(List entities) {
        List names = new ArrayList();
        for (Iterator it = entities.iterator(); it.hasNext();) {
            names.add(((NmosEntity) it.next()).getName());
        }
        return names;
    }

    @Test
    void vlansSortNumericNamesFirstAndBelongToNodesAndInterfaces() throws Exception {
        // 9 comes before 20 by numeric value, and the text name comes last; the overload with 2
        // returns two of the three VLANs.
        assertEquals(Arrays.asList("9", "20", "servers"), names(api.getAllVlans()));
        assertEquals(2, api.getAllVlans(2).size());
        NmosVlan vlan = api.getVlanByObjID(new ObjID("v1"));
        assertEquals(20, vlan.getVlanID().getLongValue());
        // The unique name adds the node the VLAN is associated with.
        assertEquals("20 (Associated with switch1.example)", vlan.getUniqueVlanName(null));
        assertTrue(vlan.toLongString().contains("InterfaceInfo(2)"));
        // An unknown VLAN throws NMOS_API_OBJ_NOT_EXIST, while an unknown HSRP group below returns
        // null.
        assertEquals(NmosTopoStatus.NMOS_API_OBJ_NOT_EXIST, status(() -> api.getVlanByObjID(new ObjID("v9"))));

        NmosNode sw = api.getNodeByObjID(new ObjID("n2"));
        assertEquals(Arrays.asList("20", "servers"), names(sw.getVLANs()));
        // Asked for interface i5 alone, the switch reports only the servers VLAN of its two.
        assertEquals(Arrays.asList("servers"), names(sw.getVLANsForInterface(new ObjID("i5"))));
        assertEquals(Arrays.asList("9"), names(api.getInterfaceByObjID(new ObjID("i7")).getVLANs()));
    }

    @Test
    void hsrpGroupsSortByNameAndSplitTheirMembersByState() throws Exception {
        assertEquals(Arrays.asList("a-group", "b-group"), names(api.getAllHSRPs()));
        NmosHSRP group = api.getHSRPByObjID(new ObjID("h1"));
        assertEquals(1, group.getHSRPNumber());
        // The members are split by state into three lists: a1 active, a8 standby and a2 in other
        // states.
        assertEquals(Arrays.asList("a1"), ids(group.getActiveHSRPAddressInfo()));
        assertEquals(Arrays.asList("a8"), ids(group.getStandbyHSRPAddressInfo()));
        assertEquals(Arrays.asList("a2"), ids(group.getMiscStateHSRPAddressInfo()));
        assertTrue(group.toString().contains("TrackIFObjID: i2 Priority: 10"), group.toString());
        assertNull(api.getHSRPByObjID(new ObjID("h9")));
        NmosInterface member = api.getInterfaceByObjID(new ObjID("i7"));
        assertTrue(member.isInHSRP());
        // The interface's groups come back as h2 before h1.
        assertEquals(Arrays.asList("h2", "h1"), ids(member.getHSRPObjIDList()));
    }

    @Test
    void interfaceCardsByIDTypeAndNode() throws Exception {
        List notFound = new ArrayList();
        // IDs that are found come back in request order, and c9, which is missing, is collected
        // into notFound.
        List cards = api.getIfcsByObjIDList(Arrays.asList(new ObjID("c2"), new ObjID("c9"), new ObjID("c1")), notFound);
        assertEquals(Arrays.asList("c2", "c1"), ids(cards));
        assertEquals(Arrays.asList(new ObjID("c9")), notFound);
        // Index 1 is c1, the second ID found in request order.
        NmosIfc slot = (NmosIfc) cards.get(1);
        assertEquals(7, slot.getAppsId());
        NmosIfcAssocInfo assoc = (NmosIfcAssocInfo) slot.getAllIfcAssocInfos().get(0);
        assertEquals(new ObjID("c2"), assoc.getRightIfcId());
        assertEquals(1, assoc.getRightIfcType());
        assertEquals(Arrays.asList("c1"), ids(api.getIfcByType(3)));

        NmosNode sw = api.getNodeByObjID(new ObjID("n2"));
        assertEquals(Arrays.asList("c1", "c2"), ids(sw.getAllIfcInfo()));
        NmosIfcInfo info = (NmosIfcInfo) sw.getIfcInfoByType(3).get(0);
        // The second interface entry of the type-3 card info is i4, with sequence number 2.
        NmosIfcIFInfo second = (NmosIfcIFInfo) info.getAllIfcIFInfos().get(1);
        assertEquals(new ObjID("i4"), second.getInterfaceObjId());
        assertEquals(2, second.getSeqNum());
        assertEquals(1, sw.getIfcInfoList().size());
        // Node n1 yields no card infos.
        assertTrue(api.getIfcInfosByObjIDList(Arrays.asList(new ObjID("n1")), true, false, 0).isEmpty());
    }
}
