// Stand-in for one variable binding of an event daemon event: its ASN.1 type tag (2 integer,
// 4 string) and its value as text.
package com.hp.ov.event;

public class PmdEventVarbind {

    private final int myType;
    private final String myValue;

    PmdEventVarbind(int type, String value) {
        myType = type;
        myValue = value;
    }

    public int getType() {
        return myType;
    }

    public String getValue() {
        return myValue;
    }

    /** The value read as a decimal int, or the default when it is not one. */
    public int getStrValueAsInt(int defaultValue) {
        try {
            return Integer.parseInt(myValue.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
