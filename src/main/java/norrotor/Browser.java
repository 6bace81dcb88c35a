package norrotor;

import javax.swing.JApplet;

/**
 * Classifies the browser hosting an applet into one of the type codes below; the code is fixed
 * once, in the constructor.
 */
public class Browser {

   private String name;
   private String version;
   private String vendor;
   private int type;
   

   public static final int NETSCAPE=1;
   public static final int MICROSOFT=2;
   public static final int HOTJAVA=3;
   public static final int APPLETVIEWER=4;
   public static final int UNKNOWN=0;

   private JApplet itsApplet = null;
/**
 * Constructor for Browser class
 *
 * @param theApplet the applet running this code
 */
   public Browser(JApplet theApplet) {

      itsApplet = theApplet;
      getBrowserInfo();

   }


   /**
    * Figure out which type of browser is running this applet
    * from the browser name; the result is always forced to Netscape
    */
    private void getBrowserInfo() {

     if (name==null)
         type = UNKNOWN;
       else if ( (name.indexOf("Netscape")<0) && (name.indexOf("navig.win32")<0) ) {
          if ( (name.indexOf("IExplore")<0)
                && (name.indexOf("Microsoft")<0)
                && (name.indexOf("ocx.ActiveX")<0) ){
                   if (name.indexOf("HotJava")>=0)
                       type = HOTJAVA;
                   else if (name.indexOf("AppletViewer")>=0)
                       type = APPLETVIEWER;
                   else
                       type = UNKNOWN;
          } else
              type = MICROSOFT;
       }
        else
          type = NETSCAPE;

    // kludge
    type = NETSCAPE;
  }

/* Wrapped in a try catch block so that any exception thrown while
 * reading the property yields "Unknown" instead.
 */

   private String getProperty(String prop){

       try{
           return System.getProperty(prop);
       }catch(Exception ex){
           return "Unknown";
       }
   }

   /**
    * Because the constructor forces the type to NETSCAPE, isNetscape returns true and the other
    * three return false.
    */
   public boolean isNetscape() { if (type==NETSCAPE) return true; else return false;}

   public boolean isMicrosoft() { if (type==MICROSOFT) return true; else return false;}

   public boolean isHotJava() { if (type==HOTJAVA) return true; else return false;}

   public boolean isAppletViewer() { if (type==APPLETVIEWER) return true; else return false;}

}
