// Stand-in for the topology server's native library, libNMTopo.so, which can't be had here.
// stubs/native/NmosNative.c forwards each native of NmosNative that the Java code calls to the
// static method of the same name here, the receiver first for instance natives. It serves the
// topology read from the text file named by the system property nmtopo.store (the README gives
// the format) and builds the project's classes the way the Java code expects the native layer to.
// The server's own cache and log controls have nothing to keep here.
package com.hp.ov.nmtopology;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

class NmosNativeStore {

    /**
     * Fields of each record, after the kind in field 0:
     * state     code, last change time, discovery start time, ready time (seconds)
     * node      id, NNMObjID, name, description, status, IP level, route distinguisher, sysOID,
     *           SNMP state, capabilities (comma list), management address id, contact, location
     * interface id, NNMObjID, node id, name, description, status, ifIndex, ifType, ifName, alias,
     *           physical address, admin status, oper status, speed, port, card
     * address   id, kind (ipv4, ipv6, dns), holder id, value, subnet id, prefix length, ping
     *           state, NNMObjID (monitored IPv6 only)
     * subnet    id, NNMObjID, name, IP level
     * link      interface id, interface id
     * vlan      id, VLAN number, name, node id, interface id, port, board (a line a member port)
     * hsrp      id, name, group number, interface id, address id, priority, state, certainty,
     *           tracked interfaces (comma list of id:priority) (a line a member address)
     * ifc       id, name, type, apps id, node id, contained interfaces (comma list of
     *           id:containment type:sequence), associations (comma list of ifc id:relation type)
     * audit     entity id, entity type, time (seconds), action type, detail, text
     */
    private static final int FIELDS = 17;

    /** Where each TopologyAttributeType is kept: the record kind and the field. */
    private static final String[] ATTR_KIND = {"hsrp", "hsrp", "interface", "interface", "address", "node", "hsrp"};
    private static final int[] ATTR_FIELD = {7, 8, 12, 13, 7, 9, 6};

    /** The file read, and its records: kind -> List of String[]. Null records: no store. */
    private static String myFile;
    private static Map myRecords;

    /** Statuses recorded since the file was read: "id/status type" -> Integer. */
    private static final Map myStatus = Collections.synchronizedMap(new HashMap());

