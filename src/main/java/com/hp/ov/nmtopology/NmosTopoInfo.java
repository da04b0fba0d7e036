/*
 * Holds a snapshot of topology cache counters and renders it as an HTML fragment for display.
 * toHtml writes a heading and an unordered list of state, discovery times, license limit and
 * object counts. Nested sub-lists show each IPv4/IPv6 share as a count with a percentage of its
 * total. A table of node counts per overlapping address domain follows the list. Labels come from
 * MsgHandler.getString with a numeric key and an English fallback. The fields are package-visible
 * and nothing here sets them, so they must be filled before toHtml runs, including non-null
 * route-distinguisher arrays with myRDCount at least as long as myRDCountName.
 */
package com.hp.ov.nmtopology;

import com.hp.ov.netmgmt.dupip.DupIPException;
import com.hp.ov.netmgmt.dupip.RouteDistinguisher;

import java.util.ResourceBundle;

/**
 * This class is a container of the NNM Extended Topology cache state.
 * No other information is maintained in this class.
 *
 * The cached information can be converted into a HTML string
 * (containing the UL list) for display.
 **/

public class NmosTopoInfo
{

    /**
     * Private, so the Java language stops code outside this class from creating instances with
     * new.
     */
    private NmosTopoInfo()
    {
    }

