package norrotor.primergui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.border.SoftBevelBorder;

/**
 * Layout, colour, border and font constants shared by the classes that implement this interface.
 */
public interface I_NorroTorGUI
{
	/* initial dimension of user interface boundings */
	public static final int WIDTH=680,HEIGHT=500,INITIAL_WIDTH = 400, INITIAL_HEIGHT= 200;
	
	/**
	 * Declared before the borders below, which are built from them.
	 */
	public static final Color LIGHTGRAYCOLOR = Color.lightGray, WHITECOLOR = Color.white,
		GRAYCOLOR = Color.gray;

	/** horiontal padding for objects */
	public static final Dimension HORI_PAD_5 = new Dimension(5,1);
	/**
	 * A height of 1 means these pads add horizontal space only.
	 */
	public static final Dimension HORI_PAD_10 = new Dimension(10,1);

	/** initial border of the user interface */
	public static final Border LIGHTLOWEREDBORDER = new BevelBorder(BevelBorder.LOWERED,
		WHITECOLOR, GRAYCOLOR);

	/** lowered border  for the controlpanel objects */
	public static final Border LOWEREDBORDER = new SoftBevelBorder(BevelBorder.LOWERED);

	/** LINE border for the controlpanel objects */
	public static final Border LINEBORDER = new LineBorder(GRAYCOLOR,1);
	
	/* font constants */
	public static final Font BOLDHELVETICA11 = new Font("Helvetica", Font.BOLD, 11),
		PLAINCOURIER12 = new Font("Courier", Font.PLAIN,12),
		BOLDCOURIER12 = new Font("Courier", Font.BOLD,12);

}//end of I_NorroTorGUI
