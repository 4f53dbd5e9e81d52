package Framework;

import javax.microedition.lcdui.Image;

/**
 * Lazily created holder for all images. Each scene loads its set when built and nulls it on
 * release. land, aniBird, background and btnBack belong to both the menu and game sets, so either
 * release clears them. A scene's load must therefore come after the previous scene's release.
 */
public final class ImageBank {
	public Image background,background2,land,aniBird,pipeDown,pipeUp,btnExit,bgMenu,barnerHelp,barnerAbout,btnBack,lblNew,bgWin,imgMedal;
	private static ImageBank instance = null;
	private ImageBank()
	{
		
	}
		
	public void loadGameImages()
	{
		
		background = ImageLoader.load("/background.jpg");
		background2 = ImageLoader.load("/background2.png");
		land = ImageLoader.load("/land.jpg");
		aniBird = ImageLoader.load("/aniBird.png");
		pipeUp = ImageLoader.load("/PipeUp.png");
		pipeDown = ImageLoader.load("/PipeDown.png");
		btnBack = ImageLoader.load("/btnBack.png");
		ImageLoader.load("/icon.png");

	}
	
	/**
	 * Created on first call and never reset, so released fields stay null until reloaded.
	 */
	public static ImageBank getInstance()
	{
		if(instance==null)
		{
			instance = new ImageBank();
		}
		return instance;
	}
	
	public void loadMenuImages(){
		background = ImageLoader.load("/background.jpg");
		bgMenu = ImageLoader.load("/bgMenu.png");
		btnExit= ImageLoader.load("/btnExit.png");
		land= ImageLoader.load("/land.jpg");
		aniBird=ImageLoader.load("/aniBird.png");
		barnerAbout= ImageLoader.load("/barnerAbout.png");
		barnerHelp= ImageLoader.load("/barnerHelp.png");
		btnBack= ImageLoader.load("/btnBack.png");
	}
	
	/**
	 * Also clears the images the game set shares; the play scene reloads them itself.
	 */
	public void releaseMenuImages(){
		aniBird=null;
		bgMenu= null;
		 btnExit= null;
		 land= null;
		 
		 background= null;
		 
		 barnerAbout= null;
		 barnerHelp= null;
		 btnBack= null;

	}
	
	public void loadWinImages(){
		bgWin=ImageLoader.load("/bgWin.png");
		imgMedal=ImageLoader.load("/imgMedal.png");
		lblNew=ImageLoader.load("/lblNew.png");
		
	}
	public void releaseWinImages(){
		lblNew= null;
		imgMedal= null;
		bgWin= null;
	}
	
	public void releaseGameImages(){
		background= null;
		land= null;
		aniBird= null;
		pipeUp= null;
		pipeDown= null;
		btnBack= null;
		
		
		
	}
	
}
