package me.cyvinex.tg;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.StandInServer;
import org.junit.*;

public class TreeGraviTest
{

    private static final Path CONFIG = Paths.get("plugins/TreeGravi/Config.yml");
    /**
     * Logs at y 0, 1, 2 and 4; the air at 3 ends every fall.
     */
    private static final String TREE = "set 0 0 0 LOG\nset 0 1 0 LOG\nset 0 2 0 LOG_2\nset 0 4 0 LOG\n";
    /** Edits Config.yml once the plugin is enabled. */
    private static final InputStream EDIT = new InputStream()
    {
        @Override
        public int read() throws IOException
        {
            // Runs on the first read of System.in, after onEnable has written the defaults, so a
            // later reload sees Fresh; returning -1 hands over to the console lines.
            Files.write(CONFIG, config().replace("&aReloaded.", "Fresh").replace("Toggle_Enabled", "Was").getBytes());
            return -1;
        }
    };

    private static String run(String lines, String... args) throws Exception
    {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new SequenceInputStream(EDIT, new ByteArrayInputStream(lines.getBytes())));
        System.setOut(new PrintStream(out));
        StandInServer.main(args);
        System.setOut(console);
        return out.toString();
    }

    private static String config() throws IOException
    {
        return new String(Files.readAllBytes(CONFIG));
    }

    @Before
    public void edited() throws IOException
    {
        Files.createDirectories(CONFIG.getParent());
        // Only the prefix is set, so enabling must add the other defaults around this edit.
        Files.write(CONFIG, "Settings:\n  Messages:\n    Prefix: Tree\n".getBytes());
    }

    @Test
    public void enableAddsDefaultsAndKeepsEdits() throws Exception
    {
        run("");
        assertTrue(config().matches("(?s).*Prefix: Tree\n.*Deny_Permission: Treegravi.Deny\n.*"));
    }

    @Test
    public void versionAndHelp() throws Exception
    {
        assertTrue(run("Al /treegravi\nAl /treegravi help\n").matches(".*Version: 1.0\n.*help - To see.*\n.*toggle - Toggle.*\n.*\n"));
    }

    @Test
    public void toggleStopsFallAndIsSaved() throws Exception
    {
        // Al's break prints no fall after his toggle; Bob's second toggle enables him again, but
        // Al stays in the saved Disabled list.
        String out = run("Al /treegravi toggle\n" + TREE + "Al break 0 0 0\nBob /treegravi toggle\nBob /treegravi toggle\n");
        assertTrue(out.matches("\\[to Al].*Disabled.\n\\[to Bob].*Disabled.\n\\[to Bob].*Enabled.\n"));
        assertTrue(config().contains("Disabled:\n  - Al\n"));
    }

    @Test
    public void denyStopsToggleAndFallForNonOps() throws Exception
    {
        // Rights are compared lowercased, so treegravi.deny matches the default Treegravi.Deny;
        // Op, holding every right, may still toggle.
        String out = run("Al grant treegravi.deny\nAl /treegravi toggle\n" + TREE + "Al break 0 0 0\nOp op\nOp /treegravi toggle\n");
        assertTrue(out.matches("\\[to Al].*have access.*\n\\[to Op].*Disabled.\n"));
    }

    @Test
    public void reloadRereadsFileAndKeepsToggles() throws Exception
    {
        String out = run("Op op\nOp /treegravi toggle\nOp /treegravi reload\nOp /treegravi toggle\nAl /treegravi reload\n");
        assertTrue(out.matches(".*Disabled.\n.*Fresh\n.*Enabled.\n\\[to Al].*have access.*\n"));
    }

    @Test
    public void logsAboveFallUpToOtherBlock() throws Exception
    {
        // The second break finds 0 1 0 already air and prints nothing.
        assertEquals("[world] LOG falls from 0 1 0\n[world] LOG_2 falls from 0 2 0\n", run(TREE + "Al break 0 0 0\nAl break 0 1 0\n"));
    }

    @Test
    public void worldGuardStopsFallInOthersBox() throws Exception
    {
        // Bob owns the box 0 0 0 to 0 9 0, so Al's break is refused and Bob's drops the log at 2.
        assertEquals("[world] LOG_2 falls from 0 2 0\n", run("protect 0 0 0 0 9 0 Bob\n" + TREE + "Al break 0 0 0\nBob break 0 1 0\n", "WorldGuard"));
    }
}
