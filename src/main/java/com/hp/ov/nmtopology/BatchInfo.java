package com.hp.ov.nmtopology;

/**
 * Batch settings passed along with a filter query. It carries no settings of its own yet.
 */
public class BatchInfo {

	public BatchInfo() {
	}
}
