package com.hp.ov.nmtopology;

import java.util.Locale;

/**
 * This interface is the template for initialization of the API interface thru
 * getRDInstance() function. Implementors should provide a class which initializes the
 * API layer for providing an interface into the Nmos Topology.
 */
public interface NmosTopoAPIFactory
{

/**
 * Returned instance is based on the configuration and type of calling program.<P>
 */
public NmosTopoAPI getRDInstance() throws NmosTopoAPIException;

/**
 * Init API Provide locale
 */
    public void initTopoAPI(Locale theLocale) throws NmosTopoAPIException;


    /**
     * Init API Provide locale and configuration parameters for APIs
     */
    public void initTopoAPI(Locale theLocale,
			    NmosTopoConfig nmosTopoConfig) throws NmosTopoAPIException;


} // NmosTopoAPIFactory
