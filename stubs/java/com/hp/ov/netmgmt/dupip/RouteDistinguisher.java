// Stand-in for the server's route-distinguisher configuration reader. It reads the file named by
// the system property nmtopo.rdconfig: one "number name" pair a line, '#' starts a comment.
package com.hp.ov.netmgmt.dupip;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RouteDistinguisher {

    private final int myNumber;
    private final String myName;

    private RouteDistinguisher(int number, String name) {
        myNumber = number;
        myName = name;
    }

    public int getNumber() {
        return myNumber;
    }

    public String getName() {
        return myName;
    }

    /**
     * Reads every configured route distinguisher. A missing property, an unreadable file or a
     * line without a number and a name throws DupIPException with the reason.
     */
    public static RouteDistinguisher[] getDupIPconfigurations() throws DupIPException {
        String file = System.getProperty("nmtopo.rdconfig");
        if (file == null) {
            throw new DupIPException("no configuration file named by nmtopo.rdconfig");
        }
        List routes = new ArrayList();
        try (BufferedReader in = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.replaceFirst("#.*", "").trim();
                if (line.length() == 0) {
                    continue;
                }
                String[] pair = line.split("\\s+", 2);
                if (pair.length < 2) {
                    throw new DupIPException(file + ": no name in line \"" + line + "\"");
                }
                routes.add(new RouteDistinguisher(Integer.parseInt(pair[0]), pair[1]));
            }
        } catch (IOException | NumberFormatException e) {
            throw new DupIPException(file + ": " + e.getMessage());
        }
        return (RouteDistinguisher[]) routes.toArray(new RouteDistinguisher[0]);
    }
}
