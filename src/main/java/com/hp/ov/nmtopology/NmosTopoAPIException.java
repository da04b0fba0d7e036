package com.hp.ov.nmtopology;

import java.util.ResourceBundle;

/**
 * This public class defines an <code>Exception</code> thrown by the API in
 * response to normal API processing events.
 */
public class NmosTopoAPIException extends Exception
{
    private NmosTopoStatus myAPIStatus;


/**
 * Construct with no status info indicating the origin fo the error nor
 * the error itself.
 */
public NmosTopoAPIException() {
    super();
    // Gives getAPIStatus a non-null status even when no error detail is supplied.
    myAPIStatus =  new NmosTopoStatus();
}


    /**
     * Constructs an exception with status information indicating the error.
     */
    public NmosTopoAPIException(NmosTopoStatus theAPIStatus)
    {
	this( null, theAPIStatus );
    } // constructor


    /**
     * Constructs an exception with status information indicating the error,
     * with the message taken from theMessageSet.
     */
    public NmosTopoAPIException(ResourceBundle theMessageSet,
				NmosTopoStatus theAPIStatus)
    {
	// theAPIStatus must be non-null, because its message is read before the field is set.
	super( theAPIStatus.getStatusMsg(theMessageSet));
	myAPIStatus = theAPIStatus;
    } // constructor


    /**
     * Returns status information.
     */
    public NmosTopoStatus getAPIStatus()
    {
	return( myAPIStatus );
    } // getAPIStatus


    /**
     * Method that generates a detail string suitable for
     * development but which is difficult for customers to understand.
     */
    public String toString()
    {
	String retStr;

	retStr = super.toString();

	retStr += "\nNmosTopoAPIException:";
	// The status is appended after the standard exception text.
	retStr += myAPIStatus;

	return retStr;

    } // toString

}
