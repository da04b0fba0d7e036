package com.hp.ov.nmtopology;

import hp.ov.util.PasswordNative;

import java.util.Locale;

/***************************************************************************

This class is responsible for:
1) checking the license through the native layer.
2) creating new instance of the API.
3) provide the NNM interface to the Nmos Topology 

This is the default factory class, which is instantiated in the internal
implementation of the Topology API. 

****************************************************************************/
public class NmosTopoAPIDefaultFactory implements NmosTopoAPIFactory
{

    /**
     * Static, so every factory instance shares one API; each successful initTopoAPI replaces it.
     */
    private static NmosTopoAPI myAPI = null;
    
    /***************************************************************************

    initTopoAPI creates the shared API instance and getRDInstance returns it.
	 
    ****************************************************************************/

    public NmosTopoAPIDefaultFactory () {
    }
    
    public void initTopoAPI(Locale theLocale,NmosTopoConfig topoConfig) throws NmosTopoAPIException
    {
        // needs JNI to verify the License 
        if (!PasswordNative.isADE_ValidLicense()) {
            // The license is checked before anything is created, so a failed check leaves any
            // earlier instance in place.
            throw (new NmosTopoAPIException(new NmosTopoStatus(50,"")));
        }
        myAPI = new NmosTopoAPI(theLocale);
        // The configuration is set through a static method after the instance is built.
        NmosTopoAPI.setTopologyConfiguration(topoConfig);
    }

    public void initTopoAPI(Locale theLocale) throws NmosTopoAPIException {
        // Uses a default configuration.
        initTopoAPI(theLocale, new NmosTopoConfig());
    }
   


    public NmosTopoAPI getRDInstance() throws NmosTopoAPIException
    {

	if (myAPI == null) {
	    // Thrown until initTopoAPI has succeeded at least once.
	    throw (new NmosTopoAPIException( new NmosTopoStatus(46,"")));
	}

	return(myAPI);
    }


} // NmosTopoAPIDefaultFactory
