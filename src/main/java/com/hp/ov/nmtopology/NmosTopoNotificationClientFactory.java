package com.hp.ov.nmtopology;

/**
 *  This is a specification of the factory interface methods for opening
 *  a notification client<br>
 */

public class NmosTopoNotificationClientFactory
{

    /**
     * Specify events of type status changes as the interested events for
     * notification client.
     */
    public static final int STATUS_CHANGE_NOTIFICATION = 1;

    /**
     * Specify events of type Attribute changes as the interested events for
     * notification client.
     */
    public static final int ATTR_CHANGE_NOTIFICATION = 2;

    /**
     * Specify events of type Life-cycle changes as the interested events for
     * notification client.
     */
    public static final int LIFE_CYCLE_NOTIFICATION = 3;

    /**
     * Specify events of type status changes and Attribute changes as the
     * interested events for notification client.
     */
    public static final int STATUS_ATTR_CHANGE_NOTIFICATION = 4;

    /**
     * Specify events of type Attribute changes and Life-cycle changes as the
     * interested events for notification client.
     */
    public static final int ATTR_LIFECYCLE_NOTIFICATION = 5;

    /**
     * Specify events of type Life-cycle changes and Status changes as the
     * interested events for notification client.
     */
    public static final int LIFECYCLE_STATUS_NOTIFICATION = 6;

    /**
     * Specify all events as the interested events for notification client.
     */
    public static final int ALL_NOTIFICATION = 7;

    /**
     * Specify no event of interest for notification client.
     */
    public static final int NO_NOTIFICATION = 8;

    private NmosTopologySession mySession;

    private String interestedEvents;

    /* static notification client so that there can be only
     * one notification client per process.
     */
    private static NmosTopologyNotificationClient myClient;

    private static NmosTopoNotificationClientFactory myFactory;

    // Returns an instance of an NmosTopoNotificationClientFactory to open a
    // session with the Notification Server.
    // @return NmosTopoNotificationClientFactory instance.
    //
    public static NmosTopoNotificationClientFactory instance()
    {
        // Created on first use; every later call returns the same factory.
        if( myFactory == null )
        {
            myFactory = new NmosTopoNotificationClientFactory();
        }

        return myFactory;
    }

    /**
     * Create a new notification client for a specified list of NNM Extended
     * Topology events to be notified. The validity of the parameters is NOT
     * checked.
     *
     * @param events
     *            A String that contains comma delimited notification SNMP OID
     *            values for the events of interest.
     * @return Object of NmosTopologyNotificationClient class.
     */
    public NmosTopologyNotificationClient createNotificationClient(
        String events )
    {
        String svcname = null;

        svcname = "topo_api_notif_srvr";

        // Only the first call's events reach the session. Later calls with other events change
        // neither the session nor interestedEvents, and they return the same client.
        if( mySession == null )
        {
            interestedEvents = events;

            mySession = new NmosTopologySession( svcname, null, interestedEvents );
        }

        // The client is static and created once, so every caller shares the one instance.
        if( myClient == null )
        {
            myClient = new NmosTopologyNotificationClient();
        }

        return myClient;
    }

