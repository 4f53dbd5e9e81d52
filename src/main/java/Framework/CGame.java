/*
 * MIDlet entry point that gates the game behind VservManager. On its first call, startApp builds a
 * config table and calls showAtStart. Whenever VservManager.startMainApp is true, startApp runs
 * startMainApp instead. startMainApp makes sure the record store holds a default score, puts the
 * screen manager's canvas on the display and starts its loop. The constructor creates the Display
 * and the CScreenManager, which builds the canvas. pauseApp forwards only once the same flag is
 * set. destroyApp and Quit build an end table and call showAtEnd, guarded by isEndInstanceRunning.
 */
package Framework;

import java.util.Hashtable;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStoreException;

public class CGame extends MIDlet{
    
    public Display display;
    private Command backCommand;

    public CScreenManager screenManager;

    public CGame()
    {
        constructorMainApp();
    }
        
    public void startMainApp()
    {
        try {
           
            // On first run this creates the FlappyBird store with a score of 0. A
            // RecordStoreException is only printed, so the game still starts.
            CStoreRMS.LoadDefault("FlappyBird");
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
        
        // The canvas is shown first. Then start() launches the loop thread and pushes the menu
        // screen; it does nothing unless the loop is stopped.
        display.setCurrent(screenManager.getCanvas());
        screenManager.start();
    }
    
    public void pauseMainApp()
    {
        
    }

	public void destroyApp(boolean unconditional) {
		vservMidlet=this;

		// The static flag makes every later call return here, so showAtEnd runs at most once per
		// class load.
		if(isEndInstanceRunning)
		{
			return;
		}
		isEndInstanceRunning=true;
		configHashTable = new Hashtable();
		configHashTable.put("staticAdOnlyOnFailure", "false");
		configHashTable.put("zoneId", "YOUR_ZONE_ID");
		configHashTable.put("viewMandatory", "true");
		configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
		configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
		configHashTable.put("staticAdPosition", "0");
		configHashTable.put("staticAdTemplate", "staticAd_end.txt");
		configHashTable.put("showAds", "true");
		new VservManager(vservMidlet, configHashTable).showAtEnd();
	}

        /**
         * Quit calls destroyApp first, which sets isEndInstanceRunning, so the setup below returns
         * at its guard.
         */
        public void Quit(boolean unconditional)
        {
            destroyApp(unconditional);
		vservMidlet=this;

		if(isEndInstanceRunning)
		{
			return;
		}
		isEndInstanceRunning=true;
		configHashTable = new Hashtable();
		configHashTable.put("staticAdOnlyOnFailure", "false");
		configHashTable.put("zoneId", "YOUR_ZONE_ID");
		configHashTable.put("viewMandatory", "true");
		configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
		configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
		configHashTable.put("staticAdPosition", "0");
		configHashTable.put("staticAdTemplate", "staticAd_end.txt");
		configHashTable.put("showAds", "true");
		new VservManager(vservMidlet, configHashTable).showAtEnd();
        }
	/**
	 * Shared by startApp, destroyApp and Quit; each of them replaces it with a fresh table before
	 * use.
	 */
	static Hashtable configHashTable;
	static MIDlet vservMidlet;
	public void showAlertPleaseRating() {
		

        Alert alert = new Alert("I need 2500 rate 5*",
                                "LET'S GO TO STORE->RATE 5 STAR AND WRITE REVIEW TO HELP ME . THANKS YOU .",
                                null, AlertType.CONFIRMATION);
       
        // Set timeout to forever
        alert.setTimeout(Alert.FOREVER);
        display.setCurrent(alert);
      

	}

	public void showRate() {
		try {
            // platformRequest asks the device to open the store page. Any exception instead shows
            // a Failure alert that stays until dismissed.
            platformRequest("http://store.ovi.mobi/content/490035/comments/add");
        } catch (Exception e) {
            Alert alert = new Alert("Failure", "Can't post your comment." , null , null);
            alert.setTimeout(Alert.FOREVER);
            display.setCurrent(alert);
        }
	}

    public void pauseApp()
    {
        // Until VservManager.startMainApp is set, pause requests are ignored.
        if(!VservManager.startMainApp)
        {
            return;
        }

        pauseMainApp();
    }
    
    public void constructorMainApp()
    {
        //khởi tạo các đối tượng
        display = Display.getDisplay(this);
        screenManager = new CScreenManager(this);
        backCommand=new Command("Back", Command.BACK, 1);
    }
	static boolean isStartInstanceRunning;
	static boolean isEndInstanceRunning;
    protected void startApp()
    {
    	// startApp runs again on each resume. Once the flag is set it goes straight to
    	// startMainApp; before that, isStartInstanceRunning keeps showAtStart to a single call.
    	if(VservManager.startMainApp)
		{
			startMainApp();
			return;
		}
		if(isStartInstanceRunning)
		{
			return;
		}
		isStartInstanceRunning=true;
        configHashTable = new Hashtable();
		configHashTable.put("staticAdOnlyOnFailure", "false");
		configHashTable.put("staticAdTemplate", "staticAd_start.txt");
		configHashTable.put("zoneId", "YOUR_ZONE_ID");
		configHashTable.put("viewMandatory", "true");
		configHashTable.put("staticAdPosition", "0");
		configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
		configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
		configHashTable.put("showAds", "true");
		new VservManager(this, configHashTable).showAtStart();
    } 
    
  
}
