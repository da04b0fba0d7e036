/*
 * Checks two reports built from the store: the audit trail, filtered by action type, entity type
 * and a time window, and the HTML summary from getNativeTopologyInfo. The summary test writes a
 * route distinguisher file and points the nmtopo.rdconfig system property at it, so that the
 * domain prints with its name. It then clears the property to see how the summary reports an
 * unreadable configuration.
 */
package com.hp.ov.nmtopology;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/** The audit trail and the summary report. */
class AuditAndSummaryTest extends StoreTest {

    @Test
    void theAuditTrailHoldsTheActionsOfTheTypesAskedForInTheWindow() throws Exception {
        // Only node n3 has an action of type 2 inside the 550..800 window, and that trail holds
        // one action; the wider 0..1000 window at the end finds two trails.
        List trails = api.getAuditTrail(550, 800, new ActionType(2), new EntityType(EntityType.Node));
        assertEquals(1, trails.size());
        NmosAuditTrail trail = (NmosAuditTrail) trails.get(0);
        assertEquals(new ObjID("n3"), trail.getObjID());
        NmosAuditAction action = (NmosAuditAction) trail.getActionList().get(0);
        assertEquals(1, trail.getActionList().size());
        assertEquals(600000, action.getActionTimeUTC());
        assertEquals(3, action.getDetail().toInt());
        assertEquals("Status changed", action.getInfo());
        assertEquals(2, api.getAuditTrail(0, 1000, new ActionType(2), new EntityType(EntityType.Node)).size());
    }

    @Test
    void theSummaryCountsTheStoreAndNamesTheAddressDomains() throws Exception {
        Path routes = dir.resolve("routes.conf");
        // The file pairs a number with a name, one per line after a comment line, so domain 12 is
        // expected to print as "Customer A (12)".
        Files.write(routes, Arrays.asList("# number name", "12 Customer A"));
        System.setProperty("nmtopo.rdconfig", routes.toString());
        try {
            String html = api.getNativeTopologyInfo().toHtml(Locale.US, null);
            // Node percentages are taken of the node count of 5: 1 IPv6 node gives 20%, and 2
            // nodes that do not answer SNMP give 40%.
            String[] parts = {"State: <B>READY</B>", "Length of last discovery cycle: <B>5 Minutes</B>",
                              "Number of Nodes: <B>5</B>", "IPV6 Nodes: <B>1 (20%)</B>", "Doesn't respond to SNMP: <B>2 (40%)</B>",
                              "Number of Interfaces: <B>8</B>", "Number of L2 Links: <B>3</B>", "Number of VLANs: <B>3</B>",
                              "Number of HSRP Routing Groups: <B>2</B>", "IPV4 Addresses: <B>6 (67%)</B>",
                              "Number of IPV4 Subnets: <B>2</B>", "Number of IPV6 PrefixGroups: <B>1</B>",
                              "Number of Licensed Node Limit: <B>0</B>", "<TD><CENTER>Customer A (12)</CENTER></TD>"};
            for (int i = 0; i < parts.length; i++) {
                assertTrue(html.contains(parts[i]), parts[i]);
            }
            // Once the property is cleared there is no file to read, so the summary is expected to
            // carry the read problem and show the bare number 12 in place of a name.
            System.clearProperty("nmtopo.rdconfig");
            html = api.getNativeTopologyInfo().toHtml(Locale.US, null);
            assertTrue(html.contains("Problem reading Duplicate IP configuration file:") && html.contains("<TD><CENTER>12</CENTER></TD>"),
                       html);
        } finally {
            // Cleared again in finally, so that a failed assertion does not leave the property set
            // for the tests that run after this one.
            System.clearProperty("nmtopo.rdconfig");
        }
    }
}
