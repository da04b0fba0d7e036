package com.hp.ov.nmtopology;

//
//  NmosAuditAction
//
//  Action that was taken against an entity.
//  - time = number of millisecs since midnight Jan 1 1970
//  - type = type of this action
//  - detail = detail of this action
//  - info = text describing the action
//

public final class NmosAuditAction {

    /**
     * One action record. There are no setters, so its fields stay as constructed. Type and detail
     * must be non-null for toString to work.
     */
    public NmosAuditAction(long time,
                            ActionType type,
                            ActionDetailType detail, 
                            String info) {
        _time = time;
        _type = type;
        _detail = detail;
        _info = info;
    }


    public long getActionTimeUTC() {
        return _time;
    }


    public ActionType getType() {
        return _type;
    }


    public ActionDetailType getDetail() {
        return _detail;
    }


    public String getInfo() {
        return _info;
    }


    /**
     * Multi-line block meant for traces. A null info prints as "null".
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("{" + " ");
        buffer.append("\n..time=");
        buffer.append( _time);
        buffer.append("\n..type=");
        buffer.append ( _type.toString());
        buffer.append("\n..detail=");
        buffer.append ( _detail.toString());
        buffer.append("\n..info=");
        buffer.append( _info);
        buffer.append("\n}\n");       
        return buffer.toString();
    }

    private long _time;
    private ActionType _type;
    private ActionDetailType _detail;
    private String _info;

}
