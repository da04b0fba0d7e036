package com.hp.ov.nmtopology;

/**
 * A named capability of an entity, such as "isIPv4Router" or "isLanSwitch".
 */
public class Capability {

	private String myName;

	public Capability(String name) {
		myName = name;
	}

	public String getName() {
		return myName;
	}

	public String toString() {
		return myName;
	}
}
