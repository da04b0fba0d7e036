/*
 * Public on/off switches, all true by default; the topology cache reads the FIFO swap, cache and
 * interface-cache flags on each call.
 */
package com.hp.ov.nmtopology;

public class NmosTopoConfig {
	public boolean enableNodeVlanInfoLoad = true;
	public boolean enableNodeL2ConnectionInfoLoad = true;
	public boolean enableTopoCacheFIFOSwap = true;
	public boolean enableTopoCache = true;
	public boolean enableJavaInterfaceCache = true;
    public NmosTopoConfig() { 
		
	}
}