    /**
     * Output order is fixed: heading, the main list (closed before the domain section), then the
     * domain table. The locale is used only for the cache timestamp.
     */
    public String toHtml( java.util.Locale locale, ResourceBundle bundle )
    {

        StringBuffer buf = new StringBuffer();

        buf.append( "<H3>" );
        buf.append(
            MsgHandler.getString( bundle, 1,
                "Network Node Manager Extended Topology Information:" ) );

        buf.append( "</H3>" );

        buf.append( "<UL>\n" );
        buf.append( getListHTML( MsgHandler.getString( bundle, 2, "State" ),
            topologyState ) );

        // A zero timestamp is the sentinel for a cache that has never been filled, so no date is
        // formatted for it.
        if( cacheTimeStamp == 0L )
        {
            buf.append( getListItem( MsgHandler.getString( bundle, 3,
                "Cache not yet initialized" ) ) );
        }
        else
        {
            buf.append( getListHTML( MsgHandler.getString( bundle, 63,
                "Last Discovery Completed (Cache Timestamp)" ),
                getLocaleTime_tDateStr( locale, cacheTimeStamp ) ) );
        }

        // The start time is only earlier than the ready time once a cycle has finished. Example:
        // start 1000, ready 4605 gives 3605 seconds, shown as "1 Hours, 5 Seconds". Equal times or
        // a start after the ready time are reported as discovery in progress.
        if( myDiscoStartTime < myTopoReadyTime )
        {
            String elapsed = getElapsedTimeString( myTopoReadyTime
                - myDiscoStartTime, bundle );

            buf.append( getListHTML( MsgHandler.getString( bundle, 4,
                "Length of last discovery cycle" ), elapsed ) );
        }
        else
        {
            buf.append( getListItem( MsgHandler.getString( bundle, 5,
                "Discovery in progress" ) ) );
        }

        // An unlimited license shows a localized word instead of the numeric limit, which is then
        // ignored.
        if( isMyLicenseUnlimited )
        {
            buf.append( getListHTML( MsgHandler.getString( bundle, 72,
                "Number of Licensed Node Limit " ),
                MsgHandler.getString( bundle, 78, "Unlimited" ) ) );
        }
        else
        {
            buf.append( getListHTML( MsgHandler.getString( bundle, 79,
                "Number of Licensed Node Limit" ),
                Long.toString( myNumLicensedNodeLimit ) ) );
        }

        buf.append( getListHTML(
            MsgHandler.getString( bundle, 6, "Number of Nodes" ),
            Long.toString( myNumNode ) ) );

        // Begin a new (nested) unnumbered list
        buf.append( "<UL>\n" );

        appendListHTMLIfNonZeroAddPercent( bundle, buf, MsgHandler.getString(
            bundle, 7, "IPV4 Nodes" ), myNumV4Node, myNumNode );

        appendListHTMLIfNonZeroAddPercent( bundle, buf, MsgHandler.getString(
            bundle, 8, "IPV6 Nodes" ), myNumV6Node, myNumNode );

        // Nodes that don't respond to SNMP are derived as all nodes minus IPv4 SNMP nodes, with
        // all nodes as the percentage base.
        appendListHTMLIfNonZeroAddPercent( bundle, buf, MsgHandler.getString(
            bundle, 9, "Doesn't respond to SNMP" ), myNumNode - myNumV4SNMPNode,
            myNumNode );

        // End the (nested) unnumbered list, for node type list.
        buf.append( "</UL>\n" );

        buf.append( getListHTML(
            MsgHandler.getString( bundle, 10, "Number of Interfaces" ),
            Long.toString( myNumInterface ) ) );

        // Begin a new (nested) unnumbered list
        buf.append( "<UL>\n" );

        appendListHTMLIfNonZeroAddPercent( bundle, buf, MsgHandler.getString(
            bundle, 11, "IPV4 Interfaces" ), myNumV4Interface, myNumInterface );

        appendListHTMLIfNonZeroAddPercent( bundle, buf, MsgHandler.getString(
            bundle, 12, "IPV6 Interfaces" ), myNumV6Interface, myNumInterface );

        // End the (nested) unnumbered list
        buf.append( "</UL>\n" );

        buf.append( getListHTML(
            MsgHandler.getString( bundle, 13, "Number of L2 Links" ),
            Long.toString( myNumL2Link ) ) );

        buf.append( getListHTML(
            MsgHandler.getString( bundle, 14, "Number of VLANs" ),
            Long.toString( myNumVlan ) ) );

        buf.append( getListHTML(
            MsgHandler.getString( bundle, 15, "Number of HSRP Routing Groups" ),
            Long.toString( myNumHSRP ) ) );

        buf.append( getListHTML(
            MsgHandler.getString( bundle, 16, "Number of Meshes" ),
            Long.toString( myNumMesh ) ) );

        buf.append( getListHTML( MsgHandler.getString( bundle, 17,
            "Number of IPV6 PrefixGroups" ), Long.toString( myNumPrefixGroup ) ) );

        buf.append( getListHTML( MsgHandler.getString( bundle, 73,
            "Number of IPV4 Subnets" ), Long.toString( myNumSubnet ) ) );

        // Add the average number of interfaces/node.
        //
        double avgInterfaceNode = ( (double) myNumInterface )
            / ( (double) myNumNode );

        String avgInterfaceNodeString = null;

        // Uses the default locale's number format, not the locale argument, and shows at most two
        // decimals, so 7 interfaces over 3 nodes prints as 2.33.
        java.text.NumberFormat fmt = java.text.NumberFormat.getNumberInstance();

        fmt.setMaximumFractionDigits( 2 );

        avgInterfaceNodeString = fmt.format( avgInterfaceNode );

        buf.append( getListHTML( MsgHandler.getString( bundle, 18,
            "Average Number of Interfaces/Node" ), avgInterfaceNodeString ) );

        // Add the total number of addresses.
        //
        long numAddr = myNumV6Addr + myNumV4Addr;

        // The address total is computed above so it can serve both as this value and as the
        // percentage base for the two address sub-items.
        buf.append( getListHTML(
            MsgHandler.getString( bundle, 19, "Number of Addresses" ),
            Long.toString( numAddr ) ) );

        // Begin a new (nested) unnumbered list
        buf.append( "<UL>\n" );

        appendListHTMLIfNonZeroAddPercent( bundle, buf, MsgHandler.getString(
            bundle, 20, "IPV4 Addresses" ), myNumV4Addr, numAddr );

        appendListHTMLIfNonZeroAddPercent( bundle, buf, MsgHandler.getString(
            bundle, 21, "IPV6 Addresses" ), myNumV6Addr, numAddr );

        // End the (nested) unnumbered list
        buf.append( "</UL>\n" );

        // Add the total number of topology elements.
        //
        buf.append( getListHTML( MsgHandler.getString( bundle, 22,
            "Total Number of Topology Objects" ), Long.toString( myNumPrefixGroup
            + myNumMesh + myNumHSRP + myNumVlan + myNumInterface + myNumNode
            + numAddr + myNumSubnet ) ) );

        // End of the unnumbered list.

        buf.append( "</UL>\n" );

        // The domain section is appended after the main list is closed, so it stands outside it.
        appendOverlappingAddressDomainTable( buf, bundle );

        return buf.toString();
    }

