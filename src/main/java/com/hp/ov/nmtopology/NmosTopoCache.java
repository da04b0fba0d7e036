/*
 * Keeps bounded in-memory caches of topology entities, one per kind (nodes, interfaces, subnets,
 * addresses, VLANs, HSRP, ifc). Each kind has a map keyed by object ID, for some kinds a second
 * map keyed by NNM ID, and an ID list that sets eviction order. The add methods insert an entity,
 * optionally move its ID to the list tail, then evict until the list fits its limit. The has
 * methods look up by either key and, with FIFO swap on, also move the hit to the tail. Both paths
 * read the NmosTopoConfig flags on every call, so replacing it through setTopoConfig changes
 * behaviour at once.
 */
package com.hp.ov.nmtopology;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class NmosTopoCache  {
   //cache size...
   private int myNodeCacheSize;
   private int myInterfaceCacheSize;
   private int myAddressCacheSize;
   private int mySubnetCacheSize;
   private int myVlanCacheSize;
   private int myHSRPCacheSize;
   private int myIfcCacheSize;
   /**
    * ID maps hold the entities themselves. NNM maps index the same objects by getNNMObjID() and
    * exist only for nodes, interfaces, subnets and addresses, so VLAN, HSRP and ifc entries can be
    * found by object ID alone.
    */
   private Map myNodeIDMap;
   private Map myNodeNNMIDMap;
   private Map myInterfaceIDMap;
   private Map myInterfaceNNMIDMap;
   private Map mySubnetIDMap;
   private Map mySubnetNNMIDMap;
   private Map myAddressIDMap;
   private Map myAddressNNMIDMap;
   private Map myVlanIDMap;
   private Map myHSRPIDMap;
   private Map myIfcIDMap;
   /**
    * Each list holds every cached ID once, so its size is the cache's, least recently touched
    * first. With FIFO swap on, adds and lookup hits move an ID to the tail, so removeFirst evicts
    * the least recently used entry.
    */
   private LinkedList myNodeIDList, myInterfaceIDList, mySubnetIDList, myAddressIDList, myVlanIDList, myHSRPIDList, myIfcIDList;
   /**
    * Only set and returned here; the cache logic never consults it.
    */
   private long myTimeStamp;
   /**
    * Starts as a fresh NmosTopoConfig with every flag on and is swapped by setTopoConfig.
    */
   private NmosTopoConfig myConfig;

   /**
    * Sizes are stored as given, unlike resize, which clamps negatives to zero; a negative size
    * here still acts like zero because each add method returns on size <= 0.
    */
   public NmosTopoCache(int nodeCacheSize, int interfaceCacheSize, int addressCacheSize, int subnetCacheSize, int vlanCacheSize, int hsrpCacheSize, int ifcCacheSize) {
      myNodeCacheSize = nodeCacheSize;
      myInterfaceCacheSize = interfaceCacheSize;
      mySubnetCacheSize = subnetCacheSize;
      myAddressCacheSize = addressCacheSize;
      myVlanCacheSize = vlanCacheSize;
      myHSRPCacheSize = hsrpCacheSize;
      myIfcCacheSize = ifcCacheSize;
      myTimeStamp = 0;
      myNodeIDMap = new HashMap();
      myNodeNNMIDMap = new HashMap();
      myInterfaceIDMap = new HashMap();
      myInterfaceNNMIDMap = new HashMap();
      mySubnetIDMap = new HashMap();
      mySubnetNNMIDMap = new HashMap();
      myAddressIDMap = new HashMap();
      myAddressNNMIDMap = new HashMap();
      myVlanIDMap = new HashMap();
      myHSRPIDMap = new HashMap();
      myIfcIDMap = new HashMap();

      myNodeIDList = new LinkedList();
      myInterfaceIDList = new LinkedList();
      myAddressIDList = new LinkedList();
      mySubnetIDList = new LinkedList();
      myVlanIDList = new LinkedList();
      myHSRPIDList = new LinkedList();
      myIfcIDList = new LinkedList();
      myConfig = new NmosTopoConfig();
   }

   /**
    * A node whose ID is already cached keeps the stored object, and the argument is not put in
    * either map, though FIFO swap still moves the ID to the tail.
    */
   public synchronized void addNode(NmosNode node) {
      //make sure the size of cache is more then 0!
      if (myNodeCacheSize  <= 0)
         return;

      if (!myNodeIDMap.containsKey(node.getObjID())) {
         myNodeIDMap.put(node.getObjID(), node);
         myNodeNNMIDMap.put(node.getNNMObjID(), node);
         myNodeIDList.addLast(node.getObjID());
      }

      // Moving the ID to the tail on every add, new or repeated, marks it most recent; remove
      // followed by addLast keeps each ID in the list once.
      if (myConfig.enableTopoCacheFIFOSwap && myConfig.enableTopoCache) {
         myNodeIDList.remove(node.getObjID());
         myNodeIDList.addLast(node.getObjID());
      }

      //now check the size of the cache
      while (myNodeIDList.size() > myNodeCacheSize && myConfig.enableTopoCache) {
         ObjID objID = null;
         // Without FIFO swap the victim is the first key the HashMap iterator yields, which
         // follows hash order rather than age and can be the node just added; it is then taken out
         // of the list by value.
         if (!myConfig.enableTopoCacheFIFOSwap) {
             objID = (ObjID) myNodeIDMap.keySet().iterator().next();
             myNodeIDList.remove(objID);
         } else {
            objID = (ObjID) myNodeIDList.removeFirst();
         }
         // The list and the ID map hold the same IDs, so this lookup finds the node and its NNM
         // key. If two nodes share one NNM ID, the later one owns that key and evicting either
         // drops it.
         NmosNode node1 = (NmosNode) myNodeIDMap.get(objID);
         //remove from both id map and nnmid map
         myNodeIDMap.remove(objID);
         myNodeNNMIDMap.remove(node1.getNNMObjID());
      }
   }

   /**
    * Same steps as addNode over the subnet maps and list; the eviction branches appear in the
    * opposite order but choose the same victim.
    */
   public synchronized void addSubnet(NmosSubnet subnet) {
      //make sure the size of cache is more then 0!
      if (mySubnetCacheSize <= 0)
         return;

      if (!mySubnetIDMap.containsKey(subnet.getObjID())) {
         mySubnetIDMap.put(subnet.getObjID(), subnet);
         mySubnetNNMIDMap.put(subnet.getNNMObjID(), subnet);
         mySubnetIDList.addLast(subnet.getObjID());
      }

      if (myConfig.enableTopoCacheFIFOSwap && myConfig.enableTopoCache) {
         mySubnetIDList.remove(subnet.getObjID());
         mySubnetIDList.addLast(subnet.getObjID());
      }

      //now check the size of the cache
      while (mySubnetIDList.size() > mySubnetCacheSize && myConfig.enableTopoCache) {
         ObjID objID = null;
         if (myConfig.enableTopoCacheFIFOSwap) {
            objID = (ObjID) mySubnetIDList.removeFirst();
         } else {
            objID = (ObjID) mySubnetIDMap.keySet().iterator().next();
            mySubnetIDList.remove(objID);
         }
         NmosSubnet subnet1 = (NmosSubnet) mySubnetIDMap.get(objID);
         //remove from both id map and nnmid map
         mySubnetIDMap.remove(objID);
         mySubnetNNMIDMap.remove(subnet1.getNNMObjID());
      }
   }

   /**
    * Besides the size check, enableJavaInterfaceCache off makes this a no-op, matching
    * hasInterfaceID, which then returns null; hasInterfaceNNMID does not check that flag.
    */
   public synchronized void addInterface(NmosInterface ni) {
      //make sure size of cache is more then 0
      if (myInterfaceCacheSize <= 0) {
         return;
      }
      if (!myConfig.enableJavaInterfaceCache) return;

      if (!myInterfaceIDMap.containsKey(ni.getObjID())) {
         myInterfaceIDMap.put(ni.getObjID(), ni);
         myInterfaceNNMIDMap.put(ni.getNNMObjID(), ni);
         myInterfaceIDList.addLast(ni.getObjID());
      }

      if (myConfig.enableTopoCacheFIFOSwap && myConfig.enableTopoCache) {
         myInterfaceIDList.remove(ni.getObjID());
         myInterfaceIDList.addLast(ni.getObjID());
      }

      //now check the size of the cache
      while (myInterfaceIDList.size() > myInterfaceCacheSize && myConfig.enableTopoCache) {
         ObjID objID = null;
         if (myConfig.enableTopoCacheFIFOSwap) {
         objID = (ObjID) myInterfaceIDList.removeFirst();
         } else {
            objID = (ObjID) myInterfaceIDMap.keySet().iterator().next();
            myInterfaceIDList.remove(objID);
         }
         NmosInterface ni1 = (NmosInterface) myInterfaceIDMap.get(objID);
         // remove from both id map and nnmid map
         myInterfaceIDMap.remove(objID);
         myInterfaceNNMIDMap.remove(ni1.getNNMObjID());
      }
   }

   /**
    * Keyed by getAddressID() rather than getObjID(); the ID list and eviction work as in addNode.
    */
   public synchronized void addAddress(Address address){
      //make sure size of cache is more then 0
      if (myAddressCacheSize <= 0) {
         return;
      }

      if (!myAddressIDMap.containsKey(address.getAddressID())) {
         myAddressIDMap.put(address.getAddressID(), address);
         myAddressIDList.addLast(address.getAddressID());
      }
      //add the nnmidmap for monitored IPv6 addresses
      if (address.getAddressType().toInt() == 2 && address.isMonitored()) {
         MonitoredInetAddressIPv6 inetAddr = (MonitoredInetAddressIPv6) address;
         if (!myAddressNNMIDMap.containsKey(inetAddr.getNNMObjID())) {
            myAddressNNMIDMap.put(inetAddr.getNNMObjID(), address);
         }
      }

      if (myConfig.enableTopoCacheFIFOSwap && myConfig.enableTopoCache) {
         myAddressIDList.remove(address.getAddressID());
         myAddressIDList.addLast(address.getAddressID());
      }

      //now check the size of the cache...
      while (myAddressIDList.size() > myAddressCacheSize && myConfig.enableTopoCache) {
         ObjID objID = null;
         if (myConfig.enableTopoCacheFIFOSwap) {
            objID = (ObjID) myAddressIDList.removeFirst();
         } else {
            objID = (ObjID) myAddressIDMap.keySet().iterator().next();
            myAddressIDList.remove(objID);
         }
         //remove from both id and nnmid maps
         Address address1 = (Address) myAddressIDMap.remove(objID);
         if (address1.isMonitored())
            myAddressNNMIDMap.remove(((MonitoredInetAddressIPv6) address1).getNNMObjID());
      }
   }


   /**
    * VLANs have no NNM map, so eviction only touches the ID map and list.
    */
   public synchronized void addVlan(NmosVlan vlan) {
      //make sure cache is more then 0
      if (myVlanCacheSize <= 0) {
         return;
      }
      if (!myVlanIDMap.containsKey(vlan.getObjID())) {
         myVlanIDMap.put(vlan.getObjID(), vlan);
         myVlanIDList.addLast(vlan.getObjID());
      }

      if (myConfig.enableTopoCacheFIFOSwap && myConfig.enableTopoCache) {
         myVlanIDList.remove(vlan.getObjID());
         myVlanIDList.addLast(vlan.getObjID());
      }

      //now check the size of the cache
      while (myVlanIDList.size() > myVlanCacheSize && myConfig.enableTopoCache) {
         ObjID objID = null;
         if (myConfig.enableTopoCacheFIFOSwap) {
            objID = (ObjID) myVlanIDList.removeFirst();
         } else {
         objID = (ObjID) myVlanIDMap.keySet().iterator().next();
         myVlanIDList.remove(objID);
         }
         //remove from map
         myVlanIDMap.remove(objID);
      }
      return;
   }

   /**
    * Same scheme as addVlan: one ID map plus the list, no NNM index.
    */
   public synchronized void addHSRP(NmosHSRP hsrp) {
      //make sure cache is more then 0
      if (myHSRPCacheSize <= 0) {
         return;
      }
      if (!myHSRPIDMap.containsKey(hsrp.getObjID())) {
         myHSRPIDMap.put(hsrp.getObjID(), hsrp);
         myHSRPIDList.addLast(hsrp.getObjID());
      }

      if (myConfig.enableTopoCacheFIFOSwap && myConfig.enableTopoCache) {
         myHSRPIDList.remove(hsrp.getObjID());
         myHSRPIDList.addLast(hsrp.getObjID());
      }

      //now handle size of the cache
      while (myHSRPIDList.size() > myHSRPCacheSize && myConfig.enableTopoCache) {
         ObjID objID = null;
         if (myConfig.enableTopoCacheFIFOSwap) {
            objID = (ObjID) myHSRPIDList.removeFirst();
         } else {
            objID = (ObjID) myHSRPIDMap.keySet().iterator().next();
            myHSRPIDList.remove(objID);
         }
         myHSRPIDMap.remove(objID);
      }
   }

   /**
    * Same scheme as addVlan for ifc entries.
    */
   public synchronized void addIfc(NmosIfc ifc) {
      //make sure cache is more then 0
      if (myIfcCacheSize <= 0) {
         return;
      }

      if (!myIfcIDMap.containsKey(ifc.getObjID())) {
         myIfcIDMap.put(ifc.getObjID(), ifc);
         myIfcIDList.addLast(ifc.getObjID());
      }
      if (myConfig.enableTopoCacheFIFOSwap && myConfig.enableTopoCache) {
         myIfcIDList.remove(ifc.getObjID());
         myIfcIDList.addLast(ifc.getObjID());
      }

      //now check the size of the cache
      while (myIfcIDList.size() > myIfcCacheSize && myConfig.enableTopoCache) {
         ObjID objID = null;
         if (myConfig.enableTopoCacheFIFOSwap) {
              objID = (ObjID) myIfcIDList.removeFirst();
         } else {
            objID = (ObjID) myIfcIDMap.keySet().iterator().next();
            myIfcIDList.remove(objID);
         }
         myIfcIDMap.remove(objID);
      }
   }
   //to resize the cache
   public synchronized void resize(int nodeCacheSize, int interfaceCacheSize, int addressCacheSize, int subnetCacheSize, int vlanCacheSize, int hsrpCacheSize, int ifcCacheSize) {
      if (nodeCacheSize < 0)
         myNodeCacheSize = 0;
      else
         myNodeCacheSize = nodeCacheSize;
      if (interfaceCacheSize < 0)
         myInterfaceCacheSize = 0;
      else
         myInterfaceCacheSize = interfaceCacheSize;
      if (addressCacheSize < 0)
         myAddressCacheSize = 0;
      else
         myAddressCacheSize = addressCacheSize;
      if (subnetCacheSize < 0)
         mySubnetCacheSize = 0;
      else
         mySubnetCacheSize = subnetCacheSize;
      if (vlanCacheSize < 0)
         myVlanCacheSize = 0;
      else
         myVlanCacheSize = vlanCacheSize;
      if (hsrpCacheSize < 0) {
         myHSRPCacheSize = 0;
      } else {
         myHSRPCacheSize = hsrpCacheSize;
      }
      if (ifcCacheSize < 0) {
         myIfcCacheSize = 0;
      } else {
         myIfcCacheSize = ifcCacheSize;
      }
   }

   /**
    * Dispatches on the type code to the NNM lookups for codes 1, 2 and 7; any other code yields
    * null. It is not synchronized itself; each delegate takes the lock for its own call.
    */
   public NmosEntity hasEntityNNMID(String NNMID, EntityType type) {
      NmosEntity nme = null;
      switch (type.toInt()) {
         case 1: // node
            nme = hasNodeNNMID(NNMID);
            break;
         case 2: // interface
            nme = hasInterfaceNNMID(NNMID);
            break;
         case 7: // subnet
            nme = hasSubnetNNMID(NNMID);
            break;
         default:
            break;
      }
      return nme;
   }

   /**
    * Covers codes 1, 2, 4, 7, 11 and 12; any other code gives null.
    */
   public NmosEntity hasEntityObjID(String ObjID, EntityType type) {
      NmosEntity nme = null;
      switch (type.toInt()) {
         case 1: // node
            nme = hasNodeID(ObjID);
            break;
         case 2: // interface
            nme = hasInterfaceID(ObjID);
            break;
         case 4: // vlan
            nme = hasVlanID(ObjID);
            break;
         case 7: // subnet
            nme = hasSubnetID(ObjID);
            break;
         case 11: // hsrp
            nme = hasHSRPID(ObjID);
            break;
         case 12: // ifc
            nme = hasIfcID(ObjID);
            break;
         default:
            break;
      }
      return nme;
   }


   /**
    * Wraps the string in a new ObjID to probe the NNM map. On a hit with FIFO swap on, the node's
    * object ID, not its NNM ID, moves to the list tail, because the list holds object IDs.
    */
   public synchronized NmosNode hasNodeNNMID(String NNMID) {
      ObjID objID = new ObjID(NNMID);
      if (myNodeNNMIDMap.containsKey(objID)) {
         NmosNode node = (NmosNode)myNodeNNMIDMap.get(objID);
         if (myConfig.enableTopoCacheFIFOSwap && myConfig.enableTopoCache) {
            myNodeIDList.remove(node.getObjID());
            myNodeIDList.addLast(node.getObjID());
         }
         return node;
      } else {
           return null;
      }
   }

   /**
    * A miss returns null and leaves the list unchanged; a hit counts as a use for eviction.
    */
   public synchronized NmosNode hasNodeID(String ObjID) {
      ObjID objID = new ObjID(ObjID);
      if (myNodeIDMap.containsKey(objID)) {
         NmosNode node = (NmosNode)myNodeIDMap.get(objID);
         if (myConfig.enableTopoCacheFIFOSwap && myConfig.enableTopoCache) {
            myNodeIDList.remove(node.getObjID());
            myNodeIDList.addLast(node.getObjID());
         }
         return node;
      } else {
         return null;
      }
   }

    /**
     * With enableJavaInterfaceCache off the map is not consulted, and null is returned even for
     * interfaces cached before the flag was turned off.
     */
    public synchronized NmosInterface hasInterfaceID(String ObjID) {
       if (myConfig.enableJavaInterfaceCache) {
                ObjID objID = new ObjID(ObjID);
                if (myInterfaceIDMap.containsKey(objID)) {
                        NmosInterface ni =
                                (NmosInterface) myInterfaceIDMap.get(objID);
                        if (myConfig.enableTopoCacheFIFOSwap && myConfig.enableTopoCache) {
                            myInterfaceIDList.remove(ni.getObjID());
                            myInterfaceIDList.addLast(ni.getObjID());
                        }
                        return ni;
                } else {
                        return null;
                }
        } else {
                return null;
        }

   }

   /**
    * Reads the NNM map without checking enableJavaInterfaceCache.
    */
   public synchronized NmosInterface hasInterfaceNNMID(String NNMID) {
      ObjID objID = new ObjID(NNMID);
      if (myInterfaceNNMIDMap.containsKey(objID)) {
         NmosInterface ni = (NmosInterface) myInterfaceNNMIDMap.get(objID);
         if (myConfig.enableTopoCacheFIFOSwap && myConfig.enableTopoCache) {
            myInterfaceIDList.remove(ni.getObjID());
            myInterfaceIDList.addLast(ni.getObjID());
         }
         return ni;
      } else {
         return null;
      }
   }

   public synchronized NmosSubnet hasSubnetID(String ObjID) {
      ObjID objID = new ObjID(ObjID);
      if (mySubnetIDMap.containsKey(objID)) {
         NmosSubnet subnet = (NmosSubnet) mySubnetIDMap.get(objID);
         if (myConfig.enableTopoCacheFIFOSwap && myConfig.enableTopoCache) {
            mySubnetIDList.remove(subnet.getObjID());
            mySubnetIDList.addLast(subnet.getObjID());
         }
         return subnet;
      } else {
         return null;
      }
   }

   public synchronized NmosSubnet hasSubnetNNMID(String NNMID) {
      ObjID objID = new ObjID(NNMID);
      if (mySubnetNNMIDMap.containsKey(objID)) {
         NmosSubnet subnet = (NmosSubnet) mySubnetNNMIDMap.get(objID);
         if (myConfig.enableTopoCacheFIFOSwap && myConfig.enableTopoCache) {
            mySubnetIDList.remove(subnet.getObjID());
            mySubnetIDList.addLast(subnet.getObjID());
         }
         return subnet;
      } else {
         return null;
      }
   }

   /**
    * Reordering uses getAddressID(), the same key addAddress puts in the list.
    */
   public synchronized Address hasAddressID(String ObjID) {
      ObjID objID = new ObjID(ObjID);
      if (myAddressIDMap.containsKey(objID)) {
         Address address = (Address) myAddressIDMap.get(objID);
         if (myConfig.enableTopoCacheFIFOSwap && myConfig.enableTopoCache) {
            myAddressIDList.remove(address.getAddressID());
            myAddressIDList.addLast(address.getAddressID());
         }
         return address;
      }
      else {
         return null;
      }
   }

   /**
    * Only monitored type-2 addresses enter this map, so other addresses return null here even when
    * cached by address ID.
    */
   public synchronized Address hasAddressNNMID(String NNMID) {
      ObjID objID = new ObjID(NNMID);
      if (myAddressNNMIDMap.containsKey(objID)) {
         Address address = (Address) myAddressNNMIDMap.get(objID);
         if (myConfig.enableTopoCacheFIFOSwap && myConfig.enableTopoCache) {
            myAddressIDList.remove(address.getAddressID());
            myAddressIDList.addLast(address.getAddressID());
         }
         return address;
      } else {
         return null;
      }
   }

   public synchronized NmosVlan hasVlanID(String ObjID) {
      ObjID objID = new ObjID(ObjID);
      if (myVlanIDMap.containsKey(objID)) {
         NmosVlan vlan = (NmosVlan) myVlanIDMap.get(objID);
         if (myConfig.enableTopoCacheFIFOSwap && myConfig.enableTopoCache) {
            myVlanIDList.remove(vlan.getObjID());
            myVlanIDList.addLast(vlan.getObjID());
         }
         return vlan;
      } else {
         return null;
      }
   }

   public synchronized NmosIfc hasIfcID(String ObjID) {
      ObjID objID = new ObjID(ObjID);
      if (myIfcIDMap.containsKey(objID)) {
         NmosIfc ifc = (NmosIfc) myIfcIDMap.get(objID);
         if (myConfig.enableTopoCacheFIFOSwap && myConfig.enableTopoCache) {
            myIfcIDList.remove(ifc.getObjID());
            myIfcIDList.addLast(ifc.getObjID());
         }
         return ifc;
      } else {
         return null;
      }
   }

   public synchronized NmosHSRP hasHSRPID(String ObjID) {
      ObjID objID = new ObjID(ObjID);
      if (myHSRPIDMap.containsKey(objID)) {
         NmosHSRP hsrp = (NmosHSRP) myHSRPIDMap.get(objID);
         if (myConfig.enableTopoCacheFIFOSwap && myConfig.enableTopoCache) {
            myHSRPIDList.remove(hsrp.getObjID());
            myHSRPIDList.addLast(hsrp.getObjID());
         }
         return hsrp;
      } else {
         return null;
      }
   }

   /**
    * Empties every map and list but keeps the sizes, timestamp and config.
    */
   public synchronized void clearCache() {
      myNodeIDMap.clear();
      myNodeNNMIDMap.clear();
      myInterfaceIDMap.clear();
      myInterfaceNNMIDMap.clear();
      mySubnetIDMap.clear();
      mySubnetNNMIDMap.clear();
      myAddressIDMap.clear();
      myAddressNNMIDMap.clear();
      myVlanIDMap.clear();
      myHSRPIDMap.clear();
      myIfcIDMap.clear();

      myNodeIDList.clear();
      myInterfaceIDList.clear();
      mySubnetIDList.clear();
      myAddressIDList.clear();
      myVlanIDList.clear();
      myHSRPIDList.clear();
      myIfcIDList.clear();
   }

   public synchronized long getTimeStamp() {
      return myTimeStamp;
   }

   public synchronized void setTimeStamp(long timeStamp) {
      myTimeStamp = timeStamp;
   }

   /**
    * Returns an empty string regardless of what is cached.
    */
   public synchronized String toString() {
      return new String();
   }

   /**
    * Writes each cached node to standard output in HashMap key order, not eviction order. It holds
    * the lock for the whole dump, so adds and lookups wait until it ends.
    */
   public synchronized void printNodeCache() {
      System.out.println("++++++++++++++++Node Cache++++++++++++++++");
      Set oset = myNodeIDMap.keySet();
      Iterator iter = oset.iterator();
      while(iter.hasNext()) {
         ObjID objID = (ObjID)iter.next();
         System.out.println("The ObjID: "+objID);
         System.out.println(myNodeIDMap.get(objID).toString());
         System.out.println("*************************************");
      }
      System.out.println("----------------Node Cache----------------");
   }

   /**
    * Takes effect on the next call, since every method reads the flags afresh; turning FIFO swap
    * on does not reorder lists already built.
    */
   public synchronized void setTopoConfig(NmosTopoConfig config) {
      myConfig = config;
   }

   /**
    * Same dump as printNodeCache, over the interface ID map.
    */
   public synchronized void printInterfaceCache() {
      System.out.println("++++++++++++++++Interface Cache++++++++++++++++");
      Set oset = myInterfaceIDMap.keySet();
      Iterator iter = oset.iterator();
      while(iter.hasNext()) {
         ObjID objID = (ObjID)iter.next();
         System.out.println("The ObjID: "+objID);
         System.out.println(myInterfaceIDMap.get(objID).toString());
         System.out.println("*************************************");
      }
      System.out.println("----------------Interface Cache----------------");
   }
}
