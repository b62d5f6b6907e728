/*
 * Drives the plug-in end to end through StubServer.main. Each test feeds console lines on standard
 * input, captures what the stub prints, and collects records sent to the "Minecraft" logger. run
 * swaps System.in and System.out and attaches a log handler for one call. It restores stdout and
 * detaches the handler even if main throws. Expected output pairs each message with the "In hand:
 * <id>" line that follows every input line.
 */
package me.lorlera.ToolUpgrader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.StubServer;
import org.junit.Test;

public class ToolUpgraderTest {
    private static final Logger LOG = Logger.getLogger("Minecraft");
    private static final String MAX = "\u00a7cError\u00a7f: You are not wearing a tool or it is at the max level!\n";
    private static final String DENIED = "\u00a7cError\u00a7f: You do not have permission to this command!\n";

    /**
     * JUnit makes a fresh instance per test method, so this holds the log text of all run calls
     * within one test only.
     */
    private final ByteArrayOutputStream logged = new ByteArrayOutputStream();

    private String run(String lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(logged, new SimpleFormatter());
        PrintStream stdout = System.out;
        LOG.addHandler(handler);
        System.setIn(new ByteArrayInputStream(lines.getBytes("UTF-8")));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            StubServer.main(new String[0]);
        } finally {
            System.setOut(stdout);
            LOG.removeHandler(handler);
            // StreamHandler buffers, and closing it flushes, so the records are in logged before a
            // test reads it.
            handler.close();
        }
        return out.toString("UTF-8");
    }

    @Test
    public void startingEnablesThePlugin() throws Exception {
        run("");
        assertTrue(logged.toString().contains("INFO: [1.7] ToolUpgrader has been enabled!"));
    }

    @Test
    public void anOpUpgradesTheToolInHandOneTierACommand() throws Exception {
        // Each input line yields one "In hand" line. op and give print 0 and 270, three upgrades
        // print 274, 257 and 278, and the fourth gives MAX and leaves 278.
        String out = run("op\ngive 270\n/upgradetool\n/upgradetool\n/upgradetool\n/upgradetool\n");
        assertEquals("In hand: 0\nIn hand: 270\nIn hand: 274\nIn hand: 257\nIn hand: 278\n"
                + MAX + "In hand: 278\n", out);
    }

    @Test
    public void stoppingDisablesThePlugin() throws Exception {
        // stop ends the stub's loop before give is read, so nothing reaches standard output.
        assertEquals("", run("stop\ngive 270\n"));
        assertTrue(logged.toString().contains("INFO: [1.7] ToolUpgrader has been disabled!"));
    }

    @Test
    public void everyChainStepsUpToItsTopTier() throws Exception {
        // Each row runs from a chain's first id to its top, so three upgrades from chain[0] must
        // print the other three ids in order.
        int[][] chains = {{270, 274, 257, 278}, {269, 273, 256, 277}, {268, 272, 267, 276},
                {271, 275, 258, 279}, {290, 291, 292, 293}};
        for (int[] chain : chains) {
            String out = run("op\ngive " + chain[0] + "\n/upgradetool\n/upgradetool\n/upgradetool\n");
            assertTrue(out, out.endsWith("In hand: " + chain[1] + "\nIn hand: " + chain[2]
                    + "\nIn hand: " + chain[3] + "\n"));
        }
    }

    @Test
    public void theConsoleIsRefusedWithALogLine() throws Exception {
        // Without a leading slash the stub sends the command as the console, and the test expects
        // the refusal in the log, without colour codes.
        run("upgradetool\n");
        assertTrue(logged.toString().contains("INFO: Error: This command can only be used by players!"));
    }

    @Test
    public void aPlayerNeedsBothTheNodeAndOp() throws Exception {
        // The first run has neither op nor the node, and the second has the node without op; both
        // must be refused and keep 270 in hand.
        assertTrue(run("give 270\n/upgradetool\n").endsWith(DENIED + "In hand: 270\n"));
        assertTrue(run("perm toolupgrader.upgrade\ngive 270\n/upgradetool\n").endsWith(DENIED + "In hand: 270\n"));
    }

    @Test
    public void anEmptyHandOrANonToolIsNotUpgraded() throws Exception {
        // With no give the hand holds id 0, which has its own error, while id 1 belongs to no
        // chain and gets the same message as a top-tier tool.
        assertTrue(run("op\n/upgradetool\n").endsWith("\u00a7cError\u00a7f: The item id cannot be 0!\nIn hand: 0\n"));
        assertTrue(run("op\ngive 1\n/upgradetool\n").endsWith(MAX + "In hand: 1\n"));
    }
}