    /**
     * If aCount is 0 appends "<LI> Text: aCount" otherwise
     * it also includes percentage Text: aCount (x%.)
     */
    private void appendListHTMLIfNonZeroAddPercent( ResourceBundle bundle,
        StringBuffer aBuf, String aText, long aCount, long aDivideCount )
    {

        // If the count is non-zero compute the percentage.
        //
        if( aCount == 0 )
        {
            // A zero count is shown as a bare "0" with no percentage, even when the base is also
            // zero.
            aBuf.append( getListHTML( aText, String.valueOf( aCount ) ) );
            return;
        }

        // Generate a percent
        String percent = computeAvg( bundle, aCount, aDivideCount, true );

        // Produces "count (percent)", for example 5 IPv4 nodes of 20 gives "5 (25%)", and a zero
        // base gives "5 (N/A)".
        aBuf.append( getListHTML( aText, new StringBuffer()
            .append( String.valueOf( aCount ) ).append( " (" ).append( percent )
            .append( ")" ).toString() ) );

    }

    /**
     * Returns x% if aIsPercent is true, or x.yz if aIsPercent is false.
     * Returns "N/A" if aDenominator is 0.
     */
    private String computeAvg( ResourceBundle bundle, long aNumerator,
        long aDenominator, boolean aIsPercent )
    {

        // A zero denominator returns the localized "N/A" before any division, so no infinite or
        // NaN value reaches the formatter.
        if( aDenominator == 0 )
        {
            return MsgHandler.getString( bundle, 23, "N/A" );
        }

        double perc = ( (double) aNumerator ) / ( (double) aDenominator );

        String percentString = null;

        if( aIsPercent )
        {
            perc = 100. * perc;
        }

        java.text.NumberFormat fmt = java.text.NumberFormat.getNumberInstance();

        if( aIsPercent )
        {
            // Percentages keep no fraction digits, so 1 of 3 is 33.33 after scaling and prints as
            // "33%".
            fmt.setMaximumFractionDigits( 0 );
            percentString = fmt.format( perc );
            percentString = new StringBuffer().append( percentString )
                .append( "%" ).toString();
        }
        else
        {
            fmt.setMaximumFractionDigits( 2 );
            percentString = fmt.format( perc );
        }

        return percentString;
    }

    /**
     * Returns the list item for aText+": <B>"+aBoldValue+"</B>"
     * @see #getListItem
     */
    private String getListHTML( String aText, String aBoldValue )
    {
        // Every labelled value shares this shape, with the value in bold inside its own list item.
        return getListItem( new StringBuffer().append( aText ).append( ": <B>" )
            .append( aBoldValue ).append( "</B>" ).toString() );
    }

    /**
     * Returns getListHTML( aText, String form of aBoldValue )
     */
    private String getListHTML( String aText, int aBoldValue )
    {
        // Appending an empty string only forces the int into its decimal text form.
        return getListHTML( aText, new StringBuffer().append( aBoldValue )
            .append( "" ).toString() );
    }

    /**
     * Returns "<LI>\n"+aString+"\n</LI>\n"
     */
    private static String getListItem( String aString )
    {
        StringBuffer buf = new StringBuffer();

        buf.append( "<LI>\n" ).append( aString ).append( "\n</LI>\n" );

        return buf.toString();
    }

    /**
     * Converts the time_t (seconds) into a date string like
     * dateFmt.format( new Date( seconds*1000L ) );
     * @return dateFmt.format( new Date( seconds*1000L ) );
     */
    public String getLocaleTime_tDateStr( java.util.Locale locale, long seconds )
    {

        // time_t values are whole seconds, while java.util.Date takes milliseconds, hence the
        // factor 1000.
        java.util.Date date = new java.util.Date( seconds * 1000L );

        // Date part in MEDIUM style and time part in FULL style, both following the given locale.
        java.text.DateFormat dateFmt = java.text.DateFormat.getDateTimeInstance(
            java.text.DateFormat.MEDIUM, java.text.DateFormat.FULL, locale );

        return dateFmt.format( date );
    }

