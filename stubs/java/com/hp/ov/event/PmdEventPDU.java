// Stand-in for an event daemon event. It is read from one line of text: the specific event
// number, then one field a varbind, "type:value", all split by '|'.
package com.hp.ov.event;

public class PmdEventPDU {

    private final int myEvent;
    private final PmdEventVarbind[] myVarbinds;

    public PmdEventPDU(String line) {
        String[] fields = line.split("\\|", -1);
        myEvent = Integer.parseInt(fields[0].trim());
        myVarbinds = new PmdEventVarbind[fields.length - 1];
        for (int i = 1; i < fields.length; i++) {
            String[] typeAndValue = fields[i].split(":", 2);
            myVarbinds[i - 1] = new PmdEventVarbind(Integer.parseInt(typeAndValue[0].trim()),
                                                    typeAndValue.length > 1 ? typeAndValue[1] : "");
        }
    }

    public int getSpecificHPevent() {
        return myEvent;
    }

    public int getNumVarbinds() {
        return myVarbinds.length;
    }

    /** Varbinds are counted from 1. */
    public PmdEventVarbind getPositionalVarbind(int position) {
        return myVarbinds[position - 1];
    }
}
