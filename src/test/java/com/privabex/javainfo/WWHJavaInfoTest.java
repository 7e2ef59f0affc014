package com.privabex.javainfo;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class WWHJavaInfoTest
{
    private final String version = System.getProperty("java.version");
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * Captures standard output, where the JSObject stand-in prints page calls.
     */
    @Before
    public void fCapture()
    {
        System.setOut(new PrintStream(out, true));
    }

    /**
     * Restores standard output and java.version.
     */
    @After
    public void fRestore()
    {
        System.setOut(console);
        System.setProperty("java.version", version);
    }

    /**
     * Runs start on a new applet under the given java.version and returns what it printed.
     */
    private String fStartWith(String javaVersion)
    {
        System.setProperty("java.version", javaVersion);
        out.reset();
        new WWHJavaInfo().start();
        return out.toString().trim();
    }

    /**
     * A usable version makes the one page call.
     */
    @Test
    public void fStartSignalsPage()
    {
        assertEquals("WWHJavaSupport_AppletLoaded[Java applet initialized]", fStartWith("1.4.1-beta"));
    }

    /**
     * An old or unparsable version makes no page call.
     */
    @Test
    public void fStartSkipsUnusableVersions()
    {
        assertEquals("", fStartWith("1.1.2"));
        assertEquals("", fStartWith("beta"));
    }

    /**
     * The report names the installed security manager's class.
     */
    @Test
    public void fReportsSecurityManager()
    {
        SecurityManager manager = new SecurityManager()
        {
            public void checkPermission(Permission permission)
            {
            }
        };
        System.setSecurityManager(manager);
        try
        {
            assertEquals(manager.getClass().getName(), new WWHJavaInfo().fGetSecurityManager());
        }
        finally
        {
            System.setSecurityManager(null);
        }
    }
}
