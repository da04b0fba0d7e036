/*
 * Checks value classes that need no store. Covered are the default factory before a licence,
 * status and code mappings, VLAN name ordering, speed formatting, address selection, equality of
 * coded values, capabilities, and status texts. The class does not extend StoreTest and uses only
 * its static status helper, so no store file or API is set up.
 */
package com.hp.ov.nmtopology;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

class ValueRulesTest {

    @Test
    void factoryRefusesWithoutLicenceAndHasNoInstanceBeforeIt() {
        NmosTopoAPIDefaultFactory factory = new NmosTopoAPIDefaultFactory();
        assertEquals(NmosTopoStatus.NMOS_API_NO_VALID_LICENSE_ERROR, StoreTest.status(() -> factory.initTopoAPI(null)));
        // Before any successful init, getRDInstance throws NMOS_API_NOT_INITED.
        assertEquals(NmosTopoStatus.NMOS_API_NOT_INITED, StoreTest.status(() -> factory.getRDInstance()));
    }

    @Test
    void objectStatusMapsInternalCodesToNNMCodes() {
        // toInt maps an internal code to its separate NNM code. An unknown code such as 9 prints
        // as Unknown, and equality compares internal codes, so Major equals ObjectStatus(5) but
        // not NNMMajor.
        assertEquals(ObjectStatus.NNMCritical, new ObjectStatus(ObjectStatus.Critical).toInt());
        assertEquals(ObjectStatus.NNMWarning, new ObjectStatus(ObjectStatus.Warning).toInt());
        assertEquals("Unknown", new ObjectStatus(9).toString());
        assertTrue(new ObjectStatus(ObjectStatus.Major).equals(new ObjectStatus(5)));
        assertFalse(new ObjectStatus(ObjectStatus.Major).equals(new ObjectStatus(ObjectStatus.NNMMajor)));
    }

    @Test
    void vlanNamesSortNumbersFirstByValueThenNamesIgnoringCase() {
        // Numeric names compare by value (9 before 10, unlike text order) and come before other
        // names, "-5" counts as numeric, and other names compare ignoring case.
        assertTrue(NmosVlan.compareVLANnames("9", "10") < 0);
        assertTrue(NmosVlan.compareVLANnames("10", "abc") < 0);
        assertTrue(NmosVlan.compareVLANnames("abc", "-5") > 0);
        assertEquals(0, NmosVlan.compareVLANnames("Servers", "servers"));
    }

    @Test
    void interfaceSpeedIsScaledToTheLargestUnitItExceeds() {
        IFProperty property = new IFProperty();
        // A speed takes the largest unit it strictly exceeds. For example, 2000000 shows as 2
        // MBits, but 1000000 does not exceed a million and stays at 1000 KBits, 64000 is 64 KBits,
        // and 512 stays in bits.
        int[] speeds = {2000000, 1000000, 64000, 512};
        String[] texts = {"2 MBits/sec", "1000 KBits/sec", "64 KBits/sec", "512 Bits/sec"};
        for (int i = 0; i < speeds.length; i++) {
            property.setIfSpeed(speeds[i]);
            assertEquals(texts[i], property.getIfSpeedFormatted(null));
        }
        property.setIfSpeed(-1);
        // A negative speed is reported as not valid.
        assertFalse(property.isIfSpeedValid());
    }

    @Test
    void addressesAreSelectedByTypeInListOrder() {
        Address v4a = new InetAddressIPv4("10.0.0.1");
        Address dns = new InetAddressDNS("host.example");
        Address v4b = new InetAddressIPv4("10.0.0.2");
        Address mac = new PhysicalAddress("00:00:0c:00:00:01");
        // Matching addresses keep their list order, and the DNS and physical entries are left out
        // of the IPv4 selection.
        assertEquals(Arrays.asList(v4a, v4b),
                     Address.getAddressesByType(Arrays.asList(v4a, dns, v4b, mac), new AddressType(AddressType.IPV4)));
        assertEquals(Arrays.asList(mac),
                     Address.getAddressesByType(Arrays.asList(v4a, mac), new AddressType(AddressType.Physical)));
        assertFalse(v4a.isMonitored());
        InetAddressIPv4 natted = new InetAddressIPv4("10.0.0.3", false, new ObjID("a3"), new ObjID("i3"), new ObjID("s3"), 0,
                                                     "192.0.2.3", new PingState(PingState.Ping_Responding));
        assertEquals("192.0.2.3", new InetAddressIPv4(natted).getCommunicationAddressAsString());
    }

    @Test
    void equalCodedValuesAreOneKeyInAHashSet() {
        Object[][] pairs = {{new NmosNotifSubType(NmosNotifSubType.ERROR), new NmosNotifSubType(NmosNotifSubType.ERROR)},
                            {new TopoNotificationType(TopoNotificationType.LifeCycleNotif), new TopoNotificationType(3)},
                            {new NmosHSRPState(NmosHSRPState.Active), new NmosHSRPState(6)},
                            {new TopologyAttributeType(TopologyAttributeType.Ping_State), new TopologyAttributeType(4)},
                            {new NmosTopologyState(NmosTopologyState.TOPOLOGY_READY), new NmosTopologyState(0)}};
        for (int i = 0; i < pairs.length; i++) {
            // A value built from a named constant and one built from a plain number must collide
            // in a HashSet, so both hashCode and equals go by the code; a failure is labelled with
            // the first value's text.
            assertTrue(new HashSet(Arrays.asList(pairs[i][0])).contains(pairs[i][1]), pairs[i][0].toString());
        }
    }

    @Test
    void nodePropertySettersMarkOnlyTheCapabilitiesSetTrue() {
        NodeProperty property = new NodeProperty();
        // Setting a capability false leaves it unmarked, and setting one true marks it.
        property.setIsATM(false);
        property.setIsOSPF(true);
        assertFalse(property.isCapability(NodeProperty.isATMStr));
        assertTrue(property.isCapability(NodeProperty.isOSPFStr));
    }

    @Test
    void statusTextsComeFromTheBundleOrTheBuiltInEnglish() {
        NmosTopoStatus status = new NmosTopoStatus(NmosTopoStatus.NMOS_API_DB_NOT_READY, "store down");
        // toString gives a leading space, the built-in English text in parentheses and the detail
        // in brackets.
        assertEquals(" (Topology Data Store is currently unavailable) [store down]", status.toString());
        // Code 30 has no text, so the fallback keeps its trailing space.
        assertEquals("Unknown Error code ", status.getStrFromErrorCode(null, 30));
        assertEquals(" Failure while parsing XML file.", status.getStrFromErrorCode(null, NmosTopoStatus.NMOS_API_XML_PARSE_ERROR));
        // The bundle is keyed by the decimal code as text, so "32" matches NMOS_API_DB_NOT_READY;
        // the success code has no key and falls back to English.
        ResourceBundle bundle = new ListResourceBundle() {
            protected Object[][] getContents() {
                return new Object[][] {{"32", "Datenspeicher nicht erreichbar"}};
            }
        };
        assertEquals("Datenspeicher nicht erreichbar", status.getStatusMsg(bundle));
        assertEquals("Successful API Call", new NmosTopoStatus().getStatusMsg(bundle));
        String text = new NmosTopoAPIException(status).toString();
        assertTrue(text.contains("Topology Data Store is currently unavailable") && text.contains("[store down]"), text);
        // Neither the English nor the C locale gets a bundle, which leaves the built-in English
        // texts in use.
        assertNull(MsgHandler.getResourceBundle(Locale.ENGLISH));
        assertNull(MsgHandler.getResourceBundle(new Locale("C")));
    }
}
