/*
 * Applet entry point. init() reads the data and folder parameters, loads page data through
 * readMakeData into two dataPages02 and a comapp, and on success adds an appletPanel that creates
 * and starts a jalvamThread. All painting and mouse input go to that thread, and stop() shuts it
 * down.
 */
package javaClass;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JOptionPane;
import javax.swing.JPanel;


public class jalvam extends JApplet {
  stopCheck        myCheck =new stopCheck();
 
  private comapp         cmAp = new comapp();
  
  private String         folder;
   
  private dataPages02        dd;
  private dataPages02        ddS;
     
  private URL            folderURL;
  private boolean        errorFlag = false;

  
  jalvamThread jvmThread = null; 
  public void init(){
    this.setBackground(Color.black);
    String dataName = this.getParameter("data");
    folder   = this.getParameter("folder");
    // folder is normalised to a relative path ending in '/', with null, empty and '.' becoming
    // empty; 'img' becomes 'img/' and resolves against the code base.
    if(folder == null || folder.equals("")){
      folder = "";
   }else if(folder.equals(".")){
      folder ="";
    }else if(!folder.endsWith("/")){
      folder = folder +"/";
    }
    try{ 
      folderURL = new URL(getCodeBase(), folder);
    }catch(MalformedURLException E){E.printStackTrace(); errorFlag=true; } 
      
    if(!errorFlag){
      
      dd  = new dataPages02(); 
      ddS = new dataPages02(); 
      readMakeData readMD = new readMakeData(cmAp,dd,ddS,getCodeBase(),dataName);
      
      
      // The panel is added only when readMakeData reports neither getGifFlag() nor getReadError();
      // otherwise the applet stays empty.
      if(!readMD.getGifFlag()){
        if(!readMD.getReadError()){
          setSize(cmAp.gsx, cmAp.gsy);
          appletPanel appletPanelA=new appletPanel(this);
          getContentPane().add(appletPanelA);
        }
      }
    }
  }
    
   
  
  public void stop(){

    // The guard is needed because init may never have created the panel, leaving jvmThread null.
    if(jvmThread != null){
      jvmThread.audioStop();
      jvmThread.stop();
      jvmThread = null;
    }
  }
  static class appletPanel extends JPanel{
    final jalvam applet;
    public appletPanel(jalvam pApplet){
      applet=pApplet;
      this.setBackground(Color.black);
      this.setSize(applet.cmAp.gsx, applet.cmAp.gsy);
      applet.jvmThread=new jalvamThread(this,this.getSize());
     // A false return from setData registers the four mouse listeners and starts the thread. A
     // true return shows a warning about the folder parameter, and the thread is never started.
     if(!applet.jvmThread.setData(applet.dd,applet.ddS,0,applet.folderURL,new Rectangle(applet.cmAp.gpx,applet.cmAp.gpy, applet.cmAp.gsx, applet.cmAp.gsy),applet.cmAp,-1)){
            this.addMouseListener(new jalvamMouseButtons(this));
            this.addMouseMotionListener(new jalvamMouseDrag(this));
            this.addMouseMotionListener(new jalvamMouseMove(this));
            this.addMouseListener(new jalvamMouseClick(this));
            
          applet.jvmThread.start();
        }else{
          JOptionPane.showMessageDialog(null, new String[]{"フォルダの指定が違っています。"}, "パラメータエラー",
              JOptionPane.WARNING_MESSAGE);
        }
      }
      public void paintComponent(Graphics g) {
        
        super.paintComponent(g);
        // All drawing goes through the thread; once stop() has cleared it, nothing is drawn.
        jalvamThread t = applet.jvmThread;
        // t holds one read of the field, so the check and the call use the same reference even if
        // stop() clears the field between them.
        if(t != null){
          t.threadPaint(g);
        }
      }
    }
}
