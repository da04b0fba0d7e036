// Stand-in for a session with the event daemon. Events come from the text file named by the
// system property nmtopo.events, one event a line as PmdEventPDU reads it ('#' starts a comment
// line). Lines appended later are picked up too. Only the event numbers named by the
// subscription are delivered.
package com.hp.ov.event;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class PmdEventSession {

    private final String myFile = System.getProperty("nmtopo.events");
    private final Set mySubscribed = new HashSet();
    private final LinkedList myWaiting = new LinkedList();
    private long myOffset = 0;

    /**
     * The subscription is a comma list of event numbers; an entry may be a dotted OID, whose last
     * number counts. Null or empty subscribes to nothing. Host and user are not used.
     */
    public PmdEventSession(String host, String user, String subscription) {
        if (subscription == null || subscription.length() == 0) {
            return;
        }
        String[] entries = subscription.split(",");
        for (int i = 0; i < entries.length; i++) {
            String entry = entries[i].trim();
            mySubscribed.add(Integer.valueOf(entry.substring(entry.lastIndexOf('.') + 1)));
        }
    }

    /**
     * Returns the next subscribed event, waiting for one at most the given time.
     */
    public synchronized PmdEventPDU getNextEventOrTimeout(int seconds, int millis) throws PmdTimeoutException {
        long end = System.currentTimeMillis() + seconds * 1000L + millis;
        while (true) {
            readNewLines();
            if (!myWaiting.isEmpty()) {
                return (PmdEventPDU) myWaiting.removeFirst();
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                throw new PmdTimeoutException();
            }
            try {
                Thread.sleep(Math.min(left, 100));
            } catch (InterruptedException e) {
                throw new PmdTimeoutException();
            }
        }
    }

    /** Reads the complete lines written since the last read; a missing file holds no events. */
    private void readNewLines() {
        if (myFile == null) {
            return;
        }
        try (RandomAccessFile in = new RandomAccessFile(myFile, "r")) {
            byte[] data = new byte[(int) Math.max(0, in.length() - myOffset)];
            in.seek(myOffset);
            in.readFully(data);
            int end = data.length - 1;
            while (end >= 0 && data[end] != '\n') {
                end--;
            }
            myOffset += end + 1;
            String[] lines = new String(data, 0, end + 1, StandardCharsets.UTF_8).split("\n");
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i].trim();
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                PmdEventPDU pdu = new PmdEventPDU(line);
                if (mySubscribed.contains(Integer.valueOf(pdu.getSpecificHPevent()))) {
                    myWaiting.add(pdu);
                }
            }
        } catch (IOException e) {
            // not written yet: no events
        }
    }
}
