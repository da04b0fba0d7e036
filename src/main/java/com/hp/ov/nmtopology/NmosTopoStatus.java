package com.hp.ov.nmtopology;

import java.util.ResourceBundle;

/**
* This is a helper class for topology APIs
* It is used by clients as an OUT parameter to determine the result of 
* a topology API call.
*
*/
public class NmosTopoStatus {

	/**
	* Successfull API Call
	*/
	public static final int NMOS_API_SUCCESS = 0;

	/**
	* Topology Data Store is unavailable
	*/
	public static final int NMOS_API_DB_NOT_READY = 1;

	/**
	* The object ID is invalid
	*/
	public static final int NMOS_API_INVALID_ID = 2;

	/**
	* Given IP address is unknown
	*/
	public static final int NMOS_API_UNKNOWN_IP = 3;

	/**
	* Node or interface object is null during path processing
	*/
	public static final int NMOS_API_PATH_PROCESSING_ERROR = 4;

	/**
	* Object already exist
	*/
	public static final int NMOS_API_OBJ_EXIST = 5;

	/**
	* Object does not exist
	*/
	public static final int NMOS_API_OBJ_NOT_EXIST = 6;

	/**
	* The input parameter value to Topo API is illegal
	*/
	public static final int NMOS_API_ILLEGAL_INPUT = 7;

	/**
	* The initialization of topology store failed. Topology Server has not been started correctly.
	*/
	public static final int NMOS_API_DB_INIT_FAILURE = 8;

	/**
	* Failed to experience a SQL connection to the Topology Store
	*/
	public static final int NMOS_API_DB_CONNECTION_FAILURE = 9;

	/**
	* Non-Specific IP address query failure
	*/
	public static final int NMOS_API_ADDR_QUERY_FAILURE = 10;

	/**
	* Invalid NMATopoFilter
	*/
	public static final int NMOS_API_FILTER_ERROR = 11;

	/**
	* The Node supplied as parameter does not support IPV6 protocol
	*/  
	public static final int NMOS_API_NON_V6_NODE = 12;

	/** 
	* Flow resolution number of hops is not valid
	**/
	public static final int NMOS_API_INVALID_NUM_HOPS = 13;

	/**
	* The topology ID list supplied is empty
	*/
	public static final int NMOS_API_EMPTY_OBJID_LIST = 14;

	/**
	* Error in executing SQL statement
	*/
	public static final int NMOS_API_SQL_EXEC_ERROR = 15;

	/**
	* Error in binding parameter to SQL statement
	*/
	public static final int NMOS_API_SQL_BIND_PARM_ERROR = 16;

	/**
	* Error in starting SQL transaction
	*/
	public static final int NMOS_API_SQL_START_TRANSACTION_ERROR = 17;

        /**
        * Error in committing SQL transaction
        */
        public static final int NMOS_API_SQL_COMMIT_TRANSACTION_ERROR = 18;

	/**
	* A path between nodes could not be found
	* due to not being able to connect interfaces
	* as part of an in-progress trace
	*/
	public static final int NMOS_API_NO_PATH = 19;

	/**
	* Error in binding SQL statement
	*/
	public static final int NMOS_API_SQL_BIND_STATEMENT_ERROR = 20;

	/**
	* Error in binding retrieved value variables to SQL statement;
	*/
	public static final int NMOS_API_SQL_BIND_COLUMN_ERROR = 21;

	/**
	* Java Native Interface layer error
	*/
	public static final int NMOS_API_JNI_CALL_ERROR = 22;

	/**
	* Addtl. info needed from SPMAPI not yet available
	*/
	public static final int NMOS_API_INCOMPLETE_NEIGHBOR_INFO = 23;

	/**
	* the add/cache call to get topology information is not
	* supported with persistency or the list call was made
	* on a non-empty list of objects
	*/
	public static final int NMOS_API_NOT_SUPPORTED_OPERATION = 24;

	/**
	* HSRP pp is still in progress, HSRP group objects not available
	*/
	public static final int NMOS_API_HSRP_NOT_READY = 25;

	/**
	* Internal TopoAPI Error
	*/
	public static final int NMOS_API_INTERNAL_ERROR = 26;

	/**
	* A session with the pmd could not be established. 
	* addNotificationChannel() method did not succeed due to pmd related problem.
	*/
	public static final int NMOS_API_NOTIFCHANNEL_CREATION_ERROR = 43;

	/** 
	* SNMP session with pmd no longer exists.
	* Most likely due to server process shutdown
	*/
	public static final int NMOS_API_NOTIFCHANNEL_DISCONNECTED = 44;

