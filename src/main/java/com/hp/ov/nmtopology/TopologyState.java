/*
 * Records a topology processing state code with the time it last changed, and renders the code as
 * a name.
 */
package com.hp.ov.nmtopology;

public class TopologyState {

	private int myState;
	private long myChangeTime;

	public static final int READY = 0;
	public static final int DISCO_DATA_UPDATE = 1;
	public static final int TOPOLOGY_INTERNAL_PROCESSING = 2;


	public TopologyState(int state, long time) {
		myState = state;
		myChangeTime = time;
	}

	public int getState() {
		return myState;
	}

	/**
	 * True only for code 0; an update or internal-processing state returns false.
	 */
	public boolean isReady() {
		if(myState == READY) {
			return true;
		}
		return false;
	}

	public long getLastChangeTime() {
		return myChangeTime;
	}
	
	public String toString() {
		String str = new String();
		str += ("\nTopologyState:" + getStateAsString());
		str += "\nLastChangeTime:";
		str += myChangeTime;
		return str;
	}
	
	/**
	 * Unknown codes such as 7 map to "INVALIDSTATE" rather than null, so toString always has text.
	 */
	public String getStateAsString() {
		switch(myState) {
			case READY:
				return "READY";
		
			case DISCO_DATA_UPDATE:
				return "DISCO_DATA_UPDATE";
		
			case TOPOLOGY_INTERNAL_PROCESSING:
				return "TOPOLOGY_INTERNAL_PROCESSING";
		
			default:
				return "INVALIDSTATE";
		}	
	}
}