    /**
     * Converts the elapsed seconds into a string of days, hours,
     * minutes and seconds, omitting the units that are 0.
     * @return the elapsed time string
     */
    private String getElapsedTimeString( long seconds, ResourceBundle bundle )
    {

        // Peels off days, then hours, then minutes, each time keeping the remainder. Example:
        // 90061 seconds is 1 day with 3661 left, 1 hour with 61 left, 1 minute with 1 second left,
        // giving "1 Days, 1 Hours, 1 Minutes, 1 Seconds".
        long days = seconds / ( 24L * 60 * 60 );

        seconds = seconds - days * 24L * 60 * 60;

        long hours = seconds / ( 60L * 60 );

        seconds = seconds - hours * 60 * 60;

        long minutes = seconds / 60L;

        seconds = seconds - minutes * 60;

        StringBuffer buf = new StringBuffer();

        // Units that come out as 0 are skipped, so an elapsed time of 0 seconds yields an empty
        // string.
        appendUnits( buf, days, MsgHandler.getString( bundle, 24, "Days" ) );

        appendUnits( buf, hours, MsgHandler.getString( bundle, 25, "Hours" ) );

        appendUnits( buf, minutes, MsgHandler.getString( bundle, 26, "Minutes" ) );

        appendUnits( buf, seconds, MsgHandler.getString( bundle, 27, "Seconds" ) );

        return buf.toString();
    }

    /**
     * If anInt is 0 returns, or appends ', ' and
     * anInt+" "+unitsStr
     */
    private void appendUnits( StringBuffer aBuf, long anInt, String unitsStr )
    {
        if( anInt == 0 )
        {
            return;
        }

        // The separator goes only between units, so the first unit printed has no leading comma
        // whichever unit it is.
        if( aBuf.length() > 0 )
        {
            aBuf.append( ", " );
        }

        aBuf.append( anInt );

        aBuf.append( " " ).append( unitsStr );
    }

    /**
     * Method to help construct the HTML string.
     *
     **/
    private void appendOverlappingAddressDomainTable( StringBuffer buf,
        ResourceBundle bundle )
    {
        buf.append( "<P>" );
        buf.append( "<H3>" );
        buf.append( MsgHandler.getString( bundle, 28,
            "Overlapping Address Domain Summary Information:" ) );

        buf.append( "</H3>" );
        buf.append( "</P>" );

        /**
         * Read the route distinguisher configurations used to
         * translate the route distinguisher into a name.
         */
        RouteDistinguisher[] routes = null;
        // If the configurations can't be read, routes stays null and an error paragraph is added.
        // The table is still built, and getRDname then shows bare numbers.
        try
        {
            routes = RouteDistinguisher.getDupIPconfigurations();
        }
        catch( DupIPException e )
        {
            buf.append( "<P>" );
            buf.append( MsgHandler.getString( bundle, 64,
                "Problem reading Duplicate IP configuration file:" ) );

            buf.append( "<BR><FONT COLOR=\"red\">" );
            buf.append( e );
            buf.append( "</FONT></P>" );
        };

        // Now generate the message.
        buf.append( "<TABLE border = 4>\n" );
        buf.append( "  <TR>\n" );
        buf.append( "<TH><CENTER><B>" );
        buf.append( MsgHandler.getString( bundle, 29,
            "Overlapping Address Domain" ) );
        buf.append( "</B></CENTER></TH>\n" );
        buf.append( "    <TH><CENTER><B>" );
        buf.append( MsgHandler.getString( bundle, 6, "Number of Nodes" ) );
        buf.append( "</B></CENTER></TH>\n" );
        buf.append( "  </TR>\n" );
        // The two arrays are read in step by index, driven by the length of myRDCountName.
        for( int i = 0; i < myRDCountName.length; i++ )
        {
            String routeDistinguisher = myRDCountName[i];

            int countRouteDistinguisher = myRDCount[i];

            // Create a entry in the table for each route distinguisher and its
            // count.
            buf.append( "  <TR>\n" );
            buf.append( "    <TD><CENTER>" );
            buf.append( getRDname( routes, routeDistinguisher, bundle ) );
            buf.append( "</CENTER></TD>\n" );
            buf.append( "    <TD><CENTER>" );
            buf.append( countRouteDistinguisher );
            buf.append( "</CENTER></TD>\n" );
            buf.append( "  </TR>\n" );
        }

        buf.append( "</TABLE>\n" );

    }

