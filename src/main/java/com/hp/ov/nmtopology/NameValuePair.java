/*
 * Pairs a name with a string value; the package-private long and int constructors turn the number
 * into its decimal text, so 42 is stored as "42".
 */
package com.hp.ov.nmtopology;

public class NameValuePair {

    public static final int VERBOSITY_MINIMAL   =0x00000000;
    public static final int VERBOSITY_NORMAL    =0x00000001;
    public static final int VERBOSITY_VERBOSE   =0x00000002;

    private String name;
    private String value;

    NameValuePair( String n, String v)
    {
        name=n;
        value=v;
    }

    NameValuePair( String n, long v)
    {
        this(n,v+"");
    }

    NameValuePair( String n, int v)
    {
        this(n,v+"");
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

}
