// Stands in for the browser's plug-in host: runs the applet's life cycle once.
import com.privabex.javainfo.WWHJavaInfo;

public class PluginHost
{
    /**
     * Creates the applet, runs init and start, reports the security manager, then stops it.
     */
    public static void main(String[] args)
    {
        WWHJavaInfo applet = new WWHJavaInfo();
        applet.init();
        applet.start();
        System.out.println(applet.fGetSecurityManager());
        applet.stop();
    }
}
