package com.hp.ov.nmtopology;

import EDU.oswego.cs.dl.util.concurrent.BoundedBuffer;

/**
* This class encapsulates the NMA Topology Notification Client. The main
* parts of this determing when notification should be sent,
* retrieving them from a buffer, and sending them to their destination.
*/

public class NmosTopologyNotificationClient 
{

	/**
	* an input buffer used to store a set of incoming notif objects
	*/
	private static BoundedBuffer notifQueue;

	/**
	 * notifQueue is static, so constructing any client replaces the buffer shared by all
	 * instances. The capacity is 1024, and put blocks once 1024 notifications are waiting.
	 */
	public NmosTopologyNotificationClient()
	{
		/**
		* store up to 1k Notification objects
		*/
		notifQueue = new BoundedBuffer(1024);	
	}

	/**
	* This sends objects of abstract class NmsoTopologyNotification back
	* into the Topology DS
	*/
	public NmosTopoStatus sendNotification (NmosTopologyNotification notif)
	{
		// Returns whatever the notification's createAndSendNotification returns, which is null for
		// attribute-change and life-cycle notifications.
		return notif.createAndSendNotification();
	}




	/**
	* Takes the next notification from the client notification queue,
	* blocking until one is available.
	*/
	public NmosTopologyNotification getNextNotification() throws
                                                           InterruptedException
	{
             NmosTopologyNotification notif;
             // Blocks until a notification is available. An interrupt while waiting is thrown as
             // InterruptedException.
             notif = (NmosTopologyNotification) notifQueue.take();
		return notif;
	}


	
	/**
	* Put new notifications into the client notification queue.
	*/
	public void insertNotification(NmosTopologyNotification notif)
	                                                    throws InterruptedException
	{
		// Blocks while the buffer holds 1024 items, until a take frees a slot.
		notifQueue.put(notif);
	}


}