    /**
     * Picks a display name for a route distinguisher: 0 is the default domain, a missing
     * configuration gives the bare number, a configured number gives "name (n)", and anything else
     * gives "Unnamed domain n".
     */
    private static String getRDname( RouteDistinguisher[] routes,
        String routeDistinguisher, ResourceBundle bundle )
    {
        // Deal with the default route.
        //
        int routeNum = 0;
        try
        {
            // A string that doesn't parse leaves routeNum at 0, so it is labelled as the default
            // domain.
            routeNum = Integer.parseInt( routeDistinguisher );
        }
        catch( NumberFormatException nfe )
        {
            nfe.printStackTrace();
        }

        if( routeNum == 0 )
        {
            return MsgHandler.getString( bundle, 30,
                "Non-overlapping default domain (0)" );
        }

        if( routes == null )
        {
            return String.valueOf( routeNum );
        }

        for( int i = 0; i < routes.length; i++ )
        {
            // Returns the first configuration whose number matches, so a later entry with the same
            // number is never shown.
            if( routes[i].getNumber() == routeNum )
            {
                StringBuffer buf = new StringBuffer( routes[i].getName() );

                buf.append( " (" ).append( routeNum ).append( ")" );

                return buf.toString();
            }
        }

        // This fallback label is a fixed English string and is not looked up in the bundle.
        return new StringBuffer().append( "Unnamed domain " ).append( routeNum )
            .toString();
    }

    /**
     * Seconds since the epoch, as expected by getLocaleTime_tDateStr. The initial 0 makes toHtml
     * report an uninitialized cache.
     */
    long cacheTimeStamp = 0L;
    /**
     * Shown exactly as stored. The empty default prints an empty bold value.
     */
    String topologyState = "";
    boolean isMyLicenseUnlimited;
    long myNumLicensedNodeLimit;
    long myNumNode;
    long myNumV4Node;
    long myNumV6Node;
    long myNumV4SNMPNode;
    long myNumInterface;
    long myNumV4Interface;
    long myNumV6Interface;
    long myNumPrefixGroup;

    long myNumSubnet;
    long myNumHSRP;
    long myNumMesh;
    long myNumVlan;
    long myNumL2Link;
    long myNumV4Addr;
    long myNumV6Addr;
    long myNumDNSName;
    /**
     * Compared with myTopoReadyTime, and their difference is formatted as seconds, so both must
     * share that unit.
     */
    long myDiscoStartTime;

    long myTopoReadyTime;
    /**
     * Parallel to myRDCount: entry i is the route distinguisher whose node count is myRDCount[i].
     */
    String myRDCountName[];
    int myRDCount[];

    public String[] getRDCountName()
    {
        // Each entry is printed to standard output, then the array itself is returned rather than
        // a copy.
        for( int i = 0; i < myRDCountName.length; i++ )
        {
            System.out.println( "myRDCountName=" + myRDCountName[i] );
        }
        ;
        return myRDCountName;
    }

    public int[] getRDCount()
    {
        // Same pattern as getRDCountName: each count is printed, then the field's own array is
        // returned.
        for( int i = 0; i < myRDCount.length; i++ )
        {
            System.out.println( "myRDCount=" + String.valueOf( myRDCount[i] ) );
        }
        ;
        return myRDCount;
    }

    public boolean isNNMAELicenseUnlimited()
    {
        return isMyLicenseUnlimited;
    }

    public long getTopoReadyTime()
    {
        return myTopoReadyTime;
    }

}
