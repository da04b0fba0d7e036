// Stand-in for the server's duplicate-IP configuration error: the route-distinguisher
// configuration could not be read.
package com.hp.ov.netmgmt.dupip;

public class DupIPException extends Exception {

    public DupIPException(String reason) {
        super(reason);
    }
}
