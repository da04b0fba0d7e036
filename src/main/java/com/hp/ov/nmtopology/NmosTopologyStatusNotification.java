/*
 * Carries a status-change notification for one object: the new and previous ObjectStatus, the
 * change time and an EntityStatusType, on top of the fields kept by NmosTopologyNotification.
 * Values are set once in the constructor and only read afterwards. NotifReceiver prints an
 * instance through toString when the notification type is StatusChangeNotif.
 */
package com.hp.ov.nmtopology;

public class NmosTopologyStatusNotification extends NmosTopologyNotification {
  private ObjectStatus newStatus;
  private ObjectStatus prevStatus;
  private int statusChangeTime;
  private EntityStatusType entityStatusType;

  public NmosTopologyStatusNotification (final TopoNotificationType t,
                                         final ObjID objid,
                                         final EntityType type,
                                         final ObjectStatus st,
                                         final ObjectStatus prev,
                                         final int time,
                                         final EntityStatusType ett
                                        ) {
    super (t, objid, type);
    newStatus = st;
    prevStatus = prev;
    statusChangeTime = time;
    entityStatusType = ett;
  }

  public NmosTopoStatus createAndSendNotification() {
      return null;
  }

  public ObjectStatus getStatus() {
    return newStatus;
  }
  public ObjectStatus getPrevStatus() {
    return prevStatus;
  }
  public int getStatusChangeTime(){
    return statusChangeTime;
  }
  public EntityStatusType getv6StatusType(){
    return entityStatusType;
  }

  /**
   * Builds four labeled lines and then appends the superclass text. newStatus, prevStatus and
   * entityStatusType must be non-null, since toString is called on each of them, while the int
   * change time is printed as is.
   */
  public String toString() {
    String toReturn = null;

    toReturn = "New Status: " + newStatus.toString();
    toReturn += "\nOld Status: " + prevStatus.toString();
    toReturn += "\nStatus Change Time: " + statusChangeTime;
    toReturn += "\nEntity Status Type: " + entityStatusType.toString();
    toReturn += super.toString();
    return toReturn;
  }
}
