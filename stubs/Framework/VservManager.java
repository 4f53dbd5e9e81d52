package Framework;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the Vserv ad SDK: it shows no ad. The start "ad" sets startMainApp and enters the
 * MIDlet's startApp() again; the end "ad" ends the MIDlet.
 */
public class VservManager {
    public static boolean startMainApp;

    private MIDlet midlet;

    public VservManager(MIDlet midlet, Hashtable config)
    {
        this.midlet = midlet;
    }

    public void showAtStart()
    {
        startMainApp = true;
        ((CGame) midlet).startApp();
    }

    public void showAtEnd()
    {
        midlet.notifyDestroyed();
    }
}
