/*
 * Runs two command-line programs with standard output captured and checks the text they print. run
 * swaps System.out for a buffer, runs the program, restores the stream even when the program
 * throws, and returns what was printed. The API test calls NmosTopoAPI.init in a finally block
 * after main.
 */
package com.hp.ov.nmtopology;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/**
 * NmosTopoAPI.main and TestIfc.main: both end at the licence refusal, NmosTopoAPI.main after sizing
 * the caches through the native library.
 */
class ProgramsTest extends StoreTest {

    private static String run(Runnable program) {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            program.run();
        } finally {
            System.setOut(stdout);
        }
        // toString decodes the bytes with the platform charset.
        return out.toString();
    }

    @Test
    void theApiProgramSizesTheCachesThenPrintsTheRefusal() throws Exception {
        try {
            String out = run(() -> NmosTopoAPI.main(new String[0]));
            // The output is passed as the failure message, so a failed check shows what the
            // program printed.
            assertTrue(out.contains("Node Cache Size      : 100") && out.contains("Caught Exception!")
                       && out.contains("Cannot find valid NNM AE license"), out);
        } finally {
            NmosTopoAPI.init();
        }
    }

    @Test
    void theCardProgramPrintsTheProblem() {
        assertTrue(run(() -> TestIfc.main(new String[0])).contains("Exception .. Problem"));
    }
}
