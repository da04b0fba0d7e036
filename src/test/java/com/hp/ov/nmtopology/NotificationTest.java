/*
 * Checks how pipe-separated event lines become topology notifications, how each kind of event
 * updates entities already taken from the cache, and how events reach a notification client and
 * the NotifReceiver program. Before any test, a temporary file is created and named in the
 * nmtopo.events property. The builders compose event lines from a numeric kind code and varbinds,
 * and append adds each line to that file. Only the two ordered tests read the file, and JUnit runs
 * them first, in order: the first creates the client and ends it with doCleanup, then the second
 * runs the receiver program. The tests without an order decode or apply event lines directly.
 */
package com.hp.ov.nmtopology;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hp.ov.event.PmdEventPDU;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Duration;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Notifications and the NotifReceiver program. There is one notification client a process, and its
 * session reads the event file named when it is first created, so the client of the first test
 * serves them all.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class NotificationTest extends StoreTest {

    /**
     * The one event file for the class: created in eventFile and only ever appended to, so events
     * from the first ordered test are still in it when the second runs.
     */
    private static Path events;

    @BeforeAll
    static void eventFile() throws IOException {
        events = Files.createTempFile("events", ".txt");
        // Set in @BeforeAll so the property already names the file when the first ordered test
        // creates the notification client.
        System.setProperty("nmtopo.events", events.toString());
    }

    private static void append(String event) throws IOException {
        // APPEND without CREATE requires the file to exist, which createTempFile ensures; each
        // event becomes one newline-terminated line after those written before.
        Files.write(events, (event + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
    }

    /** Varbinds 3 object, 5 time, 6 entity type, 7 old status, 8 new status, 9 status type. */
    private static String statusChange(String id, int entityType, int oldStatus, int newStatus, int statusType) {
        // The leading 60001101 selects the status-change kind, and the fields after it are
        // varbinds 1 to 9 in order: up, oid, the id, an empty varbind 4, the fixed time 1200, then
        // the five arguments.
        return "60001101|4:up|4:oid|4:" + id + "|4:|2:1200|2:" + entityType + "|2:" + oldStatus + "|2:" + newStatus + "|2:"
               + statusType;
    }

    /** Varbinds 3 object, 5 entity type, 6 attribute type, 7 value type, 8 value, 10 address. */
    private static String attributeChange(String id, int entityType, int attrType, int value, String addressID) {
        // Fields after 60001102 are varbinds 1 to 11: up, oid, id, empty 4, entity type, attribute
        // type, value type fixed at 1, the integer value, empty 9, the address ID, and a trailing
        // 0; the decode test uses value type 2 for a text value.
        return "60001102|4:up|4:oid|4:" + id + "|4:|2:" + entityType + "|2:" + attrType + "|2:1|2:" + value + "|4:|4:" + addressID
               + "|2:0";
    }

    /** Varbinds 2 object, 4 entity type, 5 state, 6 to 8 counts, 9 discovery protocol. */
    private static String topologyState(int state) {
        // Fields after 60001104 run oid, topology, empty, entity type 0, the state, counts 5, 0
        // and 3, then discovery protocol 1, which the decode test reads back through getDiscoType.
        return "60001104|4:oid|4:topology|4:|2:0|2:" + state + "|2:5|2:0|2:3|2:1";
    }

    private static NmosTopologyNotification decode(String event) {
        // Callers cast the result to the kind they expect, so an event decoded as another kind
        // fails with ClassCastException.
        return NmosTopologyNotificationFactory.createNotification(new PmdEventPDU(event));
    }

    @Test
    @Order(1)
    void aClientOfOneKindReceivesItsEventsUntilCleanup() throws Exception {
        NmosTopoNotificationClientFactory factory = NmosTopoNotificationClientFactory.instance();
        NmosTopologyNotificationClient client =
            factory.createNotificationClient(NmosTopoNotificationClientFactory.STATUS_CHANGE_NOTIFICATION);
        // A second request, even for ALL_NOTIFICATION, must return the very object made for
        // STATUS_CHANGE_NOTIFICATION.
        assertSame(client, factory.createNotificationClient(NmosTopoNotificationClientFactory.ALL_NOTIFICATION));
        NmosNode host = api.getNodeByObjID(new ObjID("n3"));
        // The attribute change is written first, yet the status-change client must hand over the
        // status change as its next notification; both events still update host, which was fetched
        // before receiving began.
        append(attributeChange("n3", EntityType.Node, TopologyAttributeType.Snmp_State, SnmpState.UNREACHABLE, ""));
        append(statusChange("n3", EntityType.Node, ObjectStatus.Warning, ObjectStatus.Critical, EntityStatusType.Overall));
        // Reading the event file starts here and delivery happens later on another thread, which
        // is why the waits below sit under a timeout.
        factory.receiveNotification();
        // assertTimeoutPreemptively runs the block on a separate thread and abandons it after 20
        // seconds, so a getNextNotification that never returns fails the test instead of hanging
        // it.
        assertTimeoutPreemptively(Duration.ofSeconds(20), () -> {
            NmosTopologyNotification notification = client.getNextNotification();
            assertEquals(TopoNotificationType.StatusChangeNotif, notification.getNotifType().toInt());
            assertEquals("Critical", host.getOverallObjectStatus().toString());
            // The event carried UNREACHABLE but the node reports NOT_RESPONDING, so the expected
            // value is the one the cache stores, not the one sent.
            assertEquals(SnmpState.NOT_RESPONDING, host.getSnmpState().toInt());
            factory.doCleanup();
            // After doCleanup the client still delivers one more notification, of the
            // session-management kind.
            assertEquals(TopoNotificationType.SessionManagementNotif, client.getNextNotification().getNotifType().toInt());
        });
    }

    @Test
    @Order(2)
    void theReceiverProgramPrintsEachNotificationAsItArrives() throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer at once, so the polling loops below see
        // lines as soon as the program prints them.
        System.setOut(new PrintStream(out, true));
        // main runs on its own thread so the test can watch its output and then stop it with an
        // interrupt.
        Thread program = new Thread(() -> NotifReceiver.main(new String[0]));
        try {
            program.start();
            append(statusChange("n1", EntityType.Node, ObjectStatus.Normal, ObjectStatus.Major, EntityStatusType.Overall));
            assertTimeoutPreemptively(Duration.ofSeconds(20), () -> {
                // Polls every 100 ms until the new and old status lines appear together in that
                // order; the surrounding timeout bounds the loop.
                while (!out.toString().contains("New Status: Major\nOld Status: Normal")) {
                    Thread.sleep(100);
                }
                // join waits for the program thread to end before the session-management line is
                // looked for.
                program.interrupt();
                program.join();
                while (!out.toString().contains("SessionManagementNotif")) {
                    Thread.sleep(100);
                }
            });
            // Checked after the wait, once the program has printed its shutdown message.
            assertTrue(out.toString().contains("Exiting Shutdown"));
        } finally {
            // Restored in finally so later tests print to the real console even if an assertion
            // failed.
            System.setOut(stdout);
        }
    }

    @Test
    void theFourEventKindsAreDecodedFromTheirVarbinds() {
        // Status type IPV6Global is read back through getv6StatusType as the same integer code.
        NmosTopologyStatusNotification status = (NmosTopologyStatusNotification) decode(
            statusChange("n3", EntityType.Node, ObjectStatus.Warning, ObjectStatus.Critical, EntityStatusType.IPV6Global));
        assertEquals("Critical", status.getStatus().toString());
        assertEquals("Warning", status.getPrevStatus().toString());
        assertEquals(EntityStatusType.IPV6Global, status.getv6StatusType().toInt());
        NmosTopologyAttrChangeNotification attr = (NmosTopologyAttrChangeNotification) decode(
            attributeChange("h1", EntityType.HSRP, TopologyAttributeType.HSRP_Priority, 120, "a8"));
        assertEquals(TopologyAttributeType.HSRP_Priority, attr.getAttrType().toInt());
        assertEquals(120, attr.getAttrValInt());
        assertEquals(new ObjID("a8"), attr.getAddrID());
        NmosTopologyAttrChangeNotification text = (NmosTopologyAttrChangeNotification) decode(
            "60001102|4:up|4:oid|4:n3|4:|2:1|2:5|2:2|4:polled|4:|4:|2:0");
        assertEquals("polled", text.getAttrValStr());
        NmosTopologyLifeCycleNotification life =
            (NmosTopologyLifeCycleNotification) decode("60001103|4:up|4:oid|4:n3|4:|2:1|2:4|2:0");
        assertEquals(4, life.getZoneID());
        // topologyState(2) must decode to TOPOLOGY_DISCO_START, so that constant's code is 2.
        NmosTopologyStateNotification state = (NmosTopologyStateNotification) decode(topologyState(2));
        assertEquals(NmosTopologyState.TOPOLOGY_DISCO_START, state.getTopoState().toInt());
        assertEquals(1, state.getDiscoType().toInt());

        // An unknown kind code, and a status change cut off after its third varbind, both come
        // back as NMOS_API_INTERNAL_ERROR statuses rather than exceptions.
        assertEquals(NmosTopoStatus.NMOS_API_INTERNAL_ERROR,
                     NmosTopologyNotificationFactory.updateCacheFromPDU(new PmdEventPDU("60009999|2:1")).getStatus());
        assertEquals(NmosTopoStatus.NMOS_API_INTERNAL_ERROR,
                     NmosTopologyNotificationFactory.updateCacheFromPDU(new PmdEventPDU("60001101|4:up|4:oid|4:n3")).getStatus());
    }

    private static void apply(String event) {
        // Status 0 means the event was accepted; the test stops at the first event that is
        // rejected.
        assertEquals(0, NmosTopologyNotificationFactory.updateCacheFromPDU(new PmdEventPDU(event)).getStatus());
    }

    @Test
    void eachEventKindUpdatesTheCachedEntities() throws Exception {
        // The entities are fetched before any event is applied, so the assertions below show these
        // same objects were changed in place.
        NmosNode host = api.getNodeByObjID(new ObjID("n3"));
        NmosInterface port = api.getInterfaceByObjID(new ObjID("i2"));
        Address address = api.getAddressByObjID(new ObjID("a1"));
        NmosHSRP group = api.getHSRPByObjID(new ObjID("h1"));
        // With status type IPV6Global only the v6 global status turns Critical; the overall
        // status, checked below, stays Warning.
        apply(statusChange("n3", EntityType.Node, ObjectStatus.Warning, ObjectStatus.Critical, EntityStatusType.IPV6Global));
        apply(attributeChange("n3", EntityType.Node, TopologyAttributeType.Snmp_State, SnmpState.AGENT_DOWN, ""));
        apply(attributeChange("i2", EntityType.Interface, TopologyAttributeType.IfAdmin_Status, IFAdminStatus.Down, ""));
        apply(attributeChange("i2", EntityType.Interface, TopologyAttributeType.IfOper_Status, IFOperStatus.Up, ""));
        // Entity type None with an address ID changes that address's ping state.
        apply(attributeChange("a1", EntityType.None, TopologyAttributeType.Ping_State, PingState.Ping_Unreachable, ""));
        // a8 is a standby member in the store, so the Active state moves it into the active list,
        // after a1.
        apply(attributeChange("h1", EntityType.HSRP, TopologyAttributeType.HSRP_State, NmosHSRPState.Active, "a8"));
        apply(attributeChange("h1", EntityType.HSRP, TopologyAttributeType.HSRP_Certainity, 3, "a8"));
        apply(attributeChange("h1", EntityType.HSRP, TopologyAttributeType.HSRP_Priority, 120, "a1"));
        apply("60001103|4:up|4:oid|4:n3|4:|2:1|2:4|2:0");

        assertEquals("Critical", host.getV6GlobalStatus().toString());
        assertEquals("Warning", host.getOverallObjectStatus().toString());
        assertEquals(SnmpState.AGENT_DOWN, host.getSnmpState().toInt());
        assertEquals(IFAdminStatus.Down, port.getIfAdminStatus().toInt());
        assertEquals(IFOperStatus.Up, port.getIfOperStatus().toInt());
        assertEquals(PingState.Ping_Unreachable, address.getPingState().toInt());
        assertEquals(ids(java.util.Arrays.asList("a1", "a8")), ids(group.getActiveHSRPAddressInfo()));
        NmosHSRPAddressInfo first = (NmosHSRPAddressInfo) group.getActiveHSRPAddressInfo().get(0);
        NmosHSRPAddressInfo second = (NmosHSRPAddressInfo) group.getActiveHSRPAddressInfo().get(1);
        assertEquals(120, first.getHSRPPriority());
        assertEquals(3, second.getHSRPStateCertainty());

        // A discovery-start state leaves the cached node in place. The ready state that follows
        // drops it, so hasNodeID then returns null.
        apply(topologyState(NmosTopologyState.TOPOLOGY_DISCO_START));
        assertSame(host, api.getCache().hasNodeID("n3"));
        apply(topologyState(NmosTopologyState.TOPOLOGY_READY));
        assertEquals(null, api.getCache().hasNodeID("n3"));
    }
}