	/** 
	* Error while receiving events from pmd.
	* This message is not expected to occur ordinarily
	*/
	public static final int NMOS_API_NOTIFCHANNEL_RECV_ERROR = 45;

	/**
	*  Topology API is not initialized.
	*/
	public static final int NMOS_API_NOT_INITED = 46;

	/**
	*  Error while generating TopologyStateNotification.
	*  Decide event parameters based on current topologyState.
	*/
	public static final int NMOS_API_STATE_GEN_ERROR = 47;

	/**
	* Topology Store ( RDBMS ) is not available.
	* May happen when db server process is dead or interface connection with server is lost.
	*/
	public static final int NMOS_API_TOPOSTORE_NOT_AVAILABLE = 48;

	/**
	* No valid NNM AE license found
	*/
	public static final int NMOS_API_NO_VALID_LICENSE_ERROR = 50;

	/**
	* Node count exceeds license
	*/
	public static final int NMOS_API_NODE_COUNT_EXCEEDS_LICENSE_LIMIT_ERROR = 51;

	/**
	* XML subsystem init failure
	*/
	public static final int NMOS_API_XML_SUBSYSTEM_INIT_FAILURE = 52;

	/**
	* XML filter file had unbalanced delimiters
	*/
	public static final int NMOS_API_XML_FILTER_FILE_UNBALANCED_DELIMITERS = 53;

	/**
	* XML filter file had a key that was not found
	*/
	public static final int NMOS_API_XML_FILTER_KEY_NOT_FOUND_ERROR = 54;

	/**
	* Error retrieving database data
	*/
	public static final int NMOS_API_SQL_FETCH_ERROR = 55;

	/**
	* XML parsing error
	*/
	public static final int NMOS_API_XML_PARSE_ERROR = 56;



	/**
	* Uniqueness constraint violation, like inserting a key that already exists 
	*/
	public static final int NMOS_API_SQL_CONSTRAINT_VIOLATION = 57;

	/**
	* The name of the key is not unique because of a constraint violation.
	*/
	public static final int NMOS_API_NONUNIQUE_NAME = 58;


	/**
	* Holds the status of the last API call 
	* @see NMATopologyAPI API methods for a description of Topology API error codes
	*/
	private int myStatus;
	
	/**
	* For certain error conditions, such as NMOS_API_ADDR_QUERY_FAILURE, 
	* more specifc information can be found in this aux. status message
	*/
	private String myAuxStatusMsg;


	/**
	* Creates a new instance of the NmosTopoStatus object
	* Allows a client to query the reason for failure of 
	* topology API calls. ResetStatus() must be called  prior to 
	* submission of each API call, and getStatus(), getStatusMsg() called
	* prior to next call to ResetStatus()
	*/
	public NmosTopoStatus() 
	{
		// Starts in the success state with no auxiliary message, the same as after reset(), so a
		// fresh object reads as success until an API call records a failure.
		reset();
	}

	/**
	* Creates a new instance of the NmosTopoStatus object
	* @param status a NMOS_API status code
	* @param auxStatusMsg an auxiliary message commenting on the status
	*/
	public  NmosTopoStatus(int status, String auxStatusMsg)
	{
		// The code and message are stored as given. The code is not checked against the NMOS_API
		// constants; an unlisted value later maps to the default "Unknown Error code" text.
		myStatus = status;
		myAuxStatusMsg = auxStatusMsg;
	}

	/**
	* Set the status to the specified value
	* @param status a status from the set of Topo API supported status
	* @param auxStatusMsg an auxiliary message for the status, such as data string sent by the caller of 
	* Topology APIs like getAddrInfo(). this message will be included in any subsequenrt status message 
	* retrieved via toString()
	*/
	public  void setStatus(int status, String auxStatusMsg)
	{
		// Both fields are overwritten together, so passing a null auxStatusMsg clears any message
		// left by an earlier call. Null is allowed because getAuxStatusMsg and toString treat it
		// as empty.
		myStatus = status;
		myAuxStatusMsg = auxStatusMsg;
	}

	/**
	* Returns the status of the last API call, valid values
	* @see NMATopologyAPI topo API method description
	*/
	public	int  getStatus()
	{
		// Reads NMOS_API_SUCCESS (0) after construction with no arguments or after reset().
		return myStatus;
	}

	
	/**
	* Return the status message associated with the last API call
	*/
	public String getStatusMsg(ResourceBundle rb)
	{
		// The text is looked up on every call, so it follows whichever bundle is passed now, not
		// one chosen at setStatus time.
		return getStrFromErrorCode(rb,myStatus);
	}

