/*
 * Carries a topology-state notification: beside the type, object ID and entity type kept by
 * NmosTopologyNotification, it holds a topology state, a discovery start time, end time, the
 * previous discovery's end time and a discovery type, all set in the constructor and only read
 * back through getters. NotifReceiver casts a notification to this class when its type is
 * TopologyStateNotif and prints the times and type.
 */
package com.hp.ov.nmtopology;

public class NmosTopologyStateNotification extends NmosTopologyNotification {
  private NmosTopologyState topoState;
  private int discoStartTime;
  private int discoEndTime;
  private int prevDiscoEndTime;
  private DiscoType discoFlag;

  public NmosTopologyStateNotification(final TopoNotificationType t,
                                       final ObjID objid,
                                       final EntityType type,
                                       final NmosTopologyState st,
                                       final int start, int end, int prev,
                                       DiscoType dt

                                       ) {

    super(t,objid,type);

    topoState = st;
    discoStartTime = start;
    discoEndTime = end;
    prevDiscoEndTime = prev;
    discoFlag = dt;
  }

  public NmosTopoStatus createAndSendNotification() {
    return null;
  }

  public int getDiscoStartTime() {
    return discoStartTime;
  }

  public int getDiscoEndTime() {
    return discoEndTime;
  }

  public int getPrevDiscoEndTime() {
    return prevDiscoEndTime;
  }

  public DiscoType getDiscoType() {
    return discoFlag;
  }

  public NmosTopologyState getTopoState() {
    return topoState;
  }
}
