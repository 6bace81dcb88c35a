package norrotor.primergui;

import java.awt.Font;

import javax.swing.JApplet;

import norrotor.Browser;

/**
 * Holds print layout sizes and fonts. The defaults apply unless the browser reports itself as
 * Microsoft.
 */
public class NorroTorPrint 
{
  //  
  // local variables
  //

  int STARTX = 200;
  int STARTY = 210;
  int WIDTH = 355;
  int HEIGHT = 185;
  Font HELBOLD = new Font("Helvetica",Font.BOLD,8);
  Font HELBIG =  new Font("Helvetica",Font.BOLD,13);
  Font HELMPLAIN = new Font("Helvetica",Font.PLAIN,10);
  Font HELMBOLD =  new Font("Helvetica",Font.BOLD,10);
  /**
   * The default uses Monospaced; both Microsoft branches switch to Courier.
   */
  Font PRINTF= new Font("Monospaced", Font.PLAIN, 10);
  Font GUIF=new Font("Dialog", Font.BOLD, 11);
  Font SUBSCRIPTF=new Font("Helvetica",Font.PLAIN,8);
  int TOPXMARGIN = 3;
  int TOPYMARGIN = 3;
  int LINESPACE = 1;
  int LEFTMARGIN = 10;
  int BOTTOMMARGIN = 5;
  int TABLEWIDTH = 19; /* width of every table char */
  int TABLEWIDTH2 = 21; /* width of every table char in msdos */
  int TABLEHEIGHT = 25; /* height of the table header */
  int STRUCTSPACE = 2;
  double TABLEWIDTHSPACE = 1.2;
  double PARA_SPACE = 1.19;

  /* for accessing different browsers */
  Browser browser;

  //
  // constructor
  //

  public NorroTorPrint(JApplet theApplet)
  {

    /* get the os name */
    String osname = System.getProperty("os.name");

    // Must be created before the two checks below, which ask it for the browser type.
    browser = new Browser(theApplet);

    /* support for microsoft  browsers */
    if (browser.isMicrosoft() && !osname.equals("Windows 95")) {
      // Microsoft browsers outside Windows 95 get larger fonts. The spacing values are set back to
      // their defaults.
      HELBOLD = new Font("Helvetica",Font.BOLD,10);
      HELBIG =  new Font("Helvetica",Font.BOLD,15);
      HELMPLAIN = new Font("Helvetica",Font.PLAIN,13);
      HELMBOLD =  new Font("Helvetica",Font.BOLD,13);
      PRINTF= new Font("Courier", Font.PLAIN, 13);
      TOPXMARGIN = 3;
      TOPYMARGIN = 3;
      LINESPACE = 1;
      LEFTMARGIN = 10;
      BOTTOMMARGIN = 5;
      TABLEWIDTH = 19; /* width of every table char */
      TABLEWIDTH2 = 21; /* width of every table char in msdos */
      TABLEHEIGHT = 25; /* height of the table header */
      STRUCTSPACE = 2;
      TABLEWIDTHSPACE = 1.2;
      PARA_SPACE = 1.19;
    }

    /* for MS windows95 we need larger fonts */
    if (osname.equals("Windows 95") && browser.isMicrosoft()) {
      // The two conditions exclude each other, so at most one block runs. Windows 95 gets the
      // largest fonts.
      HELBOLD = new Font("Helvetica",Font.BOLD,12);
      HELBIG =  new Font("Helvetica",Font.BOLD,17);
      HELMPLAIN = new Font("Helvetica",Font.PLAIN,16);
      HELMBOLD =  new Font("Helvetica",Font.BOLD,15);
      PRINTF= new Font("Courier", Font.PLAIN, 15);
      TOPXMARGIN = 3;
      TOPYMARGIN = 3;
      LINESPACE = 1;
      LEFTMARGIN = 10;
      BOTTOMMARGIN = 5;
      TABLEWIDTH = 19; /* width of every table char */
      TABLEWIDTH2 = 21; /* width of every table char in msdos */
      TABLEHEIGHT = 25; /* height of the table header */
      STRUCTSPACE = 2;
      // This is the only spacing value that differs from the defaults: 1.3 instead of 1.2.
      TABLEWIDTHSPACE = 1.3;
      PARA_SPACE = 1.19;
    }

  }//end of constructor
  
  
}//end of class NorroTorPrint
