/*
 * Holds an ObjectStatus together with the last ping time and the last status update time as a
 * read-only record. Every constructor except the three-argument one sets both times to 0.
 */
package com.hp.ov.nmtopology;

public class PingStatus {

	private ObjectStatus myStatus;
	private long myLastPingTime;
	private long myLastStatusUpdateTime;

	public PingStatus() {
		myStatus = new ObjectStatus();
		myLastPingTime = 0;
		myLastStatusUpdateTime = 0;
	}

	/**
	 * Builds the ObjectStatus from a raw int code rather than taking one ready-made.
	 */
	public PingStatus(int intVal) {
		myStatus = new ObjectStatus(intVal);
		myLastPingTime = 0;
		myLastStatusUpdateTime = 0;
	}

	public PingStatus(ObjectStatus status) {
		myStatus = status;
		myLastPingTime = 0;
		myLastStatusUpdateTime = 0;
	}

	public PingStatus(ObjectStatus status, long pTime, long uTime) {
		myStatus = status;
		myLastPingTime = pTime;
		myLastStatusUpdateTime = uTime;
	}

	public ObjectStatus getStatus() {
		return myStatus;
	}

	public long getLastPingTime() {
		return myLastPingTime;
	}

	public long getLastStatusUpdateTime() {
		return myLastStatusUpdateTime;
	}

	/**
	 * Frames the three values between marker lines, each on its own line after a leading newline.
	 */
	public String toString() {
		String str = new String();
		str += "\n++++++++PingStatus++++++++++";
		str += ("\nObjectStatus: " + myStatus);
		str += ("\nLastPingTime: " + myLastPingTime);
		str += ("\nLastStatusUpdateTime: " + myLastStatusUpdateTime);
		str += "\n-------PingStatus----------";
		return str;
	}

}
