/*
 * Signals the hosting web page, from start, that a usable Java VM is running. The VM's
 * java.version property is reduced to one decimal number and compared with 1.13, and only on
 * success is a page JavaScript function called through JSObject. init and stop only defer to
 * Applet, and a public method reports the installed security manager's class name.
 */
package com.privabex.javainfo;

import java.applet.Applet;

import netscape.javascript.JSObject;

/**
 * Raw Java applet that relays the presence of a compliant Java VM.
 */
public class WWHJavaInfo extends Applet
{
    /**
     * Applet initialization.
     */
    public void init()
    {
        super.init();
    }

    /**
     * Applet running.  Entry point for this class.
     */
    public void start()
    {
        super.start();
        
        if (fUsableJVM())
        {
            // The window object of the page holding this applet; the call runs the page's
            // JavaScript function with the single message argument.
            JSObject jso = JSObject.getWindow( this );
            String[] args = { "Java applet initialized" };
            
            // Invoke function that signals applet initialization
            jso.call("WWHJavaSupport_AppletLoaded", args);
        }        
    }

    /**
     * Applet is stopped.
     */
    public void stop()
    {
        super.stop();
    }
    
    /**
     * JVM usability test.
     *
     * @return  boolean 
     */
    private boolean fUsableJVM()
    {
        boolean bRetVal = false;
        Float jVersion = fGetJavaVersion();
        
        // For example, "1.4.1-beta" yields 1.41, which passes, while an unparsable version yields
        // 0.0, which fails.
        if (jVersion.floatValue() >= 1.13f)
            bRetVal = true;
            
        return bRetVal;
    }
    
    /**
     * Java version detection.
     *
     * @return  Float 
     */    
    private Float fGetJavaVersion()
    {
        // Java VM version
        // java.version=1.4.1-beta
        String jVersion = System.getProperty("java.version");
        
        // Digits and dots are kept, and every other character becomes a dot, so a suffix such as
        // "-beta" turns into separators.
        StringBuffer workBuffer = new StringBuffer(jVersion.trim() );
        for (int i = 0; i < workBuffer.length(); i++)
        {
            char nextChar = workBuffer.charAt(i);
            switch (nextChar)
            {
                case '.' :
                case '0' :
                case '1' :
                case '2' :
                case '3' :
                case '4' :
                case '5' :
                case '6' :
                case '7' :
                case '8' :
                case '9' :  break;
                default  :  workBuffer.setCharAt( i, '.' );
                            break;
                            
            }
        }
        
        // Build string
        //  Step 1:  find 2nd decimal
        String workingString = workBuffer.toString();
        int firstDec = workingString.indexOf(".", 0);
        if (firstDec != -1)
        {
            // Every dot after the first is removed, so "1.4.1....." collapses to "1.41".
            int secondDec = workingString.indexOf(".", firstDec + 1);
            while (secondDec != -1)
            {
                // extract the pieces without the second decimal
                String part1 = workingString.substring( 0, secondDec );
                String part2 = "";
                if ((secondDec + 1) < workingString.length())
                    part2 = workingString.substring( secondDec + 1, workingString.length() );
                workingString = new StringBuffer(part1).append(part2).toString();
                
                // Find next decimal
                secondDec = workingString.indexOf( ".", secondDec );
            }
        }
        
        // convert to float
        Float verCode;
        try {
            verCode = Float.valueOf( workingString );
        }
        catch (NumberFormatException nfex) {
            // An empty or all-dot string cannot be parsed, so the version falls back to 0.0 and
            // the usability test fails.
            verCode = new Float( 0.0 );
        }
        
        return verCode;
    }
    
    /**
     * Returns the classname of the installed SecurityManager as a String.
     *
     * @return  String
     */
    public String fGetSecurityManager()
    {
        SecurityManager secMgr = System.getSecurityManager();
        // The result is the runtime class name of the manager, not the declared type, or null
        // when none is installed.
        return secMgr == null ? null : secMgr.getClass().getName();
    }
}
