/*
 * Looks up localized message text. getResourceBundle returns no bundle for English or when loading
 * fails, and getString then falls back to the caller's built-in text whenever the bundle is absent
 * or the key lookup throws.
 */
package com.hp.ov.nmtopology;

import java.util.Locale;
import java.util.ResourceBundle;

public final class MsgHandler
{
    public static String getString (ResourceBundle myResource, 
                                    int msgID,
                                    String PreLocaleDesc)
    {
        String msg;

        if (myResource == null)
            return PreLocaleDesc;
        
        try
	{
            // The key is the decimal text of the id, so id 12 looks up key "12".
            msg = myResource.getString (msgID + "");
	}
        catch (Exception e)
        {
            return PreLocaleDesc;
        }

        return msg;
    }

    public static ResourceBundle getResourceBundle (Locale loc)
    {
        if (loc == null)
            loc = Locale.getDefault();
        if ( loc.getLanguage().equals("en") )
            return null;
        try {
	    return ResourceBundle.getBundle
		   ("com.hp.ov.nmtopology.java_nmos_topoRes",loc);
        } catch (Exception e) {
            return null;
        }
    }
}