    /** Returns the method that the native of that name forwards to. */
    static Method method(String name) {
        Method[] methods = NmosNativeStore.class.getDeclaredMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(name)) {
                return methods[i];
            }
        }
        return null;
    }

    // ---- the server's cache and log controls

    static void initNativeCache(int nodes, int interfaces, int addresses, int subnets, int vlans, int hsrps, int ifcs) {
    }

    /**
     * Like initNativeCache above and the three controls after it, this has an empty body in this
     * stub: the sizes, configuration, preload flags, cache and log level passed to these natives
     * are not used, and nothing is kept between calls.
     */
    static void setTopologyConfigurationNative(NmosTopoConfig config) {
    }

    static void preLoadTopoCacheNative(boolean nodes, boolean interfaces, boolean addresses, boolean subnets,
                                       boolean hsrps, NmosTopoStatus status) {
    }

    static void clearNativeCache(NmosNative api) {
    }

    static void setNativeMClogLevel(int level) {
    }

    // ---- readiness, nodes, interfaces, addresses, subnets

    static TopologyState getTopologyStateNative(NmosNative api, NmosTopoStatus status) {
        if (!load(status)) {
            return null;
        }
        String[] s = state();
        return new TopologyState(num(s[1]), lng(s[2]));
    }

    static NmosNode getNodeNativeByObjID(NmosNative api, ObjID id, NmosTopoStatus status, NmosTopoCache cache) {
        return (NmosNode) one("node", 1, id.getStringValue(), status, cache);
    }

    static NmosNode getNodeNativeByNNMObjID(NmosNative api, ObjID nnmID, NmosTopoStatus status, NmosTopoCache cache) {
        return (NmosNode) one("node", 2, nnmID.getStringValue(), status, cache);
    }

    static NmosNode getNativeNodeByName(NmosNative api, String name, NmosTopoStatus status, NmosTopoCache cache) {
        return (NmosNode) one("node", 3, name, status, cache);
    }

    static List getNativeAllNodes(NmosNative api, NmosTopoStatus status, NmosTopoCache cache, int ipLevel, int limit) {
        return load(status) ? allOf("node", ipLevel, limit, cache) : null;
    }

    static Set getInterfaceIDListFromNode(ObjID node, NmosTopoStatus status) {
        if (!load(status)) {
            return null;
        }
        if (find("node", 1, node.getStringValue()) == null) {
            notFound(status, node);
            return null;
        }
        return new HashSet(objIDs(ids(all("interface", 3, node.getStringValue()), 1)));
    }

    /** By position: the first flag asks for NNMObjIDs, the second for every linked interface. */
    static List getInterfacesByObjIDListNative(NmosNative api, ObjID[] ids, boolean byNNMObjID, boolean allConnected,
                                               NmosTopoStatus status, NmosTopoCache cache) {
        if (!allConnected) {
            return many("interface", byNNMObjID ? 2 : 1, ids, status, cache);
        }
        if (!load(status)) {
            return null;
        }
        List list = new ArrayList();
        for (Iterator it = records("interface").iterator(); it.hasNext();) {
            String[] r = (String[]) it.next();
            if (!links(r[1]).isEmpty()) {
                list.add(cache(cache, iface(r)));
            }
        }
        return list;
    }

    static Address getAddressNativeByObjID(NmosNative api, ObjID id, NmosTopoStatus status, NmosTopoCache cache) {
        return (Address) one("address", 1, id.getStringValue(), status, cache);
    }

    static List getAddrsNativeByObjIDs(NmosNative api, ObjID[] ids, NmosTopoStatus status, NmosTopoCache cache) {
        return many("address", 1, ids, status, cache);
    }

    static Address getAddressNativeByNNMObjID(NmosNative api, ObjID nnmID, NmosTopoStatus status, NmosTopoCache cache) {
        return (Address) one("address", 8, nnmID.getStringValue(), status, cache);
    }

    /** By position: the flag after the IDs asks for NNMObjIDs; the one before the limit for all subnets. */
    static List getSubnetsNativeByObjIDs(NmosNative api, ObjID[] ids, boolean byNNMObjID, NmosTopoStatus status,
                                         NmosTopoCache cache, int ipLevel, boolean all, int limit) {
        if (!all) {
            return many("subnet", byNNMObjID ? 2 : 1, ids, status, cache);
        }
        return load(status) ? allOf("subnet", ipLevel, limit, cache) : null;
    }

    // ---- updates

    /** By position: the address flag, entity type, new status, time, status type, NNMObjID flag. */
    static void updateCacheObjectStatusNative(NmosNative api, ObjID id, boolean isAddress, int entityType, int newStatus,
                                              long time, int statusType, NmosTopoStatus status, boolean byNNMObjID) {
        // The time argument is not used in this stub; only the new status is recorded, under the
        // entity's ID and status type, and it is read back when the entity is next built.
        if (!load(status)) {
            return;
        }
        String key = id.getStringValue();
        if (byNNMObjID) {
            String[] r = isAddress ? find("address", 8, key) : find(kind(entityType), 2, key);
            if (r == null) {
                notFound(status, id);
                return;
            }
            key = r[1];
        }
        myStatus.put(statusKey(key, isAddress ? EntityStatusType.Overall : statusType), Integer.valueOf(newStatus));
    }

    /** By position: entity type, TopologyAttributeType, new value, HSRP member address. */
    static void updateCacheObjectAttributeNative(NmosNative api, ObjID id, int entityType, int attrType, int value,
                                                 ObjID addressID, NmosTopoStatus status) {
        if (!load(status)) {
            return;
        }
        if (attrType < 0 || attrType >= ATTR_FIELD.length) {
            status.setStatus(NmosTopoStatus.NMOS_API_ILLEGAL_INPUT, "attribute type " + attrType);
            return;
        }
        for (Iterator it = all(ATTR_KIND[attrType], 1, id.getStringValue()).iterator(); it.hasNext();) {
            String[] r = (String[]) it.next();
            if (!r[0].equals("hsrp") || r[5].equals(addressID.getStringValue())) {
                r[ATTR_FIELD[attrType]] = String.valueOf(value);
            }
        }
    }

    // ---- VLANs, HSRP groups, interface cards

    static List getVlans(NmosNative api, NmosTopoStatus status, NmosTopoCache cache, int limit) {
        return load(status) ? allOf("vlan", 0, limit, cache) : null;
    }

    static NmosVlan getVlanByObjIDNative(NmosNative api, ObjID id, NmosTopoStatus status, NmosTopoCache cache) {
        return (NmosVlan) one("vlan", 1, id.getStringValue(), status, cache);
    }

    static List getHSRPsNativeByObjIDs(NmosNative api, ObjID[] ids, boolean all, NmosTopoStatus status, NmosTopoCache cache) {
        if (!all) {
            return many("hsrp", 1, ids, status, cache);
        }
        return load(status) ? allOf("hsrp", 0, -1, cache) : null;
    }

    static List getIfcsByObjIDListNative(NmosNative api, ObjID[] ids, NmosTopoStatus status, NmosTopoCache cache) {
        return many("ifc", 1, ids, status, cache);
    }

    static List getIfcsByTypeNative(NmosNative api, int type, NmosTopoStatus status, NmosTopoCache cache) {
        if (!load(status)) {
            return null;
        }
        List list = new ArrayList();
        for (Iterator it = all("ifc", 3, String.valueOf(type)).iterator(); it.hasNext();) {
            list.add(cache(cache, ifc((String[]) it.next())));
        }
        return list;
    }

    /** The cards of the given nodes, of the given card type unless it is 0. */
    static List getIfcInfosByObjIDListNative(NmosNative api, ObjID[] nodeIDs, boolean includeNode, boolean includeAddress,
                                             int type, NmosTopoStatus status) {
        // includeNode and includeAddress are not used in this stub, so each card gives the same
        // information either way.
        if (!load(status)) {
            return null;
        }
        List list = new ArrayList();
        for (int i = 0; i < nodeIDs.length; i++) {
            for (Iterator it = all("ifc", 5, nodeIDs[i].getStringValue()).iterator(); it.hasNext();) {
                String[] c = (String[]) it.next();
                if (type == 0 || num(c[3]) == type) {
                    list.add(ifcInfo(c));
                }
            }
        }
        return list;
    }

    // ---- neighbours, connectivity and layer 2 paths

    /** The nodes within that many links of the node named by ObjID or name, at most max of them unless it is -1. */
    static List getNodeNeighbors(NmosNative api, String node, int hops, int max, NmosTopoStatus status, NmosTopoCache cache) {
        if (!load(status)) {
            return null;
        }
        String[] start = find("node", 1, node);
        if (start == null) {
            start = find("node", 3, node);
        }
        if (start == null) {
            notFound(status, node);
            return null;
        }
        List found = new ArrayList();
        Set seen = new HashSet(Collections.singleton(start[1]));
        List level = Collections.singletonList(start[1]);
        for (int hop = 0; hop < hops; hop++) {
            List next = new ArrayList();
            for (Iterator it = level.iterator(); it.hasNext();) {
                String from = (String) it.next();
                for (Iterator links = links(from).iterator(); links.hasNext();) {
                    String to = oriented((NmosConnData) links.next(), from).getDestNodeObjID().getStringValue();
                    if (seen.add(to)) {
                        next.add(to);
                    }
                }
            }
            found.addAll(next);
            level = next;
        }
        List nodes = new ArrayList();
        for (Iterator it = capped(found, max).iterator(); it.hasNext();) {
            nodes.add(cache(cache, build("node", (String) it.next())));
        }
        return nodes;
    }

    /** A connection for each link between two of the given nodes. */
    static List getConnectivityNative(NmosNative api, ObjID[] nodeIDs, List ifIndexes, boolean includeStale,
                                      boolean includeUnmanaged, NmosTopoStatus status, NmosTopoCache cache) {
        // ifIndexes, includeStale, includeUnmanaged and cache are not used in this stub. Every
        // link whose two end nodes are both among nodeIDs gives one connection, and the
        // connections are not put into any cache.
        if (!load(status)) {
            return null;
        }
        List nodes = Arrays.asList(nodeIDs);
        List list = new ArrayList();
        for (Iterator it = records("link").iterator(); it.hasNext();) {
            NmosConnData c = connData((String[]) it.next());
            if (nodes.contains(c.getSrcNodeObjID()) && nodes.contains(c.getDestNodeObjID())) {
                list.add(new NmosConnection(c));
            }
        }
        return list;
    }

    /** Between the interfaces with the two physical addresses; the flag, by position, allows a partial path. */
    static List getL2PathNative(NmosNative api, String srcMac, String dstMac, NmosTopoStatus status, NmosTopoCache cache,
                                boolean allowPartial) {
        // The cache argument is not used in this stub, so the connections of the path are not
        // cached.
        if (!load(status)) {
            return null;
        }
        return pathBetween(nodeOf(find("interface", 11, srcMac)), nodeOf(find("interface", 11, dstMac)), status, allowPartial);
    }

    /** Between the nodes that hold the two IP addresses. */
    static List getL2PathBetweenNodesNative(NmosNative api, String srcIP, String dstIP, NmosTopoStatus status,
                                            NmosTopoCache cache, boolean allowPartial) {
        if (!load(status)) {
            return null;
        }
        return pathBetween(nodeOf(find("address", 4, srcIP)), nodeOf(find("address", 4, dstIP)), status, allowPartial);
    }

    static String getL2PathXML(NmosNative api, String srcMac, String dstMac) {
        return xml(getL2PathNative(api, srcMac, dstMac, new NmosTopoStatus(), null, true));
    }

    /**
     * filterTrunks is not used in this stub. Both XML forms always allow a partial path, and they
     * pass a fresh status that is then dropped, so a missing store or a missing path just gives an
     * empty <path></path>.
     */
    static String getL2PathBetweenNodesXML(NmosNative api, String srcIP, String dstIP, Boolean filterTrunks) {
        return xml(getL2PathBetweenNodesNative(api, srcIP, dstIP, new NmosTopoStatus(), null, true));
    }

    // ---- filters

    static List getEntityIDsByFilterNative(NmosNative api, TopoFilter filter, NmosTopoStatus status) {
        return load(status) ? entityIDs(matching(filter, filter.getEntityType().toInt())) : null;
    }

    static List getNodeIDsByFilterNative(NmosNative api, TopoFilter filter, BatchInfo batch, NmosTopoStatus status) {
        // The batch argument is not used in this stub: every matching ID comes back in one list.
        return load(status) ? entityIDs(matching(filter, EntityType.Node)) : null;
    }

    static List getSubnetIDsByFilterNative(NmosNative api, TopoFilter filter, BatchInfo batch, NmosTopoStatus status) {
        return load(status) ? entityIDs(matching(filter, EntityType.Subnet)) : null;
    }

    /** The subnets that match the filter and have an end point on the node. */
    static List getSubnetConnectivityNative(NmosNative api, ObjID node, int matchType, BatchInfo batch, TopoFilter filter,
                                            NmosTopoStatus status) {
        // matchType and batch are not used in this stub. A subnet is kept only when its end points
        // name the node.
        if (!load(status)) {
            return null;
        }
        List list = new ArrayList();
        for (Iterator it = matching(filter, EntityType.Subnet).iterator(); it.hasNext();) {
            NmosSubnet subnet = (NmosSubnet) it.next();
            if (subnet.getContainedNodeIDs().contains(node)) {
                list.add(subnet);
            }
        }
        return list;
    }

    /** The filter text is read as a regular expression on the node name. */
    static List parseAndGetNodesByTopoFilterNative(NmosNative api, String text, String option, NmosTopoStatus status,
                                                   NmosTopoCache cache) {
        // The option argument is not used in this stub.
        return named("node", text, status, cache);
    }

    static List parseAndGetInterfacesByTopoFilterNative(NmosNative api, String text, String option, NmosTopoStatus status,
                                                        NmosTopoCache cache) {
        return named("interface", text, status, cache);
    }

    // ---- audit trail, DNS names, summary

    /** By position: the action type and the entity type of the records wanted. */
    static List getAuditTrailNative(NmosNative api, long start, long end, int actionType, int entityType,
                                    NmosTopoStatus status) {
        if (!load(status)) {
            return null;
        }
        Map trails = new LinkedHashMap();
        for (Iterator it = records("audit").iterator(); it.hasNext();) {
            String[] u = (String[]) it.next();
            long time = lng(u[3]);
            if (time < start || time > end || num(u[4]) != actionType || num(u[2]) != entityType) {
                continue;
            }
            if (!trails.containsKey(u[1])) {
                trails.put(u[1], new NmosAuditTrail(objID(u[1]), new EntityType(entityType), new ArrayList()));
            }
            ((NmosAuditTrail) trails.get(u[1])).addAction(
                new NmosAuditAction(time * 1000, new ActionType(actionType), new ActionDetailType(num(u[5])), u[6]));
        }
        return new ArrayList(trails.values());
    }

    /** The DNS names held by the entity that holds the IPv6 address. */
    static List resolveIPv6ToDNSNative(NmosNative api, ObjID ipv6ID, NmosTopoStatus status) {
        if (!load(status)) {
            return null;
        }
        String[] a = find("address", 1, ipv6ID.getStringValue());
        if (a == null) {
            notFound(status, ipv6ID);
            return null;
        }
        List names = new ArrayList();
        for (Iterator it = all("address", 3, a[3]).iterator(); it.hasNext();) {
            String[] d = (String[]) it.next();
            if (d[2].equals("dns")) {
                names.add(d[4]);
            }
        }
        return names;
    }

    static NmosTopoInfo getNativeTopoInfo(NmosNative api, NmosTopoStatus status) {
        if (!load(status)) {
            return null;
        }
        NmosTopoInfo info;
        try {
            Constructor constructor = NmosTopoInfo.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            info = (NmosTopoInfo) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        String[] s = state();
        info.topologyState = new TopologyState(num(s[1]), 0).getStateAsString();
        info.cacheTimeStamp = lng(s[2]);
        info.myDiscoStartTime = lng(s[3]);
        info.myTopoReadyTime = lng(s[4]);
        Map nodesPerRD = new TreeMap();
        for (Iterator it = records("node").iterator(); it.hasNext();) {
            String[] n = (String[]) it.next();
            info.myNumNode++;
            info.myNumV4Node += holds(n[1], "ipv4") ? 1 : 0;
            info.myNumV6Node += holds(n[1], "ipv6") ? 1 : 0;
            info.myNumV4SNMPNode += node(n).didNodeRespondToSNMP() ? 1 : 0;
            Integer rd = Integer.valueOf(num(n[7]));
            Integer count = (Integer) nodesPerRD.get(rd);
            nodesPerRD.put(rd, Integer.valueOf(count == null ? 1 : count.intValue() + 1));
        }
        for (Iterator it = records("interface").iterator(); it.hasNext();) {
            String[] r = (String[]) it.next();
            info.myNumInterface++;
            info.myNumV4Interface += holds(r[1], "ipv4") ? 1 : 0;
            info.myNumV6Interface += holds(r[1], "ipv6") ? 1 : 0;
        }
        info.myNumV4Addr = all("address", 2, "ipv4").size();
        info.myNumV6Addr = all("address", 2, "ipv6").size();
        info.myNumDNSName = all("address", 2, "dns").size();
        info.myNumSubnet = all("subnet", 4, "4").size();
        info.myNumPrefixGroup = all("subnet", 4, "6").size();
        info.myNumVlan = ids(records("vlan"), 1).size();
        info.myNumHSRP = ids(records("hsrp"), 1).size();
        info.myNumL2Link = records("link").size();
        info.myRDCountName = new String[nodesPerRD.size()];
        info.myRDCount = new int[nodesPerRD.size()];
        int i = 0;
        for (Iterator it = nodesPerRD.entrySet().iterator(); it.hasNext(); i++) {
            Map.Entry entry = (Map.Entry) it.next();
            info.myRDCountName[i] = entry.getKey().toString();
            info.myRDCount[i] = ((Integer) entry.getValue()).intValue();
        }
        return info;
    }

    // ---- the store file

    /** Reads the store again when the property names another file; status 48 when there is none. */
    private static synchronized boolean load(NmosTopoStatus status) {
        String file = System.getProperty("nmtopo.store");
        if (!Objects.equals(file, myFile)) {
            myFile = file;
            myRecords = read(file);
            myStatus.clear();
        }
        if (myRecords == null) {
            status.setStatus(NmosTopoStatus.NMOS_API_TOPOSTORE_NOT_AVAILABLE, "no topology store in " + file);
        }
        return myRecords != null;
    }

    private static Map read(String file) {
        if (file == null) {
            return null;
        }
        Map records = new HashMap();
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                String[] split = line.split("\\|", -1);
                String[] fields = new String[Math.max(split.length, FIELDS)];
                for (int i = 0; i < fields.length; i++) {
                    fields[i] = i < split.length ? split[i].trim() : "";
                }
                if (!records.containsKey(fields[0])) {
                    records.put(fields[0], new ArrayList());
                }
                ((List) records.get(fields[0])).add(fields);
            }
        } catch (IOException e) {
            return null;
        }
        return records;
    }

    private static List records(String kind) {
        List list = (List) myRecords.get(kind);
        return list == null ? new ArrayList() : list;
    }

    /** The records of that kind whose field holds the value. */
    private static List all(String kind, int field, String value) {
        return all(records(kind), field, value);
    }

    private static List all(List records, int field, String value) {
        List list = new ArrayList();
        for (Iterator it = records.iterator(); it.hasNext();) {
            String[] r = (String[]) it.next();
            if (r[field].equals(value)) {
                list.add(r);
            }
        }
        return list;
    }

    private static String[] find(String kind, int field, String value) {
        List list = all(kind, field, value);
        return list.isEmpty() ? null : (String[]) list.get(0);
    }

    /** The distinct values of that field, in record order. */
    private static Set ids(List records, int field) {
        Set ids = new LinkedHashSet();
        for (Iterator it = records.iterator(); it.hasNext();) {
            ids.add(((String[]) it.next())[field]);
        }
        return ids;
    }

    private static String[] state() {
        List states = records("state");
        return states.isEmpty() ? new String[] {"state", "0", "0", "0", "0"} : (String[]) states.get(0);
    }

    /** The record kind of an entity type, or null for a type the store does not hold. */
    private static String kind(int entityType) {
        switch (entityType) {
        case EntityType.Node:
            return "node";
        case EntityType.Interface:
            return "interface";
        case EntityType.Vlan:
            return "vlan";
        case EntityType.Subnet:
            return "subnet";
        case EntityType.HSRP:
            return "hsrp";
        case EntityType.Ifc:
            return "ifc";
        default:
            return null;
        }
    }

    private static int num(String field) {
        return field.length() == 0 ? 0 : Integer.parseInt(field);
    }

    private static long lng(String field) {
        return field.length() == 0 ? 0 : Long.parseLong(field);
    }

    /** An empty field is the null ID. */
    private static ObjID objID(String field) {
        return field.length() == 0 ? new ObjID() : new ObjID(field);
    }

    private static List objIDs(Collection ids) {
        List list = new ArrayList();
        for (Iterator it = ids.iterator(); it.hasNext();) {
            list.add(objID((String) it.next()));
        }
        return list;
    }

    private static List entityIDs(List entities) {
        List list = new ArrayList();
        for (Iterator it = entities.iterator(); it.hasNext();) {
            list.add(((NmosEntity) it.next()).getObjID());
        }
        return list;
    }

    /** The items of a comma list, each split at ':'. */
    private static List tuples(String field) {
        List list = new ArrayList();
        String[] items = field.split(",");
        for (int i = 0; i < items.length; i++) {
            if (items[i].trim().length() > 0) {
                list.add(items[i].trim().split(":"));
            }
        }
        return list;
    }

    private static List capped(List list, int limit) {
        return limit >= 0 && list.size() > limit ? new ArrayList(list.subList(0, limit)) : list;
    }

    private static void notFound(NmosTopoStatus status, Object id) {
        status.setStatus(NmosTopoStatus.NMOS_API_OBJ_NOT_EXIST, id + " is not in the topology store");
    }

    // ---- building the project's objects

    /** The object of the record of that kind whose field holds the value, put into the cache; status 6 when none. */
    private static Object one(String kind, int field, String value, NmosTopoStatus status, NmosTopoCache cache) {
        List list = many(kind, field, new ObjID[] {new ObjID(value)}, status, cache);
        if (list != null && list.isEmpty()) {
            notFound(status, value);
        }
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** The objects of the records whose field holds one of the values, in that order, put into the cache. */
    private static List many(String kind, int field, ObjID[] values, NmosTopoStatus status, NmosTopoCache cache) {
        if (!load(status)) {
            return null;
        }
        List list = new ArrayList();
        for (int i = 0; i < values.length; i++) {
            String[] r = values[i] == null ? null : find(kind, field, values[i].getStringValue());
            if (r != null) {
                list.add(cache(cache, kind.equals("address") ? address(r) : build(kind, r[1])));
            }
        }
        return list;
    }

    /** Every entity of that kind, of that IP level unless it is 0, at most limit of them unless it is -1. */
    private static List allOf(String kind, int ipLevel, int limit, NmosTopoCache cache) {
        List list = new ArrayList();
        for (Iterator it = ids(records(kind), 1).iterator(); it.hasNext();) {
            NmosEntity entity = build(kind, (String) it.next());
            if (ipLevel == IPLevel.AllProtocol || entity.getIPLevel().toInt() == ipLevel) {
                list.add(entity);
            }
        }
        list = capped(list, limit);
        for (Iterator it = list.iterator(); it.hasNext();) {
            cache(cache, it.next());
        }
        return list;
    }

    private static Object cache(NmosTopoCache cache, Object o) {
        if (cache == null) {
            return o;
        } else if (o instanceof NmosNode) {
            cache.addNode((NmosNode) o);
        } else if (o instanceof NmosInterface) {
            cache.addInterface((NmosInterface) o);
        } else if (o instanceof NmosSubnet) {
            cache.addSubnet((NmosSubnet) o);
        } else if (o instanceof NmosVlan) {
            cache.addVlan((NmosVlan) o);
        } else if (o instanceof NmosHSRP) {
            cache.addHSRP((NmosHSRP) o);
        } else if (o instanceof NmosIfc) {
            cache.addIfc((NmosIfc) o);
        } else {
            cache.addAddress((Address) o);
        }
        return o;
    }

    private static NmosEntity build(String kind, String id) {
        List lines = all(kind, 1, id);
        String[] r = (String[]) lines.get(0);
        if (kind.equals("node")) {
            return node(r);
        } else if (kind.equals("interface")) {
            return iface(r);
        } else if (kind.equals("subnet")) {
            return subnet(r);
        } else if (kind.equals("ifc")) {
            return ifc(r);
        } else if (kind.equals("vlan")) {
            return vlan(lines);
        }
        return hsrp(lines);
    }

    private static String statusKey(String id, int statusType) {
        return id + "/" + (statusType == EntityStatusType.Overall ? EntityStatusType.IPV4Overall : statusType);
    }

    /** The status of that type recorded for the entity since the store was read, or its initial one. */
    private static ObjectStatus status(String id, int statusType, String initial) {
        Integer recorded = (Integer) myStatus.get(statusKey(id, statusType));
        return new ObjectStatus(recorded != null ? recorded.intValue() : num(initial));
    }

    private static NmosEntity entity(String id, String nnmID, String name, String descr, int type, String status,
                                     int ipLevel, ObjID parent, List userDefVars, List caps, int rd) {
        return new NmosEntity(objID(id), objID(nnmID), name, descr, new EntityType(type),
                              status(id, EntityStatusType.Overall, status), new IPLevel(ipLevel), new ContainmentAss(),
                              new ArrayList(), new AssEndPoint(parent), userDefVars, caps,
                              addresses(id), 0L, 0L,
                              status(id, EntityStatusType.IPV6Overall, status),
                              status(id, EntityStatusType.IPV6Global, status),
                              status(id, EntityStatusType.IPV6SiteLocal, status), 0L, rd);
    }

    private static NmosNode node(String[] n) {
        Vector caps = new Vector();
        for (Iterator it = tuples(n[10]).iterator(); it.hasNext();) {
            caps.add(new Capability(((String[]) it.next())[0]));
        }
        NmosNode node = new NmosNode(entity(n[1], n[2], n[3], n[4], EntityType.Node, n[5], num(n[6]), new ObjID(),
                                            new ArrayList(), caps, num(n[7])));
        String[] mgmt = find("address", 1, n[11]);
        setPrivate(node, "setNodeProperty", new NodeProperty(caps, mgmt == null ? null : address(mgmt), n[8], n[12], n[13],
                                                             new SnmpState(num(n[9]))));
        setPrivate(node, "setConnDataList", links(n[1]));
        List vlans = new ArrayList();
        for (Iterator it = ids(all("vlan", 4, n[1]), 1).iterator(); it.hasNext();) {
            vlans.add(vlanInfo((String) it.next(), n[1]));
        }
        setPrivate(node, "setVlanInfoList", vlans);
        return node;
    }

    private static NmosInterface iface(String[] r) {
        int ipLevel = holds(r[1], "ipv6") && !holds(r[1], "ipv4") ? IPLevel.IPV6 : IPLevel.IPV4;
        List hsrps = objIDs(ids(all("hsrp", 4, r[1]), 1));
        IFProperty property = new IFProperty(r[15], r[15], r[16], 0, 0, num(r[8]), num(r[7]), r[9], r[11], r[10], false,
                                             !hsrps.isEmpty(), num(r[14]), new IFAdminStatus(num(r[12])),
                                             new IFOperStatus(num(r[13])), new Vector());
        NmosInterface iface = new NmosInterface(entity(r[1], r[2], r[4], r[5], EntityType.Interface, r[6], ipLevel,
                                                       objID(r[3]), new ArrayList(), new Vector(), 0),
                                                links(r[1]), property);
        iface.setHSRPObjIDList(hsrps);
        return iface;
    }

    private static Address address(String[] a) {
        ObjID id = objID(a[1]);
        ObjID holder = objID(a[3]);
        ObjID subnet = objID(a[5]);
        String[] node = nodeRecord(a[3]);
        int rd = node == null ? 0 : num(node[7]);
        if (a[2].equals("ipv4")) {
            return new InetAddressIPv4(a[4], false, id, holder, subnet, rd, null, new PingState(num(a[7])), num(a[6]));
        } else if (a[2].equals("dns")) {
            return new InetAddressDNS(a[4], false, id, holder, subnet, rd);
        }
        String value = a[4].toLowerCase();
        int scope = value.startsWith("fe80") ? IPv6ScopeType.LinkLocal
            : value.startsWith("fec0") ? IPv6ScopeType.SiteLocal : IPv6ScopeType.Global;
        InetAddressIPv6 ipv6 = new InetAddressIPv6(a[4], new IPv6ScopeType(scope), num(a[6]), false, id, holder, subnet, rd,
                                                   new PingState(num(a[7])));
        if (a[8].length() == 0) {
            return ipv6;
        }
        return new MonitoredInetAddressIPv6(ipv6, new IPv6NetToMediaState(IPv6NetToMediaState.Unknown),
                                            new IPv6AddrType(IPv6AddrType.UnknownIPv6AddrType),
                                            new IPv6AddrStatus(IPv6AddrStatus.UnknownIPv6AddrStatus),
                                            new PingStatus(status(a[1], EntityStatusType.Overall, "1")), objID(a[8]));
    }

    /** The address records of the entity: those it holds and, for a node, those of its interfaces. */
    private static List addressRecords(String id) {
        List list = new ArrayList();
        for (Iterator it = records("address").iterator(); it.hasNext();) {
            String[] a = (String[]) it.next();
            String[] ifc = find("interface", 1, a[3]);
            if (a[3].equals(id) || ifc != null && ifc[3].equals(id)) {
                list.add(a);
            }
        }
        return list;
    }

    private static List addresses(String id) {
        List list = new ArrayList();
        for (Iterator it = addressRecords(id).iterator(); it.hasNext();) {
            list.add(address((String[]) it.next()));
        }
        return list;
    }

    private static boolean holds(String id, String addressKind) {
        return !all(addressRecords(id), 2, addressKind).isEmpty();
    }

    private static NmosSubnet subnet(String[] s) {
        List endPoints = new ArrayList();
        for (Iterator it = all("address", 5, s[1]).iterator(); it.hasNext();) {
            String[] a = (String[]) it.next();
            if (a[3].equals(s[1])) {
                continue;
            }
            String[] node = nodeRecord(a[3]);
            String nodeID = node == null ? "" : node[1];
            endPoints.add(new SubnetEndPoint(objID(nodeID), objID(a[3].equals(nodeID) ? "" : a[3]), objID(a[1])));
        }
        return new NmosSubnet(entity(s[1], s[2], s[3], s[3], EntityType.Subnet, "1", num(s[4]), new ObjID(), new ArrayList(),
                                     new Vector(), 0), endPoints);
    }

    private static NmosVlan vlan(List lines) {
        String[] v = (String[]) lines.get(0);
        List vars = new ArrayList();
        vars.add(new UserDefVar("VlanID", new VarValue(lng(v[2]))));
        List infos = new ArrayList();
        for (Iterator it = ids(lines, 4).iterator(); it.hasNext();) {
            infos.add(vlanInfo(v[1], (String) it.next()));
        }
        return new NmosVlan(entity(v[1], "", v[3], v[3], EntityType.Vlan, "1", 0, new ObjID(), vars, new Vector(), 0), infos);
    }

    private static NmosVlanInfo vlanInfo(String vlanID, String nodeID) {
        List ports = new ArrayList();
        for (Iterator it = all(all("vlan", 1, vlanID), 4, nodeID).iterator(); it.hasNext();) {
            String[] v = (String[]) it.next();
            ports.add(new NmosVlanIFInfo(objID(v[5]), v[6], v[7]));
        }
        return new NmosVlanInfo(objID(vlanID), objID(nodeID), find("node", 1, nodeID)[3], ports);
    }

    private static NmosHSRP hsrp(List lines) {
        String[] h = (String[]) lines.get(0);
        List infos = new ArrayList();
        for (Iterator it = lines.iterator(); it.hasNext();) {
            String[] l = (String[]) it.next();
            List tracked = new ArrayList();
            for (Iterator t = tuples(l[9]).iterator(); t.hasNext();) {
                String[] track = (String[]) t.next();
                tracked.add(new HSRPTrackIFInfo(objID(track[0]), num(track[1])));
            }
            infos.add(new NmosHSRPAddressInfo(num(l[3]), objID(l[4]), objID(l[5]), num(l[6]), new NmosHSRPState(num(l[7])),
                                              num(l[8]), tracked));
        }
        return new NmosHSRP(entity(h[1], "", h[2], h[2], EntityType.HSRP, "1", IPLevel.IPV4, new ObjID(), new ArrayList(),
                                   new Vector(), 0), infos);
    }

    private static NmosIfc ifc(String[] c) {
        NmosIfc ifc = new NmosIfc(entity(c[1], "", c[2], c[2], EntityType.Ifc, "1", 0, objID(c[5]), new ArrayList(),
                                         new Vector(), 0));
        ifc.setIfcType(num(c[3]));
        ifc.setAppsId(num(c[4]));
        ifc.setIfcInfoList(new ArrayList(Collections.singletonList(ifcInfo(c))));
        List assocs = new ArrayList();
        for (Iterator it = tuples(c[7]).iterator(); it.hasNext();) {
            String[] assoc = (String[]) it.next();
            String[] right = find("ifc", 1, assoc[0]);
            assocs.add(new NmosIfcAssocInfo(objID(c[1]), objID(assoc[0]), num(assoc[1]), num(c[3]),
                                            right == null ? 0 : num(right[3]), 0, 0, "", ""));
        }
        ifc.setIfcAssocInfoList(assocs);
        return ifc;
    }

    private static NmosIfcInfo ifcInfo(String[] c) {
        List contained = new ArrayList();
        for (Iterator it = tuples(c[6]).iterator(); it.hasNext();) {
            String[] t = (String[]) it.next();
            contained.add(new NmosIfcIFInfo(objID(c[1]), num(c[3]), num(t[1]), num(t[2]), objID(t[0])));
        }
        return new NmosIfcInfo(objID(c[1]), contained);
    }

    /** Calls a private setter of the object, as the native layer may. */
    private static void setPrivate(Object target, String setter, Object value) {
        Method[] methods = target.getClass().getDeclaredMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(setter)) {
                try {
                    methods[i].setAccessible(true);
                    methods[i].invoke(target, new Object[] {value});
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    // ---- links and paths

    /** The node record of a node, an interface or the holder of an address record; null for none. */
    private static String[] nodeRecord(String id) {
        String[] ifc = find("interface", 1, id);
        return find("node", 1, ifc != null ? ifc[3] : id);
    }

    private static String nodeOf(String[] r) {
        String[] node = r == null ? null : nodeRecord(r[0].equals("address") ? r[3] : r[1]);
        return node == null ? null : node[1];
    }

    private static NmosConnData connData(String[] link) {
        return new NmosConnData(objID(nodeRecord(link[1])[1]), objID(link[1]), objID(nodeRecord(link[2])[1]), objID(link[2]));
    }

    /** The connection data of the links that touch the interface, or any interface of the node. */
    private static Vector links(String id) {
        Vector list = new Vector();
        for (Iterator it = records("link").iterator(); it.hasNext();) {
            String[] l = (String[]) it.next();
            NmosConnData c = connData(l);
            if (l[1].equals(id) || l[2].equals(id) || c.getSrcNodeObjID().getStringValue().equals(id)
                || c.getDestNodeObjID().getStringValue().equals(id)) {
                list.add(c);
            }
        }
        return list;
    }

    /** The link seen from the node: that node as the source. */
    private static NmosConnData oriented(NmosConnData c, String fromNode) {
        if (c.getSrcNodeObjID().getStringValue().equals(fromNode)) {
            return c;
        }
        return new NmosConnData(c.getDestNodeObjID(), c.getDestInterfaceObjID(), c.getSrcNodeObjID(), c.getSrcInterfaceObjID());
    }

    /** The hops of a shortest path over the links; status 19 and no hops when there is none. */
    private static List pathBetween(String from, String to, NmosTopoStatus status, boolean allowPartial) {
        Map reachedBy = new HashMap();
        LinkedList queue = new LinkedList();
        if (from != null && to != null) {
            reachedBy.put(from, null);
            queue.add(from);
        }
        while (!queue.isEmpty()) {
            String node = (String) queue.removeFirst();
            if (node.equals(to)) {
                LinkedList hops = new LinkedList();
                for (NmosConnData c = (NmosConnData) reachedBy.get(node); c != null;
                     c = (NmosConnData) reachedBy.get(c.getSrcNodeObjID().getStringValue())) {
                    hops.addFirst(new NmosConnection(c));
                }
                return new ArrayList(hops);
            }
            for (Iterator it = links(node).iterator(); it.hasNext();) {
                NmosConnData c = oriented((NmosConnData) it.next(), node);
                String next = c.getDestNodeObjID().getStringValue();
                if (!reachedBy.containsKey(next)) {
                    reachedBy.put(next, c);
                    queue.add(next);
                }
            }
        }
        if (!allowPartial) {
            status.setStatus(NmosTopoStatus.NMOS_API_NO_PATH, "no layer 2 path from " + from + " to " + to);
        }
        return new ArrayList();
    }

    private static String xml(List hops) {
        StringBuffer buf = new StringBuffer("<path>");
        for (Iterator it = hops == null ? Collections.EMPTY_LIST.iterator() : hops.iterator(); it.hasNext();) {
            NmosConnection c = (NmosConnection) it.next();
            buf.append("<hop srcNode=\"").append(c.getSrcNodeObjID()).append("\" srcInterface=\"")
               .append(c.getSrcInterfaceObjID()).append("\" destNode=\"").append(c.getDestNodeObjID())
               .append("\" destInterface=\"").append(c.getDestInterfaceObjID()).append("\"/>");
        }
        return buf.append("</path>").toString();
    }

    // ---- filters

    /** The entities of that type that match every field the filter marks as set. */
    private static List matching(TopoFilter f, int type) {
        List list = new ArrayList();
        if (!f.isFieldIgnored(TopoFilter.F_EntityType) && f.getEntityType().toInt() != type || kind(type) == null) {
            return list;
        }
        for (Iterator it = allOf(kind(type), 0, -1, null).iterator(); it.hasNext();) {
            NmosEntity e = (NmosEntity) it.next();
            if (matches(f, e)) {
                list.add(e);
            }
        }
        return list;
    }

    private static boolean matches(TopoFilter f, NmosEntity e) {
        if (!f.isFieldIgnored(TopoFilter.F_IPLevel) && f.getIPLevel().toInt() != IPLevel.AllProtocol
            && f.getIPLevel().toInt() != e.getIPLevel().toInt()) {
            return false;
        }
        if (!f.isFieldIgnored(TopoFilter.F_RegexEntityName) && !Pattern.matches(f.getRegexEntityName(), e.getName())) {
            return false;
        }
        List caps = new ArrayList();
        for (Iterator it = e.getCapabilities().iterator(); it.hasNext();) {
            caps.add(((Capability) it.next()).getName());
        }
        if (!f.isFieldIgnored(TopoFilter.F_Capability) && !caps.containsAll(f.getCapabilityNames())
            || !f.isFieldIgnored(TopoFilter.F_ExCapability) && !Collections.disjoint(caps, f.getExcludeCapabilityNames())) {
            return false;
        }
        if (f.isFieldIgnored(TopoFilter.F_AddressType) && f.isFieldIgnored(TopoFilter.F_RegexAddressStr)
            && f.isFieldIgnored(TopoFilter.F_PrefixAddress) && f.isFieldIgnored(TopoFilter.F_PrefixLength)
            && f.isFieldIgnored(TopoFilter.F_V6ScopeType)) {
            return true;
        }
        for (Iterator it = addressRecords(e.getObjID().getStringValue()).iterator(); it.hasNext();) {
            String[] a = (String[]) it.next();
            Address address = address(a);
            if ((f.isFieldIgnored(TopoFilter.F_AddressType) || address.getAddressType().toInt() == f.getAddressType().toInt())
                && (f.isFieldIgnored(TopoFilter.F_RegexAddressStr) || Pattern.matches(f.getRegexAddressStr(), a[4]))
                && (f.isFieldIgnored(TopoFilter.F_V6ScopeType) || address instanceof InetAddressIPv6
                    && ((InetAddressIPv6) address).getScopeType().toInt() == f.getV6ScopeType().toInt())
                && (f.isFieldIgnored(TopoFilter.F_PrefixLength) || num(a[6]) == f.getPrefixLength())
                && (f.isFieldIgnored(TopoFilter.F_PrefixAddress) || inPrefix(a, f.getPrefixAddress()))) {
                return true;
            }
        }
        return false;
    }

    /** True when the IP address, cut to its own prefix length, is the prefix address. */
    private static boolean inPrefix(String[] a, String prefix) {
        if (a[2].equals("dns")) {
            return false;
        }
        try {
            byte[] address = java.net.InetAddress.getByName(a[4]).getAddress();
            byte[] network = java.net.InetAddress.getByName(prefix).getAddress();
            if (address.length != network.length) {
                return false;
            }
            for (int bit = 0; bit < address.length * 8; bit++) {
                int mask = 0x80 >> (bit % 8);
                if (((bit < num(a[6]) ? address[bit / 8] : 0) & mask) != (network[bit / 8] & mask)) {
                    return false;
                }
            }
            return true;
        } catch (UnknownHostException e) {
            return false;
        }
    }

    /** The entities of that kind whose name the text matches as a regular expression; status 56 when it is malformed. */
    private static List named(String kind, String text, NmosTopoStatus status, NmosTopoCache cache) {
        if (!load(status)) {
            return null;
        }
        Pattern pattern;
        try {
            pattern = Pattern.compile(text);
        } catch (PatternSyntaxException e) {
            status.setStatus(NmosTopoStatus.NMOS_API_XML_PARSE_ERROR, e.getDescription());
            return null;
        }
        List list = new ArrayList();
        for (Iterator it = allOf(kind, 0, -1, null).iterator(); it.hasNext();) {
            NmosEntity e = (NmosEntity) it.next();
            if (pattern.matcher(e.getName()).matches()) {
                list.add(cache(cache, e));
            }
        }
        return list;
    }
}