	/**
	* Returns the auxiliary status message for the last API call, if any
	* has been set
	*/
	public String getAuxStatusMsg()
	{
		// Never returns null. A cleared or never-set message comes back as an empty string, so
		// callers can concatenate it or call length() without a null check.
		if (myAuxStatusMsg == null) return new String("");
		return myAuxStatusMsg;
	}

	/**
	* resets object prior to submission of each API call
	*/
	public	void reset()
	{
		// Both fields must be cleared. A message left over from an earlier call would otherwise be
		// printed by toString next to a later success.
		myStatus = NMOS_API_SUCCESS;
		myAuxStatusMsg = null;
	}


	/**
	* Displays status and auxiliary status message for this object
	*/
  public String toString(ResourceBundle rb)
	{
		String s = "";
		s += " (" + getStatusMsg(rb) + ")";
		// Brackets are added only for a non-null, non-empty message, so null and "" print the
		// same.
		if ((myAuxStatusMsg != null) && (myAuxStatusMsg.length() > 0))
		{
			s += " [" + myAuxStatusMsg + "]";
		}
		return s;
	}
	

  /**
   * Passes a null bundle, so the text shown is whatever MsgHandler.getString yields for a null
   * bundle.
   */
  public String toString()
  {
    return toString(null);
  }
  

