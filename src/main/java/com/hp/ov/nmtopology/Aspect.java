package com.hp.ov.nmtopology;

/**
 * Base class of the views that an entity can be looked at through, such as MonitoredIPv6Aspect.
 */
public abstract class Aspect {

	public abstract String getName();
}
