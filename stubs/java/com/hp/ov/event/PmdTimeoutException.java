// Stand-in for the event daemon's timeout: no subscribed event arrived in the time given.
package com.hp.ov.event;

public class PmdTimeoutException extends Exception {
}