    /**
     * Create a new notification client for a specified list of NNM Extended
     * Topology events to be notified. The events to be notified are
     * specified by one of the following values:
     * 1) STATUS_CHANGE_NOTIFICATION - Events of type status change.
     * 2) ATTR_CHANGE_NOTIFICATION - Events of type attribute change.
     * 3) LIFE_CYCLE_NOTIFICATION - Events of type life cycle status change.
     * 4) STATUS_ATTR_CHANGE_NOTIFICATION - Events of type status and attribute
     * change.
     * 5) ATTR_LIFECYCLE_NOTIFICATION - Events of type life cycle and attribute
     * change.
     * 6) LIFECYCLE_STATUS_NOTIFICATION - Events of type life cycle and status
     * change.
     * 7) ALL_NOTIFICATION - All the events of interest are notified
     * 8) NO_NOTIFICATION - No event of interest is notified
     *
     * @param type
     *            Type of notfications for which notification is requested.
     *
     * @return Object of NmosTopologyNotificationClient class.
     */
    public NmosTopologyNotificationClient createNotificationClient( int type )
    {
        String events = null;

        // A type outside 1..8 leaves events null, and null is passed on as the event list.
        switch( type )
        {
            case ( STATUS_CHANGE_NOTIFICATION ):
                // In each list only the first entry carries the full dotted prefix, and the later
                // entries give just the trailing number. Every non-empty list includes 60001104.
                events = ".1.3.6.1.4.1.11.2.17.1.0.60001101,60001104";
                break;

            case ( ATTR_CHANGE_NOTIFICATION ):
                events = ".1.3.6.1.4.1.11.2.17.1.0.60001102,60001104";
                break;

            case ( LIFE_CYCLE_NOTIFICATION ):
                events = ".1.3.6.1.4.1.11.2.17.1.0.60001103,60001104";
                break;

            case ( STATUS_ATTR_CHANGE_NOTIFICATION ):
                events = ".1.3.6.1.4.1.11.2.17.1.0.60001101,60001102,60001104";
                break;

            case ( ATTR_LIFECYCLE_NOTIFICATION ):
                events = ".1.3.6.1.4.1.11.2.17.1.0.60001102,60001103,60001104";
                break;

            case ( LIFECYCLE_STATUS_NOTIFICATION ):
                // This case lists 60001103 before 60001101, the reverse of the order in the other
                // lists.
                events = ".1.3.6.1.4.1.11.2.17.1.0.60001103,60001101,60001104";
                break;

            case ( ALL_NOTIFICATION ):
                events
                    = ".1.3.6.1.4.1.11.2.17.1.0.60001101,60001102,60001103,60001104";
                break;

            case ( NO_NOTIFICATION ):
                // NO_NOTIFICATION passes an empty list rather than null.
                events = "";
                break;
        } // end of switch( type )

        return createNotificationClient( events );
    }

    /**
     * Returns the topology session manager object.
     *
     * @return Topology session manager object
     **/
    public NmosTopologySession getTopologySession()
    {
        return mySession;
    }

    /**
     * Returns the notification client object.
     *
     * @return Notification client object
     **/
    public NmosTopologyNotificationClient getTopoNotifClient()
    {
        return myClient;
    }

    /**
     * Creates a dedicated receive thread.
     *
     **/
    public void receiveNotification()
    {
        // Requires createNotificationClient to have run first, since mySession is null until then.
        mySession.createBlockingRecvThrd();
    }

    /**
     * Terminates the receiving thread.
     *
     **/
    public void terminateThread()
    {
        mySession.terminateBlockingThrd();
    }

    // Private constructor as Singleton
    //
    private NmosTopoNotificationClientFactory()
    {
    }

    /**
     * Closes all the open sessions with the server
     *
     * @exception NmosTopoAPIException
     *                if interrupted while queuing the session management
     *                notification
     **/
    public void doCleanup() throws NmosTopoAPIException
    {
        // Requires a client to exist. The session-management notification, subtype 1, is queued
        // before the receive thread is stopped.
        NmosTopoStatus get_status = new NmosTopoStatus();

        NmosNotifSubType type = new NmosNotifSubType( NmosNotifSubType.SHUTDOWN );

        NmosSessionManagementNotification sms = new NmosSessionManagementNotification(
            type, get_status );

        try
        {
            myClient.insertNotification( sms );
        }
        catch( InterruptedException e )
        {
            // An interrupt while queuing is reported as status 26, after the receive thread is
            // stopped.
            terminateThread();
            NmosTopoStatus iStatus = new NmosTopoStatus();

            iStatus.setStatus( 26, e.toString() );

            throw new NmosTopoAPIException( iStatus );
        }

        terminateThread();
    } // end of doCleanup()

} // end of class NmosTopoNotificationClientFactory
