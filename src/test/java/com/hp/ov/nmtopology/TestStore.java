package com.hp.ov.nmtopology;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

/**
 * Makes a fresh copy of the test topology the store that the stand-in native library serves, and
 * drops what the API holds from the store used before.
 */
final class TestStore {

    static NmosTopoAPI open(Path dir) throws IOException {
        return open(dir, null);
    }

    /** A state line given replaces the topology's own. */
    static NmosTopoAPI open(Path dir, String state) throws IOException {
        String text;
        try (InputStream in = TestStore.class.getResourceAsStream("test.store")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (state != null) {
            text = text.replaceFirst("(?m)^state\\|.*$", state);
        }
        Path file = Files.createTempFile(dir, "topology", ".store");
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
        System.setProperty("nmtopo.store", file.toString());
        NmosTopoAPI api = new NmosTopoAPI(Locale.ENGLISH);
        api.clearCache();
        return api;
    }

    /** The store becomes unavailable: the property names a file that is not there. */
    static void remove(Path dir) {
        System.setProperty("nmtopo.store", dir.resolve("missing.store").toString());
    }

    static int status(Executable call) {
        try {
            call.run();
        } catch (NmosTopoAPIException e) {
            return e.getAPIStatus().getStatus();
        }
        return 0;
    }

    interface Executable {
        void run() throws NmosTopoAPIException;
    }
}
