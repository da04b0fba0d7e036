/*
 * Runs a console client that listens for topology notifications and prints them. main calls init
 * first, which preloads the topology cache, fetches all nodes and creates a notification client
 * for all notification types, and then starts the thread, whose run loops on getNextNotification
 * until the volatile shutdown flag or a session-management notification stops it. handleNotif
 * prints each notification by type and remembers its ObjID. shutdown later looks that ID up in the
 * cache, prints the node, then sets the flag and asks the factory to clean up.
 */
package com.hp.ov.nmtopology;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class NotifReceiver extends Thread {
 
  private com.hp.ov.nmtopology.NmosTopologyNotificationClient client;
  private boolean threadStarted = false;
  /**
   * Volatile because shutdown() sets it from another thread while the receive loop reads it.
   */
  private volatile boolean shutdown;
  private boolean sessionShutdown;
  private boolean initialized = false;
  private List theList;

  public NotifReceiver() {
	shutdown = false;
	sessionShutdown = false;
  }

  public void init() {
	try {
	NmosTopoAPI api = new NmosTopoAPI();
	// A failure in the cache preload or node fetch is only printed, so the notification client is
	// still created afterwards.
	NmosTopoAPI.preLoadTopoCache( true, true, true, true, true);
	api.getAllNodes();
	}catch (NmosTopoAPIException e){
		System.out.println(e.toString());
	}
    NmosTopoNotificationClientFactory notificationClientFactory = NmosTopoNotificationClientFactory.instance();

	client = notificationClientFactory.createNotificationClient(NmosTopoNotificationClientFactory.ALL_NOTIFICATION);
    notificationClientFactory.receiveNotification();	
    initialized = true;
  }

  synchronized public void run() {
	receiveNotification();
  }

  public void receiveNotification() {
	// An interrupt while fetching is printed and leaves n null, so that pass handles nothing and
	// the loop goes on.
	while( !(shutdown) && !(sessionShutdown)) {
	NmosTopologyNotification n = null;
	try {
	    n = client.getNextNotification();
	}catch (java.lang.InterruptedException e) {
		System.out.println("caught exception in getNextNotif");
		System.out.println(e.toString());
	}
	
	if( n != null) {       
	    handleNotif (n);
	}
	}
  }

  private void handleNotif(NmosTopologyNotification n) {

	// A fresh list is made for every notification, so shutdown only sees the ObjID of the latest
	// one.
	theList = new LinkedList();
	theList.add(n.getObjID());

      	TopoNotificationType notifType = n.getNotifType();
      	if (notifType.toInt() == TopoNotificationType.StatusChangeNotif) {
	    System.out.println((NmosTopologyStatusNotification) n);
      	} else if (notifType.toInt() == TopoNotificationType.AttributeChangeNotif) {
		System.out.println("AttributeChangeNotif");
	} else if (notifType.toInt() == TopoNotificationType.LifeCycleNotif) {
		System.out.println("LifeCycleNotif");

      	} else if (notifType.toInt()  == TopoNotificationType.TopologyStateNotif) {
	    try {
		NmosTopologyStateNotification x = (NmosTopologyStateNotification) n; 
	    	System.out.print("Disco start time ");
		System.out.println(x.getDiscoStartTime());
	    	System.out.print("Disco end time ");
	    	System.out.println(x.getDiscoEndTime());
	    	System.out.print("Previous disco end time ");
	    	System.out.println(x.getPrevDiscoEndTime());
	    	System.out.print("Disco type");
	    	System.out.println(x.getDiscoType());
		
	    } catch( Exception e) {
		System.out.println("Bad....");
		e.printStackTrace();
	    }
	} else if (notifType.toInt() == TopoNotificationType.SessionManagementNotif) {
	    System.out.println("SessionManagementNotif");
	    // Set on the receiving thread itself, which ends the receive loop after this notification.
	    sessionShutdown = true;
	}
  }

  public void shutdown() {

	NmosTopoAPI api = new NmosTopoAPI();
        NmosTopoCache nc = api.getCache();    
	if( theList != null) {
        Iterator objIter = theList.iterator();
        while (objIter.hasNext()) {
            ObjID id = (ObjID) objIter.next();
            NmosNode nn = nc.hasNodeID(id.getStringValue());
			if( nn == null) {
				System.out.println("the node is null");
			} else {
            	System.out.println(nn.toLongString());
			}
        }
	}

	// If doCleanup throws, the method returns here and leaves client and the other fields as they
	// are.
	shutdown = true;
	NmosTopoNotificationClientFactory notificationClientFactory = NmosTopoNotificationClientFactory.instance();
	try {
		notificationClientFactory.doCleanup();
	} catch( NmosTopoAPIException e) {
		String x = e.toString();
		System.out.println(x);
		return;
	}

	initialized = false;
	client = null;
    threadStarted = false;
	System.out.println("Exiting Shutdown");

    }

  public static void main( String args[]) {
	NotifReceiver nr = new NotifReceiver();
    System.out.println("after new");
    nr.init();
	nr.start();
	try {

	// The loop ends only when the sleep is interrupted; shutdown runs after that.
	while(true) {

		System.out.print("5.");
		Thread.sleep(5000);
	}

	} catch( InterruptedException e) {
		e.printStackTrace();
	}

	nr.shutdown();
	
  	} 
}
