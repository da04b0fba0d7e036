package com.hp.ov.nmtopology;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Base of the tests that run through the stand-in native library: each test starts with a fresh
 * copy of the test topology as the store, and with nothing held from the store used before.
 */
abstract class StoreTest {

    @TempDir
    Path dir;

    NmosTopoAPI api;

    @BeforeEach
    void openStore() throws IOException {
        open(null);
    }

    /** A state line given replaces the topology's own. */
    NmosTopoAPI open(String state) throws IOException {
        write(state);
        api = new NmosTopoAPI(Locale.ENGLISH);
        api.clearCache();
        // the first readiness check after a clear drops the caches once more
        api.isTopologyReady();
        return api;
    }

    /** Makes a new copy of the topology the store, leaving the API as it is. */
    void write(String state) throws IOException {
        String text;
        try (InputStream in = StoreTest.class.getResourceAsStream("test.store")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (state != null) {
            text = text.replaceFirst("(?m)^state\\|.*$", state);
        }
        Path file = Files.createTempFile(dir, "topology", ".store");
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
        System.setProperty("nmtopo.store", file.toString());
    }

    /** The store becomes unavailable: the property names a file that is not there. */
    void removeStore() {
        System.setProperty("nmtopo.store", dir.resolve("missing.store").toString());
    }

    /** The status of the exception the call throws; 0 when it throws none. */
    static int status(Executable call) {
        try {
            call.run();
        } catch (NmosTopoAPIException e) {
            return e.getAPIStatus().getStatus();
        }
        return 0;
    }

    /** The IDs of entities, addresses, HSRP members and card infos; the text of anything else. */
    static List ids(List entities) {
        List ids = new ArrayList();
        for (Iterator it = entities.iterator(); it.hasNext();) {
            Object o = it.next();
            ids.add(o instanceof Address ? ((Address) o).getAddressID().toString() : o instanceof NmosHSRPAddressInfo
                    ? ((NmosHSRPAddressInfo) o).getAddressObjID().toString() : o instanceof NmosIfcInfo
                    ? ((NmosIfcInfo) o).getIfcInfoObjID().toString() : o instanceof NmosEntity
                    ? ((NmosEntity) o).getID() : o.toString());
        }
        return ids;
    }

    interface Executable {
        void run() throws NmosTopoAPIException;
    }
}
