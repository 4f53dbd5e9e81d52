package Framework;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class CImageLoader {
    /**
     * Loads an image from the jar's resources; a missing one is logged and gives null.
     */
    public static Image getImage(String path)
    {
        try {
            return Image.createImage(path);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
