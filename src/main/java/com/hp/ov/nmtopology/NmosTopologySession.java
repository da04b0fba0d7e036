/*
 * Holds one PmdEventSession opened from host, user and password, and starts or stops an
 * NmosBlockingRecvThread that runs on it.
 */
package com.hp.ov.nmtopology;

import com.hp.ov.event.PmdEventSession;

public class NmosTopologySession {

  private PmdEventSession mySession;

  NmosBlockingRecvThread myThread;

  public NmosTopologySession(String hostname, String user, String password) {
    mySession = new PmdEventSession(hostname, user, password);
  }

  public void createBlockingRecvThrd() {
    myThread = new NmosBlockingRecvThread(mySession);
    myThread.start();
  }

  /**
   * Call only after createBlockingRecvThrd; until then myThread is null and this throws
   * NullPointerException.
   */
  public void terminateBlockingThrd() {
    myThread.terminate();
  }

  public PmdEventSession getSession() {
    return mySession;
  }

  
}