  /**
  * Given a TOPAPI error code return the associated string
  */
  public String getStrFromErrorCode(ResourceBundle rb, int errorCode)
  {
    // Each case passes a bundle key and an inline default text. The keys are not the status codes
    // and are not in code order: NMOS_API_NOT_INITED (46) uses key 69 and
    // NMOS_API_TOPOSTORE_NOT_AVAILABLE (48) uses key 68. Keep the two in step when adding a code.
    String s;
    switch ( errorCode )
    {
    case NMOS_API_SUCCESS:
      s = MsgHandler.getString(rb,31, "Successful API Call");
      break;
    case NMOS_API_DB_NOT_READY:
      s = MsgHandler.getString(rb,32, "Topology Data Store is currently unavailable");
      break;
    case NMOS_API_INVALID_ID:
      s = MsgHandler.getString(rb,33, "The given Topology Object ID is invalid");
      break;
    case NMOS_API_UNKNOWN_IP:
      s = MsgHandler.getString(rb,34, "The given IP Address is unknown");
      break;
    case NMOS_API_PATH_PROCESSING_ERROR:
      s = MsgHandler.getString(rb,35, "Node or Interface object is null during path processing");
      break;
    case NMOS_API_OBJ_EXIST:
      s = MsgHandler.getString(rb,36, "Topology object already exist in Topology Data Store");
      break;
    case NMOS_API_OBJ_NOT_EXIST:
      s = MsgHandler.getString(rb,37, "Topology object does not exist in Topology Data Store");
      break;
    case NMOS_API_ILLEGAL_INPUT:
      s = MsgHandler.getString(rb,38, "The input parameter value to Topo API is illegal ");
      break;
    case NMOS_API_DB_INIT_FAILURE:
      s = MsgHandler.getString(rb,39, "Error encountered during initialization of the Topology Database");
      break;
    case NMOS_API_DB_CONNECTION_FAILURE:
      s = MsgHandler.getString(rb,40, "Error encountered while creating Topology Database ODBC connection");
      break;
    case NMOS_API_ADDR_QUERY_FAILURE:
      s = MsgHandler.getString(rb,41, "Failure in executing address query ");
      break;
    case NMOS_API_FILTER_ERROR:
      s = MsgHandler.getString(rb,42, "Invalid Topology API Filter");
      break;
    case NMOS_API_NON_V6_NODE:
      s = MsgHandler.getString(rb,43, "The Node supplied as parameter does not support IPV6 protocol");
      break;
    case NMOS_API_INVALID_NUM_HOPS:
	    s = MsgHandler.getString(rb,44, "The number of hops supplied is not valid");
	    break;
    case NMOS_API_EMPTY_OBJID_LIST:
	    s = MsgHandler.getString(rb,45, "The Topology Object ID list supplied is empty");
	    break;
    case NMOS_API_SQL_EXEC_ERROR:
      s = MsgHandler.getString(rb,46, "Error in executing SQL statement");
      break;
    case NMOS_API_SQL_BIND_PARM_ERROR:
      s = MsgHandler.getString(rb,47, "Error in binding parameter to the SQL statement");
      break;
    case NMOS_API_SQL_START_TRANSACTION_ERROR:
      s = MsgHandler.getString(rb,48, "Error in starting SQL transaction");
      break;
    case NMOS_API_SQL_COMMIT_TRANSACTION_ERROR:
      s = MsgHandler.getString(rb,49, "Error in committing SQL transaction");
      break;
    case NMOS_API_NO_PATH:
      s = MsgHandler.getString(rb,50, "No layer 2 path is found");
      break;
    case NMOS_API_SQL_BIND_STATEMENT_ERROR:
      s = MsgHandler.getString(rb,51, "Error in binding SQL statement");
      break;
    case NMOS_API_SQL_BIND_COLUMN_ERROR:
      s = MsgHandler.getString(rb,52, "Error in binding retrieved value variables to SQL statement");
      break;
    case NMOS_API_JNI_CALL_ERROR:
	    s = MsgHandler.getString(rb,53, "Java Native Interface layer error");
	    break;
    case NMOS_API_INCOMPLETE_NEIGHBOR_INFO:
	    s = MsgHandler.getString(rb,54, "The neighbor information returned is incomplete");
	    break;
    case NMOS_API_NOT_SUPPORTED_OPERATION:
	    s = MsgHandler.getString(rb,55, "The API call is not supported");
	    break;
    case NMOS_API_HSRP_NOT_READY:
	    s = MsgHandler.getString(rb,56, "HSRP PostProcessing is still in progress, HSRP group objects not available");
	    break;
    case NMOS_API_INTERNAL_ERROR:
	    s = MsgHandler.getString(rb,57, "Internal TopoAPI Error - contact Example Corp support");
	    break;
    case NMOS_API_NOTIFCHANNEL_CREATION_ERROR:
	    s = MsgHandler.getString(rb,65, "A session with the pmd could not be established");
	    break;
    case NMOS_API_NOTIFCHANNEL_DISCONNECTED:
	    s = MsgHandler.getString(rb,66, "SNMP session with pmd no longer exists.");
	    break;
    case NMOS_API_NOTIFCHANNEL_RECV_ERROR:
	    s = MsgHandler.getString(rb,67, "Error while receiving events from pmd.");
	    break;
    case NMOS_API_NOT_INITED:
      s = MsgHandler.getString(rb,69, " Topology API is not initialize. ");
      break;
    case NMOS_API_STATE_GEN_ERROR:
      s = MsgHandler.getString(rb,70, " Error while generating TopologyStateNotification.");
      break;
    case NMOS_API_TOPOSTORE_NOT_AVAILABLE:
	    s = MsgHandler.getString(rb,68, " Topology Store ( RDBMS ) is not available.");
	    break;
    case NMOS_API_NO_VALID_LICENSE_ERROR:
      s = MsgHandler.getString(rb,80, " Cannot find valid NNM AE license. ");
      break;
    case NMOS_API_NODE_COUNT_EXCEEDS_LICENSE_LIMIT_ERROR:
      s = MsgHandler.getString(rb,81, " Node count exceeds the NNM AE license limit. ");
      break;
    case NMOS_API_XML_SUBSYSTEM_INIT_FAILURE:
      s = MsgHandler.getString(rb,82, " XML parsing/validation subsystem failed to initialize");
      break;
    case NMOS_API_XML_FILTER_FILE_UNBALANCED_DELIMITERS:
      s = MsgHandler.getString(rb,83, " XML filter file had unbalanced delimiters");
      break;
    case NMOS_API_XML_FILTER_KEY_NOT_FOUND_ERROR:
      s = MsgHandler.getString(rb,84, " XML filter file had a key that was not found");
      break;
    // These four codes return fixed English text without touching the bundle, so rb has no effect
    // on them.
    case NMOS_API_SQL_FETCH_ERROR:
      s = " Error in retrieving data from DB.";
      break;
    case NMOS_API_XML_PARSE_ERROR:
      s = " Failure while parsing XML file.";
      break;
    case NMOS_API_SQL_CONSTRAINT_VIOLATION:
      s = " Uniqueness violation, like inserting a key value that already exists.";
      break;
    case NMOS_API_NONUNIQUE_NAME:
      s = " The given name is not unique.";
      break;
    // Any value with no case, such as 27 to 42 or 49, gets key 58's text. Key 58 is a bundle key
    // and has nothing to do with status code NMOS_API_NONUNIQUE_NAME (58), which has its own case.
    default:
      s = MsgHandler.getString(rb,58, "Unknown Error code ");
      break;
    }// switch statement 
    return s;
  } // end getStrFromErrorCode

}
