package com.hp.ov.nmtopology;

/**
 * Containment relationship info of an entity. It carries no data of its own yet.
 */
public class ContainmentAss {

	public ContainmentAss() {
	}
}
