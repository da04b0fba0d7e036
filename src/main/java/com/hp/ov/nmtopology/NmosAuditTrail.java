package com.hp.ov.nmtopology;

import java.util.Iterator;
import java.util.List;

//
//         NmosAuditTrail
//   - audit details of an entity: its id, its type and the list
//     of actions taken against it
//   - get apis to refer to the details
//

public final class NmosAuditTrail {

    /**
     * The list is kept by reference, not copied. addAction changes the caller's list,
     * getActionList exposes it for change, and it must allow add.
     */
    public NmosAuditTrail(ObjID objID,    // must not be null
                            EntityType objType,
                            List actionList) {
        _objID = objID;
        _objType = objType;
        _actionList = actionList;
    }


    public ObjID getObjID(){
        return _objID;
    }


    public EntityType getObjType(){
        return _objType;
    }


    public List getActionList(){
        return _actionList;
    }


    /**
     * Package-private, so only this package appends actions.
     */
    void addAction(NmosAuditAction action) {
        _actionList.add(action);
    }


    public String toString() {

        StringBuffer buffer = new StringBuffer();
        buffer.append("{" + " ");
        buffer.append("\n..objid=");
        buffer.append(_objID.toString());
        buffer.append("\n..objtype=");
        buffer.append(_objType.toString());
        
        // Actions are numbered from 0 in list order.
        int index = 0;
        Iterator it = _actionList.iterator();
        while (it.hasNext()) {
            buffer.append("\n..audit action#");
            buffer.append ( index++);
            buffer.append(((NmosAuditAction)it.next()).toString() );
        }
        buffer.append("\n}\n");
        
        return buffer.toString();
    }

    private ObjID _objID;
    private EntityType _objType;
    private List _actionList;

}
