/*
 * One shared holder of images that each scene loads as a group when it starts and nulls when it
 * unloads. Scenes read the public fields directly when drawing, so a group must be loaded before
 * any draw that uses it. background, land, aniBird and btnBack belong to both the menu and game
 * groups. Releasing either group therefore nulls them for the other scene too.
 */
package Framework;

import javax.microedition.lcdui.Image;

public final class ImageBank {
	public Image background,background2,land,aniBird,pipeDown,pipeUp,btnExit,bgMenu,barnerHelp,barnerAbout,btnBack,lblNew,bgWin,imgMedal;
	private static ImageBank instance = null;
	private ImageBank()
	{
		
	}
		
	public void loadGameImages()
	{
		
		background = CImageLoader.getImage("/background.jpg");
		background2 = CImageLoader.getImage("/background2.png");
		land = CImageLoader.getImage("/land.jpg");
		aniBird = CImageLoader.getImage("/aniBird.png");
		pipeUp = CImageLoader.getImage("/PipeUp.png");
		pipeDown = CImageLoader.getImage("/PipeDown.png");
		btnBack = CImageLoader.getImage("/btnBack.png");
		CImageLoader.getImage("/icon.png");

	}
	
	/**
	 * Created on the first request and reused afterwards, so every scene reads and writes the same
	 * fields.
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
		background = CImageLoader.getImage("/background.jpg");
		bgMenu = CImageLoader.getImage("/bgMenu.png");
		btnExit= CImageLoader.getImage("/btnExit.png");
		land= CImageLoader.getImage("/land.jpg");
		aniBird=CImageLoader.getImage("/aniBird.png");
		barnerAbout= CImageLoader.getImage("/barnerAbout.png");
		barnerHelp= CImageLoader.getImage("/barnerHelp.png");
		btnBack= CImageLoader.getImage("/btnBack.png");
	}
	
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
		bgWin=CImageLoader.getImage("/bgWin.png");
		imgMedal=CImageLoader.getImage("/imgMedal.png");
		lblNew=CImageLoader.getImage("/lblNew.png");
		
	}
	public void releaseWinImages(){
		lblNew= null;
		imgMedal= null;
		bgWin= null;
	}
	
	/**
	 * Nulling drops this holder's references, so the images can be collected once no scene keeps
	 * its own reference.
	 */
	public void releaseGameImages(){
		background= null;
		land= null;
		aniBird= null;
		pipeUp= null;
		pipeDown= null;
		btnBack= null;
		
		
		
	}
	
}
