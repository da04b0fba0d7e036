// Stand-in for the topology server's licence check, which can't be had here. It always refuses:
// no key, setting or date makes it pass.
package hp.ov.util;

public class PasswordNative {

    public static boolean isADE_ValidLicense() {
        return false;
    }
}
