// Stand-in for the Java Plug-in's LiveConnect window (JSObject); no browser page here.
package netscape.javascript;

import java.applet.Applet;
import java.util.Arrays;

public class JSObject
{
    /**
     * Returns the page window that holds the applet.
     */
    public static JSObject getWindow(Applet applet)
    {
        return new JSObject();
    }

    /**
     * Prints the page function's name and its arguments on one line.
     */
    public Object call(String name, Object[] args)
    {
        System.out.println(name + Arrays.toString(args));
        return null;
    }
}
