/*
 * Builds a modal dialog where the user picks which primer reports to print (sense, anti-sense) and
 * whether each structure list shows one entry or every entry, then draws those reports onto AWT
 * print pages. The constructor builds and shows the dialog. Pressing Ok runs DoPrint, which checks
 * browser printing permission and opens one print job. For each chosen primer, DoPrint stores that
 * primer's analysis and primer in fields, then calls DrawHeaderFooter and Drawing, which read
 * those fields. Drawing moves a y coordinate down in font-height steps and asks the shared job for
 * a fresh page, with header and footer, whenever y passes a bottom limit, so page numbers run on
 * across both reports.
 */
package norrotor.primergui;

import java.awt.BorderLayout;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.PrintJob;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import norrotor.Browser;
import norrotor.NorroTorApplet;
import norrotor.NorroTorMain;
import norrotor.primercore.Dimer;
import norrotor.primercore.Hairpin;
import norrotor.primercore.I_Primer;
import norrotor.primercore.PaintSecondaryStructure;
import norrotor.primercore.Palindrome;
import norrotor.primercore.Primer;
import norrotor.primercore.PrimerAnalysis;
import norrotor.primercore.Repeat_Run;
import norrotor.primercore.Xdimer;

import netscape.security.ForbiddenTargetException;
import netscape.security.PrivilegeManager;

/**
 * Print front end for primer reports; it takes its fonts and layout constants from a NorroTorPrint
 * helper and its data from the shared NorroTorMain instance.
 */
public class PrimerAnalysisPrint implements I_Primer, I_NorroTorGUI, I_NorroTorMessages
{
	/**
	 * Modal dialog created and shown inside the constructor; the Ok and Cancel listeners hide it
	 * to end the blocking show() call.
	 */
	private JDialog itsPrintD = null;

	/**
	 * Primer choice boxes; each is disabled when its analysis is missing, and DoPrint prints a
	 * primer only when its box is both enabled and selected.
	 */
	private JCheckBox itsSense = null;
	private JCheckBox itsAntisense = null;
	/**
	 * Both radio buttons share one ButtonGroup, so exactly one is selected; Drawing still tests
	 * each with its own if, so at most one branch runs per structure list.
	 */
	private JRadioButton itsAll = null;
	private JRadioButton itsMostStable = null;
	private JButton itsOk = null;
	private JButton itsCancel = null;
	/**
	 * Raised by every DrawHeaderFooter call before the page label is drawn, so starting at 0 makes
	 * the first page read "Page 1".
	 */
	private int itsPageCount= 0;

	/**
	 * Set by DoPrint just before each Drawing call; Drawing reads these fields instead of taking
	 * them as parameters, so they must be assigned first.
	 */
	private PrimerAnalysis itsPrimerAnalysis = null;
	private Primer itsPrimer = null;
	/**
	 * Kept as a field so Drawing can pull further pages from the same job when content overflows a
	 * page.
	 */
	private PrintJob  pjob = null;
    /**
     * Source of every font, margin, spacing and table-width constant used for both the dialog and
     * the printout.
     */
    private NorroTorPrint itsNorroTorPrint = null;

    /**
     * Browser detection, used both for the printing permission check and for small per-row layout
     * offsets.
     */
    Browser browser = null;

	/**
	 * The whole print flow runs inside this constructor, because the modal show() near the end
	 * blocks until Ok or Cancel hides the dialog, and only then is it disposed.
	 */
	public PrimerAnalysisPrint(JApplet theApplet)
	{
		itsNorroTorPrint = new NorroTorPrint(theApplet);
		JPanel ajpMain = NorroTorMain.createVerticalPanel(false);
		browser = new Browser(theApplet);
		JPanel ajpHeader = new JPanel();
        JPanel ajpButton = new JPanel();
        JPanel ajpChoice = new JPanel();
		JPanel ajpCheck = NorroTorMain.createVerticalPanel(false);
        ajpCheck.setBorder(BorderFactory.createTitledBorder(""));
		JPanel ajpRadio = NorroTorMain.createVerticalPanel(false);
        ajpRadio.setBorder(BorderFactory.createTitledBorder(""));
		ButtonGroup aGroup= new ButtonGroup();
		// The true flag makes the dialog modal, which is what makes the later show() call wait for
		// the user.
		itsPrintD = new JDialog(NorroTorMain.sharedInstance().getFrame(),"Print",true);
		itsPrintD.setLocation(new Point(itsNorroTorPrint.STARTX,itsNorroTorPrint.STARTY));
		itsPrintD.setSize(itsNorroTorPrint.WIDTH,itsNorroTorPrint.HEIGHT);
		ajpHeader.setLayout(new GridLayout(1,2));
		JLabel ajlHeading = new JLabel(" Primer:");
		ajlHeading.setFont(itsNorroTorPrint.GUIF);
		ajpHeader.add(ajlHeading);
		ajlHeading = new JLabel("Secondary structures:");
        ajlHeading.setFont(itsNorroTorPrint.GUIF);
		ajpHeader.add(ajlHeading);

        itsSense = new JCheckBox(" Sense Primer");
        itsSense.setFont(itsNorroTorPrint.GUIF);
        itsSense.setSelected(true);
        // The sense box starts selected even when no sense analysis exists; disabling it is enough
        // because DoPrint checks isEnabled as well as isSelected.
        if ( NorroTorMain.sharedInstance().get_SensePrimerAnalysis() == null )
                itsSense.setEnabled(false);

        itsAntisense = new JCheckBox(" Anti-sense Primer");
        itsAntisense.setFont(itsNorroTorPrint.GUIF);
        itsAntisense.setSelected(true);
        ajpCheck.add(itsSense);
        ajpCheck.add(itsAntisense);
        if ( NorroTorMain.sharedInstance().get_AntiSensePrimerAnalysis() == null )
                itsAntisense.setEnabled(false);

        // A new group replaces the one made earlier, so only this second group links the two radio
        // buttons.
        aGroup = new ButtonGroup();
		itsMostStable = new JRadioButton("Most Stable");
		itsMostStable.setFont(itsNorroTorPrint.GUIF);
		// "Most Stable" is the default, so without a change each structure list prints only its
		// first entry.
		itsMostStable.setSelected(true);
		itsAll = new JRadioButton("All");
		itsAll.setFont(itsNorroTorPrint.GUIF);
		itsAll.setSelected(false);
		aGroup.add(itsMostStable);
		aGroup.add(itsAll);
		ajpRadio.add(itsMostStable);
		ajpRadio.add(itsAll);
        ajpChoice.setLayout(new GridLayout(1, 2, 2,2));
		ajpChoice.add(ajpCheck);
        ajpChoice.add(ajpRadio);

		itsOk = new JButton("Ok");
		itsOk.setFont(itsNorroTorPrint.GUIF);
		// Printing runs before the dialog is hidden, so the dialog stays on screen until the whole
		// job has been sent.
		itsOk.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
                DoPrint();
				itsPrintD.setVisible(false);
			}
		});

		itsCancel = new JButton("Cancel");
		itsCancel.setFont(itsNorroTorPrint.GUIF);
		 itsCancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				itsPrintD.setVisible(false);
			}
		});

        ajpButton.setLayout(new GridLayout(1, 2, 50,20));
		ajpButton.add(itsOk);
		ajpButton.add(itsCancel);

		ajpMain.add(Box.createVerticalStrut(10));
		ajpMain.add(ajpHeader);
		ajpMain.add(Box.createVerticalStrut(10));
        ajpMain.add(ajpChoice);
        ajpMain.add(Box.createVerticalStrut(5));
        ajpMain.add(ajpButton);
        ajpMain.add(Box.createVerticalStrut(10));
		itsPrintD.getContentPane().setLayout(new BorderLayout());
        itsPrintD.getContentPane().add(ajpMain,"North");

        // Blocks here until a listener calls setVisible(false); dispose then frees the dialog's
        // resources.
        itsPrintD.show();
        itsPrintD.dispose();
    }


	 /**
	  * Decides whether printing may run, then prints each chosen primer into one print job. The
	  * three browser checks are independent and any of them can set the flag, so a refused
	  * privilege in the Netscape branch can still be followed by printing if isAppletViewer() also
	  * returns true.
	  */
	 void DoPrint()
    {
        boolean isPrintingAllowed = false;

        if (browser.isMicrosoft())
            isPrintingAllowed = true;

        if (browser.isNetscape())
        {
           try
          {
                // Netscape's privilege manager either grants print-job access or throws
                // ForbiddenTargetException, which is caught below to show an error and clear the
                // flag.
                PrivilegeManager.enablePrivilege("UniversalPrintJobAccess");
                isPrintingAllowed = true;
          }
          catch (ForbiddenTargetException nsfte)
          {
            new ErrorMessageDialog(NorroTorMain.sharedInstance(),
              "Printing can not be performed with current printing privileges.");
            isPrintingAllowed = false;
          }
        }

        if (browser.isAppletViewer()) // invoke directly without applet navigator
            isPrintingAllowed = true;

        // Shown only when no browser check granted permission, for example when none of
        // isMicrosoft, isNetscape or isAppletViewer returns true.
        if (!isPrintingAllowed)
            new ErrorMessageDialog(NorroTorMain.sharedInstance(),"Printing can not be performed from this browser."+
            " Please use Netscape Navigator 4.5 or Internet Explorer 4.01 or higher.");

        if (isPrintingAllowed)
        {
          // getPrintJob returns null when the user cancels the native print dialog; then nothing
          // is drawn and end() is never called.
          pjob = NorroTorMain.sharedInstance().getToolkit().getPrintJob(NorroTorMain.sharedInstance().getFrame(),"Printing Test", null);
            if (pjob != null)
            {
               // The analysis and primer fields are loaded here because Drawing reads them, not
               // its parameters, to fill the report.
               if (itsSense.isEnabled() && itsSense.isSelected() )
               {
                  itsPrimerAnalysis = NorroTorMain.sharedInstance().get_SensePrimerAnalysis();
                  itsPrimer = itsPrimerAnalysis.get_Primer();
                  // Each getGraphics call on the job starts a new page, so the anti-sense report
                  // always begins on its own page after the sense report.
                  Graphics pg = pjob.getGraphics();
                  if (pg != null)
                  {
                    DrawHeaderFooter(pg,pjob.getPageDimension().width,
                                                       pjob.getPageDimension().height);
                    Drawing(pg,pjob.getPageDimension().width,pjob.getPageDimension().height,true);
                }
               }
               if (itsAntisense.isEnabled() && itsAntisense.isSelected() )
               {
                  itsPrimerAnalysis = NorroTorMain.sharedInstance().get_AntiSensePrimerAnalysis();
                  itsPrimer = itsPrimerAnalysis.get_Primer();
                  Graphics pg = pjob.getGraphics();
                  if (pg != null)
                  {
                    DrawHeaderFooter(pg,pjob.getPageDimension().width,
                                                       pjob.getPageDimension().height);
                    Drawing(pg,pjob.getPageDimension().width,pjob.getPageDimension().height,false);
                  }
               }
              // Ends the job and sends all pages drawn by both reports; Drawing has already
              // disposed each page's graphics.
              pjob.end();
            }
        }
    }


	/**
	 * Draws the date and page number at the top and a rule plus a centred credit line at the
	 * bottom. Margins are percentages of the page size: for width 612 and a TOPXMARGIN of 5, xPos
	 * is 612*5/100 = 30 by integer division, plus 25 gives 55.
	 */
	void DrawHeaderFooter(Graphics g,int theWidth,int theHeight)
    {
         int xPos = theWidth*itsNorroTorPrint.TOPXMARGIN/100;
         int yPos = theHeight*itsNorroTorPrint.TOPYMARGIN/100;
         xPos +=25;
         yPos +=20;
         String aStr;
         FontMetrics fm = g.getFontMetrics(itsNorroTorPrint.HELBOLD);
         int aFontH = fm.getHeight();
         // The width of 'G' serves as a unit character width for the right-hand margin of the page
         // label.
         int aFontW = fm.charWidth('G');
         g.setFont(itsNorroTorPrint.HELBOLD);
         Date dat = new Date();
         DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
         aStr = df.format(dat);
         // Incremented before any drawing, so the number printed is this page's number.
         itsPageCount++;
        if(g != null)
        {
              g.drawString(aStr,xPos-3,yPos);
              aStr = new StringBuffer("Page ").append((Integer.toString(itsPageCount))).toString();
              // Right-aligns the page label: page width minus the label's own width minus
              // LEFTMARGIN units of 'G' width.
              g.drawString(aStr,theWidth- fm.stringWidth(aStr)
                                        -itsNorroTorPrint.LEFTMARGIN*aFontW,yPos);
              // Builds the footer sentence by chained concatenation; only aStr1 holds the finished
              // text that is drawn below.
              aStr = "Produced by ";
              String aStr1 = aStr.concat("Net Primer");
              aStr = aStr1.concat(", Example Software Labs,");
              aStr1 = aStr.concat(" Tel: 555.010.0100, Fax: 555.010.0101, www.software.example");

              // The rule sits BOTTOMMARGIN+1 font heights above the bottom edge, one line above
              // the footer text drawn at BOTTOMMARGIN heights, so the text falls just under the
              // rule.
              g.drawLine(xPos - 3,theHeight - aFontH*(itsNorroTorPrint.BOTTOMMARGIN+1),
                         theWidth - aFontH*(itsNorroTorPrint.BOTTOMMARGIN+1) ,theHeight -
                      aFontH*(itsNorroTorPrint.BOTTOMMARGIN+1));
              // Centres the footer text, then moves it left by three font heights.
              g.drawString(aStr1,(theWidth - fm.stringWidth(aStr1))/2-aFontH*3,
                              theHeight - itsNorroTorPrint.BOTTOMMARGIN*aFontH);
        }
    }


	/**
	 * Draws one full primer report: title, primer details, the properties tables, then hairpins,
	 * dimers, palindromes, repeats and runs. For the anti-sense report, when a sense analysis also
	 * exists, it adds cross dimers. The g parameter is reassigned on each page break, and the last
	 * page's graphics are disposed at the end.
	 */
	void Drawing(Graphics g,int theWidth,int theHeight,boolean isSense)
    {
        // Same percentage-based start point as the header, but shifted 30 right instead of 25.
        int xPos = theWidth*itsNorroTorPrint.TOPXMARGIN/100;
        int yPos = theHeight*itsNorroTorPrint.TOPYMARGIN/100;
        xPos +=30;
        yPos +=20;
        String aStr;
        FontMetrics fm = g.getFontMetrics(itsNorroTorPrint.HELMPLAIN);
        int aFontH = fm.getHeight();
        int aFontW = fm.charWidth('G');
        // Bottom limit for content, two bottom-margin bands of font height above the page edge;
        // for height 792, BOTTOMMARGIN 2 and aFontH 14 this gives 792-56 = 736.
        int aHeightLimit = theHeight - 2*itsNorroTorPrint.BOTTOMMARGIN*aFontH;
        FontMetrics printfm = g.getFontMetrics(itsNorroTorPrint.PRINTF);
        int printH = printfm.getHeight();
        // At most two fraction digits, so 58.456 prints as 58.46 in the default locale's format.
        NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(2);
        String space = " ";
        Dimer aDimer = null;
        Palindrome aPalindrome = null;
        Repeat_Run aRepeat_Run = null;
        Hairpin aHairpin = null;
        Xdimer aXDimer = null;
        aStr = null;
        int index = 1;
        String blank = "        ";
	    g.setFont(itsNorroTorPrint.HELBIG);
	    if ( isSense )
        	aStr = "Sense Primer Report";
        else
        	aStr = "Anti-sense Primer Report";
	    // Centres the title using the plain font's metrics plus the width of eight blanks, then
	    // shifts it left by four 'G' widths.
	    g.drawString(aStr,(theWidth - fm.stringWidth(aStr)-fm.stringWidth(blank))/2 - aFontW*4,yPos);
	    yPos +=  aFontH* (itsNorroTorPrint.LINESPACE + 1);
	    g.setFont(itsNorroTorPrint.HELMPLAIN);
	    aStr = "Oligo name: ";
	    g.drawString(new StringBuffer (aStr).append(itsPrimer.getName()).toString(),xPos,yPos);
	    yPos += aFontH  ;
	    aStr = "Oligo sequence: ";
	    // Sequences over 60 characters are split: the first 60 go after the label, and the
	    // remainder goes alone on the next line, however long it is.
	    if (itsPrimer.getSequence().length() > 60)
	    {
		String tempstr = itsPrimer.getSequence().toString().substring(0,60);
		g.drawString(new StringBuffer(aStr).append(tempstr).toString(),xPos,yPos);
		yPos += aFontH  ;
		tempstr = itsPrimer.getSequence().toString().substring(60,itsPrimer.getSequence().length());
		g.drawString(tempstr,xPos,yPos);
	    }
	    else
	    {
		g.drawString(new StringBuffer(aStr).append(itsPrimer.getSequence().toString()).toString(),xPos,yPos);
	    }
	    yPos +=  aFontH  ;
	    aStr = "Number of bases : ";
	    // The base count is simply the sequence length.
	    g.drawString(new StringBuffer(aStr).append(Integer.toString(itsPrimer.getSequence().length())).toString(),xPos,yPos);
	    yPos +=  aFontH  ;
	    aStr = "Description: ";
	    // Descriptions get the same 60-character split as the sequence.
	    if (itsPrimer.getDescription().length() > 60)
	    {
		String tempstr = itsPrimer.getDescription().substring(0,60);
		g.drawString(new StringBuffer(aStr).append(tempstr).toString(),xPos,yPos);
		yPos +=  aFontH  ;
		tempstr = itsPrimer.getDescription().substring(60,itsPrimer.getDescription().length());
		g.drawString(tempstr,xPos,yPos);
	    }
	    else
	    {
		g.drawString(new StringBuffer(aStr).append(itsPrimer.getDescription()).toString(),xPos,yPos);
	    }
	    yPos +=  2 * aFontH ;
	    g.setFont(itsNorroTorPrint.HELMBOLD);
	    if ( isSense )
	    	aStr = "Properties of Sense Primer: ";
	    else
	    	aStr = "Properties of Anti-sense Primer: ";
	    g.drawString(aStr,xPos,yPos);
	    g.setFont(itsNorroTorPrint.HELMPLAIN);
	    yPos += aFontH*itsNorroTorPrint.LINESPACE;
        // aRectH and aRectW track the table's current row and column positions while the grid
        // lines are drawn.
        int aRectH = yPos;
		int aRectW = xPos;
	    // Draws six horizontal rules (i = 0 to 5), each TABLEWIDTHSPACE font heights apart, across
	    // TABLEWIDTH 'G' widths.
	    for (int i=0;i<= 5;i++)
	    {
			g.drawLine(xPos,aRectH,xPos + aFontW*itsNorroTorPrint.TABLEWIDTH,aRectH);
			aRectH += (int)(aFontH* itsNorroTorPrint.TABLEWIDTHSPACE);
	    }
	    // After the loop aRectH is one step past the last rule; backing off LINESPACE font heights
	    // sets where the vertical lines stop.
	    aRectH -= aFontH*itsNorroTorPrint.LINESPACE;
	    // Two vertical lines: the left edge at xPos and the right edge one table width further,
	    // leaving aRectW at xPos plus two table widths.
	    for (int i=0;i<2;i++)
	    {
			g.drawLine(aRectW,yPos,aRectW,aRectH - 2);
			aRectW +=  aFontW*itsNorroTorPrint.TABLEWIDTH;
	    }
        // Inner divider between the label and value columns, placed from a third of aRectW.
        g.drawLine(aRectW/3 - aFontW + 10,yPos,aRectW/3 - aFontW + 10,aRectH - 2);
		aRectH =yPos;
		// The second table starts an eighth of aRectW further right and has seven rules (i = 0 to
		// 6) drawn leftward by TABLEWIDTH2 widths.
		aRectW += aRectW/8;
		for (int i=0;i<= 6;i++)
	    {
			g.drawLine(aRectW + aFontW/2   ,aRectH,
                                                aRectW - aFontW *itsNorroTorPrint.TABLEWIDTH2,aRectH);
			aRectH +=  (int)(aFontH* itsNorroTorPrint.TABLEWIDTHSPACE);
	    }
	    aRectH -= aFontH*itsNorroTorPrint.LINESPACE;
        g.drawLine(aRectW + aFontW/2,yPos,aRectW + aFontW/2,aRectH - 2);
	    // Moves left to draw the inner divider, then jumps back by one and a half TABLEWIDTH2
	    // widths less one 'G' width for the last vertical line.
	    aRectW -= aFontW *itsNorroTorPrint.TABLEWIDTH2;
	    g.drawLine(aRectW,yPos,aRectW,aRectH - 2);
	    aRectW -= aFontW *itsNorroTorPrint.TABLEWIDTH2;
	    aRectW += aFontW *itsNorroTorPrint.TABLEWIDTH2*1.5  - aFontW ;
	    g.drawLine(aRectW + aFontW/2,yPos,aRectW + aFontW/2,aRectH - 2);
	    aRectH = yPos +   aFontH ;
	    // First column: property labels, each row PARA_SPACE font heights below the last.
	    aRectW = xPos + (int)(aFontW* itsNorroTorPrint.PARA_SPACE);
	    aStr = "Rating ";
	    g.drawString(aStr,aRectW,aRectH);
	    String osname = System.getProperty("os.name");
	    // When isMicrosoft() is true and os.name matches the compared string, each row step gains
	    // an eighth of a font height; for aFontH 16 that is 2 extra units per row, and the value
	    // columns use the same rule so rows stay aligned.
	    if (browser.isMicrosoft() && osname.equals("Windows 95"))
           aRectH += (int)(aFontH *itsNorroTorPrint.PARA_SPACE) + aFontH/8;
        else
        	aRectH += (int)(aFontH* itsNorroTorPrint.PARA_SPACE);
	    aStr = "Molecular Wt ";
	    g.drawString(aStr,aRectW,aRectH);
	    if (browser.isMicrosoft() && osname.equals("Windows 95"))
           aRectH += (int)(aFontH *itsNorroTorPrint.PARA_SPACE) + aFontH/8;
        else
        	aRectH += (int)(aFontH* itsNorroTorPrint.PARA_SPACE);
	    // Tm is drawn as a plain "T" followed by a smaller "m" placed one unit before the end of
	    // "T" as measured in the plain font.
	    aStr = "T";
	    g.drawString(aStr,aRectW,aRectH);
	    g.setFont(itsNorroTorPrint.SUBSCRIPTF);
	    aStr = "m";
		if (browser.isMicrosoft() && osname.equals("Windows 95"))
		    g.drawString(aStr,aRectW + fm.stringWidth("T") -1,aRectH + aFontH/8);
        else
        	g.drawString(aStr,aRectW + fm.stringWidth("T") -1,aRectH );
	    g.setFont(itsNorroTorPrint.HELMPLAIN);
	    if (browser.isMicrosoft() && osname.equals("Windows 95"))
           aRectH += (int)(aFontH* itsNorroTorPrint.PARA_SPACE) + aFontH/8;
        else
        	aRectH += (int)(aFontH* itsNorroTorPrint.PARA_SPACE);
        aStr = "GC% ";
	    g.drawString(aStr,aRectW,aRectH);
	    if (browser.isMicrosoft() && osname.equals("Windows 95"))
           aRectH += (int)(aFontH *itsNorroTorPrint.PARA_SPACE) + aFontH/8;
        else
        	aRectH += (int)(aFontH* itsNorroTorPrint.PARA_SPACE);
	    // Same subscript layout as Tm: "260" is placed at the width of "nmol/A" less one unit.
	    aStr = "nmol/A";
	    g.drawString(aStr,aRectW,aRectH);
	    aStr = "260";
	    g.setFont(itsNorroTorPrint.SUBSCRIPTF);
	    if (browser.isMicrosoft() && osname.equals("Windows 95"))
    		g.drawString(aStr,aRectW +fm.stringWidth("nmol/A")-1,aRectH + aFontH/8);
	    else
    		g.drawString(aStr,aRectW +fm.stringWidth("nmol/A")-1,aRectH );
	    g.setFont(itsNorroTorPrint.HELMPLAIN);
	    // Second column: values for the first column's labels, restarting at the top row, 11 'G'
	    // widths right of xPos.
	    aRectH = yPos +   aFontH ;
	    aRectW = xPos + aFontW*11 ;
		// The cast truncates toward zero, so a rating of 79.9 prints as 79.
	    g.drawString(Integer.toString((int) itsPrimerAnalysis.get_PrmRating()),aRectW,aRectH);
	    if (browser.isMicrosoft() && osname.equals("Windows 95"))
           aRectH += (int)(aFontH * itsNorroTorPrint.PARA_SPACE) + aFontH/8;
        else
        	aRectH += (int)(aFontH* itsNorroTorPrint.PARA_SPACE);
		g.drawString(nf.format(itsPrimer.getMolWt()),aRectW,aRectH);
	    if (browser.isMicrosoft() && osname.equals("Windows 95"))
           aRectH += (int)(aFontH * itsNorroTorPrint.PARA_SPACE) + aFontH/8;
        else
        	aRectH += (int)(aFontH* itsNorroTorPrint.PARA_SPACE);
	    // Melting temperature gets a space, degree sign and "C" after the formatted number.
	    g.drawString(new StringBuffer(nf.format(itsPrimerAnalysis.get_Tm())).append(" ").append("°").append("C").toString(),aRectW,aRectH);
	    if (browser.isMicrosoft() && osname.equals("Windows 95"))
           aRectH += (int)(aFontH * itsNorroTorPrint.PARA_SPACE) + aFontH/8;
        else
        	aRectH += (int)(aFontH* itsNorroTorPrint.PARA_SPACE);
		g.drawString(nf.format(itsPrimer.getGC()),aRectW,aRectH);
	    if (browser.isMicrosoft() && osname.equals("Windows 95"))
           aRectH += (int)(aFontH * itsNorroTorPrint.PARA_SPACE) + aFontH/8;
        else
        	aRectH += (int)(aFontH* itsNorroTorPrint.PARA_SPACE);
	    g.drawString(nf.format(itsPrimer.getActivityNMOL()),aRectW,aRectH) ;
	    // Third column: a second set of labels, 12 'G' widths further right, in the order µg/A260,
	    // ΔG, 3' end stability, ΔH, ΔS, 5' end stability.
	    aRectH = yPos + aFontH  ;
	    aRectW +=  aFontW*12 ;
	    aStr = "\u00b5g/A";
        g.drawString(aStr,aRectW,aRectH);
	    g.setFont(itsNorroTorPrint.SUBSCRIPTF);
	    aStr = "260";
	    if (browser.isMicrosoft() && osname.equals("Windows 95"))
	   		g.drawString(aStr,aRectW +fm.stringWidth("\u00b5g/A")-1,aRectH+ aFontH/8);
	    else
	   		g.drawString(aStr,aRectW +fm.stringWidth("\u00b5g/A")-1,aRectH);
	    g.setFont(itsNorroTorPrint.HELMPLAIN);
	    if (browser.isMicrosoft() && osname.equals("Windows 95"))
           aRectH += (int)(aFontH * itsNorroTorPrint.PARA_SPACE) + aFontH/8;
        else
        	aRectH += (int)(aFontH* itsNorroTorPrint.PARA_SPACE);
	    // The prefix string comes from NorroTorMain.get_deltaOrd() and is followed by the quantity
	    // letter.
	    aStr = new StringBuffer(NorroTorMain.get_deltaOrd()).append("G ").toString();
	    g.drawString(aStr,aRectW,aRectH);
	    if (browser.isMicrosoft() && osname.equals("Windows 95"))
           aRectH += (int)(aFontH * itsNorroTorPrint.PARA_SPACE) + aFontH/8;
        else
        	aRectH += (int)(aFontH* itsNorroTorPrint.PARA_SPACE);
	    aStr = "3' end Stability";
	    g.drawString(aStr,aRectW,aRectH);
	    if (browser.isMicrosoft() && osname.equals("Windows 95"))
           aRectH += (int)(aFontH * itsNorroTorPrint.PARA_SPACE) + aFontH/8;
        else
        	aRectH += (int)(aFontH* itsNorroTorPrint.PARA_SPACE);
	    aStr = new StringBuffer(NorroTorMain.get_deltaOrd()).append("H ").toString();
	    g.drawString(aStr,aRectW,aRectH);
	    if (browser.isMicrosoft() && osname.equals("Windows 95"))
           aRectH += (int)(aFontH * itsNorroTorPrint.PARA_SPACE) + aFontH/8;
        else
        	aRectH += (int)(aFontH* itsNorroTorPrint.PARA_SPACE);
	    aStr = new StringBuffer(NorroTorMain.get_deltaOrd()).append("S ").toString();
	    g.drawString(aStr,aRectW,aRectH);
	    if (browser.isMicrosoft() && osname.equals("Windows 95"))
           aRectH += (int)(aFontH * itsNorroTorPrint.PARA_SPACE) + aFontH/8;
        else
        	aRectH += (int)(aFontH* itsNorroTorPrint.PARA_SPACE);
	    aStr = "5' end Stability";
	    g.drawString(aStr,aRectW,aRectH);
	    // Fourth column: values in the same order as the third column's labels: µg, dG, dG3, dH,
	    // dS and dG5.
	    aRectH = yPos + aFontH;
	    aRectW += xPos - 20 + aFontW*7 + aFontW/2;
	    g.drawString(new StringBuffer().append(nf.format(itsPrimer.getActivityMuG())).toString(),aRectW,aRectH);
	    if (browser.isMicrosoft() && osname.equals("Windows 95"))
           aRectH += (int)(aFontH * itsNorroTorPrint.PARA_SPACE) + aFontH/8;
        else
        	aRectH += (int)(aFontH* itsNorroTorPrint.PARA_SPACE);
	    g.drawString(new StringBuffer().append(nf.format(itsPrimerAnalysis.get_dG())).append(" kcal/mol").toString(),aRectW,aRectH);
	    if (browser.isMicrosoft() && osname.equals("Windows 95"))
           aRectH += (int)(aFontH * itsNorroTorPrint.PARA_SPACE) + aFontH/8;
        else
        	aRectH += (int)(aFontH* itsNorroTorPrint.PARA_SPACE);
	    g.drawString(new StringBuffer().append(nf.format(itsPrimerAnalysis.get_dG3())).append(" kcal/mol").toString(),aRectW,aRectH);
	    if (browser.isMicrosoft() && osname.equals("Windows 95"))
           aRectH += (int)(aFontH * itsNorroTorPrint.PARA_SPACE) + aFontH/8;
        else
        	aRectH += (int)(aFontH* itsNorroTorPrint.PARA_SPACE);
        g.drawString(new StringBuffer().append(nf.format(itsPrimer.getdH())).append(" kcal/mol").toString(),aRectW,aRectH);
	    if (browser.isMicrosoft() && osname.equals("Windows 95"))
           aRectH += (int)(aFontH * itsNorroTorPrint.PARA_SPACE) + aFontH/8;
        else
        	aRectH += (int)(aFontH* itsNorroTorPrint.PARA_SPACE);
	    g.drawString(new StringBuffer().append(nf.format(itsPrimer.getdS())).append(" kcal/mol").toString(),aRectW,aRectH);
	    if (browser.isMicrosoft() && osname.equals("Windows 95"))
           aRectH += (int)(aFontH * itsNorroTorPrint.PARA_SPACE) + aFontH/8;
        else
        	aRectH += (int)(aFontH* itsNorroTorPrint.PARA_SPACE);
	    g.drawString(new StringBuffer().append(nf.format(itsPrimerAnalysis.get_dG5())).append(" kcal/mol").toString(),aRectW,aRectH);
	    // The structure sections start two lines below the last value row.
	    yPos = aRectH + aFontH*2;
	    g.setFont(itsNorroTorPrint.HELMBOLD);
	    if ( isSense )
	    	aStr = "Secondary structures of sense primer: ";
	    else aStr = "Secondary structures of anti-sense primer: ";
	    g.drawString(aStr,xPos,yPos);
	    g.setFont(itsNorroTorPrint.HELMPLAIN);
	    yPos +=  aFontH*itsNorroTorPrint.STRUCTSPACE ;
	    g.setFont(itsNorroTorPrint.HELMBOLD);
	    aStr = "Hairpins: ";
	    g.drawString(aStr,xPos,yPos);
	    g.setFont(itsNorroTorPrint.HELMPLAIN);
	    yPos +=  aFontH*itsNorroTorPrint.LINESPACE ;
	    // An empty hairpin list prints one "not found" line instead of any structures.
	    if (itsPrimerAnalysis.get_Hairpinlist().size() == 0)
	    {
                aStr = "Hairpins not found";
				g.drawString(aStr,xPos,yPos);
				yPos += aFontH*itsNorroTorPrint.LINESPACE;
	    }
	    else
	    {
		// Prints only element 0 of the list under the "Most stable" heading; this branch does not
		// check the page limit.
		if (itsMostStable.isSelected())
		{
		    g.setFont(itsNorroTorPrint.HELMBOLD);
		    aStr = "Most stable hairpin: ";
		    g.drawString(aStr,xPos,yPos);
		    g.setFont(itsNorroTorPrint.HELMPLAIN);
		    yPos +=  aFontH*itsNorroTorPrint.LINESPACE ;
		    aHairpin = (Hairpin) itsPrimerAnalysis.get_Hairpinlist().elementAt(0);
		    g.setFont(itsNorroTorPrint.PRINTF);
		    if(aHairpin.is3PrimeEnd())
                aStr = "(3' Hairpin)";
		    else
                aStr = "";
			g.setFont(itsNorroTorPrint.HELMPLAIN);
		    g.drawString(new StringBuffer(NorroTorMain.get_deltaOrd()).append("G = ").
                         append(nf.format(aHairpin.get_Dg())).append(" kcal/mol  ").append(aStr).toString(),xPos,yPos);
		    g.setFont(itsNorroTorPrint.PRINTF);
		    yPos += printH;
		    // DisplayHairPin returns the y just below the drawing it made, so yPos continues from
		    // there.
		    yPos = PaintSecondaryStructure.DisplayHairPin(g,xPos,yPos,aHairpin,itsNorroTorPrint.PRINTF,true);
		}
		// Prints every hairpin numbered from 1, with a half-line gap after each; the page check
		// runs before each entry is drawn.
		if (itsAll.isSelected())
		{
		    int aHairindex = 0;
		    Enumeration temp = itsPrimerAnalysis.get_Hairpinlist().elements();
		    while(temp.hasMoreElements())
		    {
                aHairpin = (Hairpin) temp.nextElement();

                if (yPos > aHeightLimit)//page height overflow
                {
		           // Page break: disposes this page's graphics, takes a new page from the job,
		           // redraws the header and footer (which raises the page count), and resets x and
		           // y, pushing y down LINESPACE+1 lines to clear the header.
		           g.dispose();
		           g = pjob.getGraphics();
		           DrawHeaderFooter(g,theWidth,theHeight);
		           xPos = theWidth*itsNorroTorPrint.TOPXMARGIN/100;
		           yPos = theHeight*itsNorroTorPrint.TOPYMARGIN/100;
		           xPos +=30;
		           yPos +=20;
		           yPos += aFontH*(itsNorroTorPrint.LINESPACE+1);
		        }

				g.setFont(itsNorroTorPrint.PRINTF);
				if(aHairpin.is3PrimeEnd())
		                aStr = "(3' Hairpin)";
				else
		                aStr = "";
				g.setFont(itsNorroTorPrint.HELMPLAIN);
				g.drawString(new StringBuffer(Integer.toString(aHairindex
                         +1)).append(".").append(space).append(NorroTorMain.get_deltaOrd()).append("G = ").append(nf.format(aHairpin.get_Dg())).append(" kcal/mol  ").append(aStr).toString(),xPos,yPos);
				g.setFont(itsNorroTorPrint.PRINTF);
				yPos += printH;
				yPos = PaintSecondaryStructure.DisplayHairPin(g,xPos,yPos,aHairpin,itsNorroTorPrint.PRINTF,true);
				yPos += aFontH/2;
				aHairindex++;
		    }
		}
	    }
	    yPos +=  aFontH;
	    g.setFont(itsNorroTorPrint.HELMBOLD);
	    aStr = "Dimers: ";
	    g.drawString(aStr,xPos,yPos);
	    g.setFont(itsNorroTorPrint.HELMPLAIN);
	    yPos +=  aFontH*itsNorroTorPrint.LINESPACE;
	    // Dimers follow the same pattern as hairpins: "not found" when empty, else the first entry
	    // or every entry.
	    if (itsPrimerAnalysis.get_Dimerlist().size() == 0)
	    {
                aStr = "Dimers not found";
				g.drawString(aStr,xPos,yPos);
				yPos +=  aFontH*itsNorroTorPrint.LINESPACE ;
	    }
	    else
	    {
		if (itsMostStable.isSelected())
		{
		    g.setFont(itsNorroTorPrint.HELMBOLD);
		    aStr = "Most stable dimer: ";
		    g.drawString(aStr,xPos,yPos);
		    g.setFont(itsNorroTorPrint.HELMPLAIN);
		    yPos +=  aFontH*itsNorroTorPrint.LINESPACE;
		    aDimer =(Dimer) itsPrimerAnalysis.get_Dimerlist().elementAt(0);
		    g.setFont(itsNorroTorPrint.PRINTF);
		    if(aDimer.is3PrimeEnd())
                aStr = "(3' Dimer)";
		    else aStr = "";
			g.setFont(itsNorroTorPrint.HELMPLAIN);
		    g.drawString(new StringBuffer(NorroTorMain.get_deltaOrd()).append("G = ").append(nf.format(aDimer.get_Dg())).append(" kcal/mol  ").append(aStr).toString(),xPos,yPos);
		    g.setFont(itsNorroTorPrint.PRINTF);
		    yPos += printH;
		    yPos = PaintSecondaryStructure.DisplayDimer(g,xPos,yPos,aDimer,itsNorroTorPrint.PRINTF,true);

		}
		if (itsAll.isSelected())
		{
		    int aDimerindex = 0;
		    Enumeration temp = itsPrimerAnalysis.get_Dimerlist().elements();
		    while(temp.hasMoreElements())
		    {

                // Here the page check comes before nextElement, so a page break never separates an
                // entry from its number.
                if (yPos > aHeightLimit)//page height overflow
                {
		           g.dispose();
		           g = pjob.getGraphics();
		           DrawHeaderFooter(g,theWidth,theHeight);
		           xPos = theWidth*itsNorroTorPrint.TOPXMARGIN/100;
		           yPos = theHeight*itsNorroTorPrint.TOPYMARGIN/100;
		           xPos +=30;
		           yPos +=20;
		           yPos += aFontH*(itsNorroTorPrint.LINESPACE+1);
		        }
                aDimer = (Dimer) temp.nextElement();
				g.setFont(itsNorroTorPrint.PRINTF);
				if(aDimer.is3PrimeEnd())
		                aStr = "(3' Dimer)";
				else
		                aStr = "";
				g.setFont(itsNorroTorPrint.HELMPLAIN);
				g.drawString(new StringBuffer(Integer.toString(aDimerindex
                                  +1)).append(".").append(space).append(NorroTorMain.get_deltaOrd()).append("G = ").append(nf.format(aDimer.get_Dg())).append(" kcal/mol  ").append(aStr).toString(),xPos,yPos);
				g.setFont(itsNorroTorPrint.PRINTF);
				yPos += printH;
				yPos = PaintSecondaryStructure.DisplayDimer(g,xPos,yPos,aDimer,itsNorroTorPrint.PRINTF,true);
				yPos += aFontH/2;
				aDimerindex++;
		    }
		}
    	    }

	    yPos += aFontH;
	    g.setFont(itsNorroTorPrint.HELMBOLD);
	    aStr = "Palindromes:";
	    g.drawString(aStr,xPos,yPos);
	    g.setFont(itsNorroTorPrint.HELMPLAIN);
	    yPos += aFontH*itsNorroTorPrint.LINESPACE ;
	    // Palindromes print as a header row followed by one numbered row per entry; index starts
	    // at 1 from its declaration.
	    if (itsPrimerAnalysis.get_Palindromelist().size() != 0)
	    {
		g.drawString(new StringBuffer("#").append(blank).append("Start base").append(blank).append("       Sequence").toString(),xPos,yPos);
		yPos += aFontH;
		Enumeration temp = itsPrimerAnalysis.get_Palindromelist().elements();
		while(temp.hasMoreElements())
		{

                if (yPos > aHeightLimit)//page height overflow
                {
		           g.dispose();
		           g = pjob.getGraphics();
		           DrawHeaderFooter(g,theWidth,theHeight);
		           xPos = theWidth*itsNorroTorPrint.TOPXMARGIN/100;
		           yPos = theHeight*itsNorroTorPrint.TOPYMARGIN/100;
		           xPos +=30;
		           yPos +=20;
		           yPos += aFontH*(itsNorroTorPrint.LINESPACE+1);
                }
                aPalindrome = (Palindrome) temp.nextElement();
                // Each row is drawn three 'G' widths left of xPos and takes a single font height.
                PaintSecondaryStructure.DisplayPalindrome(g,xPos - aFontW*3,yPos,index,aPalindrome,itsNorroTorPrint.PRINTF);
                yPos +=  aFontH;
                index++;
		}
	    }
	    else
	    {
		g.drawString("Palindromes not found ",xPos,yPos);
		yPos +=  aFontH;
	    }
	    // A single page check between the palindrome and repeat sections.
	    if (yPos > aHeightLimit)//page height overflow
            {
		g.dispose();
		g = pjob.getGraphics();
		DrawHeaderFooter(g,theWidth,theHeight);
		xPos = theWidth*itsNorroTorPrint.TOPXMARGIN/100;
		yPos = theHeight*itsNorroTorPrint.TOPYMARGIN/100;
		xPos +=30;
		yPos +=20;
		yPos += aFontH*(itsNorroTorPrint.LINESPACE+1);
	    }
		yPos +=  aFontH;
			g.setFont(itsNorroTorPrint.HELMBOLD);
			aStr = "Repeats:";
			g.drawString(aStr,xPos,yPos);
			g.setFont(itsNorroTorPrint.HELMPLAIN);
			yPos +=  aFontH* itsNorroTorPrint.LINESPACE;
			// The row counter restarts at 1 for repeats.
			index = 1;
			if (itsPrimerAnalysis.get_Repeatslist().size() != 0)
			{
                             // Only when os.name matches the compared string and isMicrosoft() is
                             // true does the header use a wider gap before "# of pairs"; every
                             // other case uses the narrower header.
                             if (osname.equals("Windows 95"))
                             {
                               if (browser.isMicrosoft())
				        g.drawString(new StringBuffer("#").append(blank).append("  Start base").append(blank).append("      # of pairs").append(blank).append("           Sequence").toString(),xPos,yPos);
                               else
				        g.drawString(new StringBuffer("#").append(blank).append("  Start base").append(blank).append("    # of pairs").append(blank).append("           Sequence").toString(),xPos,yPos);
                             }
			     else
				g.drawString(new StringBuffer("#").append(blank).append("  Start base").append(blank).append("    # of pairs").append(blank).append("           Sequence").toString(),xPos,yPos);
			    yPos +=aFontH;
			    index = 1;
			    Enumeration temp =itsPrimerAnalysis.get_Repeatslist().elements();
			    while(temp.hasMoreElements())
			    {
                if (yPos > aHeightLimit)//page height overflow
                {
		           g.dispose();
		           g = pjob.getGraphics();
		           DrawHeaderFooter(g,theWidth,theHeight);
		           xPos = theWidth*itsNorroTorPrint.TOPXMARGIN/100;
		           yPos = theHeight*itsNorroTorPrint.TOPYMARGIN/100;
		           xPos +=30;
		           yPos +=20;
		           yPos += aFontH*(itsNorroTorPrint.LINESPACE+1);
                }
				aRepeat_Run = (Repeat_Run) temp.nextElement();
				PaintSecondaryStructure.DisplayRepeat(g,xPos-3*aFontW/2,yPos,index,aRepeat_Run,itsNorroTorPrint.PRINTF);
				yPos +=  aFontH;
				index++;
			    }
			}
			else
			{
			    g.drawString("Repeats not found ",xPos,yPos);
			    // The "not found" case advances two lines, which also leaves a blank line before
			    // the Runs heading.
			    yPos += 	2*aFontH;
			}
			g.setFont(itsNorroTorPrint.HELMBOLD);
			aStr = "Runs:";
			g.drawString(aStr,xPos,yPos);
			g.setFont(itsNorroTorPrint.HELMPLAIN);
			yPos += aFontH* itsNorroTorPrint.LINESPACE;
			if (itsPrimerAnalysis.get_Runslist().size() != 0)
			{
                             // Same header choice as for repeats, with "# of bases" in place of "#
                             // of pairs".
                             if (osname.equals("Windows 95"))
                             {
                               if (browser.isMicrosoft())
			        g.drawString(new StringBuffer("#").append(blank).append("   Start base").append(blank).append("     # of bases").append(blank).append("          Sequence").toString(),xPos,yPos);
                               else
			        g.drawString(new StringBuffer("#").append(blank).append("   Start base").append(blank).append("    # of bases").append(blank).append("          Sequence").toString(),xPos,yPos);
                             }
			     else
			       g.drawString(new StringBuffer("#").append(blank).append("   Start base").append(blank).append("    # of bases").append(blank).append("          Sequence").toString(),xPos,yPos);
			    yPos += aFontH;
			    // The numbering restarts at 1 for runs.
			    index = 1;
			    Enumeration temp =itsPrimerAnalysis.get_Runslist().elements();
			    while(temp.hasMoreElements())
			    {
                if (yPos > aHeightLimit)//page height overflow
                {
		           g.dispose();
		           g = pjob.getGraphics();
		           DrawHeaderFooter(g,theWidth,theHeight);
		           xPos = theWidth*itsNorroTorPrint.TOPXMARGIN/100;
		           yPos = theHeight*itsNorroTorPrint.TOPYMARGIN/100;
		           xPos +=30;
		           yPos +=20;
		           yPos += aFontH*(itsNorroTorPrint.LINESPACE+1);
                }
				aRepeat_Run = (Repeat_Run) temp.nextElement();
				// Runs are drawn with the same DisplayRepeat call as repeats, since both lists
				// hold Repeat_Run objects.
				PaintSecondaryStructure.DisplayRepeat(g,xPos-3*aFontW/2,yPos,index,aRepeat_Run,itsNorroTorPrint.PRINTF);
				yPos += aFontH;
				index++;
			    }
			}
			else
			{
			    g.drawString("Runs not found ",xPos,yPos);
			    yPos += 2*aFontH;
			}
    		
			// Cross dimers belong to the pair, so they are printed once: only at the end of the
			// anti-sense report, and only when the sense primer is analyzed too. Leaving the
			// anti-sense box unchecked therefore leaves them out of the printout.
			if ( NorroTorMain.sharedInstance().get_SensePrimerAnalysis() != null && !isSense )
    		{
					// The page check runs both before the headings and after them, so neither the
					// headings nor the first cross dimer starts past the limit.
					if (yPos > aHeightLimit)//page height overflow
					{
						g.dispose();
						g = pjob.getGraphics();
						DrawHeaderFooter(g,theWidth,theHeight);
						xPos = theWidth*itsNorroTorPrint.TOPXMARGIN/100;
						yPos = theHeight*itsNorroTorPrint.TOPYMARGIN/100;
						xPos +=30;
						yPos +=20;
						yPos += aFontH*(itsNorroTorPrint.LINESPACE+1);
					}
					yPos +=  aFontH;
					g.setFont(itsNorroTorPrint.HELMBOLD);
					aStr = "Secondary structure of primer pair:";
					g.drawString(aStr,xPos,yPos);
					yPos +=  aFontH;
					yPos +=  aFontH*itsNorroTorPrint.LINESPACE ;
					aStr = "Cross Dimers: ";
					g.drawString(aStr,xPos,yPos);
					g.setFont(itsNorroTorPrint.HELMPLAIN);
					yPos +=  aFontH*itsNorroTorPrint.LINESPACE ;
    	    	
					if (yPos > aHeightLimit)//page height overflow
					{
		           g.dispose();
		           g = pjob.getGraphics();
		           DrawHeaderFooter(g,theWidth,theHeight);
						xPos = theWidth*itsNorroTorPrint.TOPXMARGIN/100;
						yPos = theHeight*itsNorroTorPrint.TOPYMARGIN/100;
		           xPos +=30;
		           yPos +=20;
		           yPos += aFontH*(itsNorroTorPrint.LINESPACE+1);
					}
					// At this point itsPrimerAnalysis holds the anti-sense analysis, so the cross
					// dimer list comes from it.
					if (itsPrimerAnalysis.get_XDimerlist().size() == 0)
					{
                aStr = "Cross Dimers not found";
						g.drawString(aStr,xPos,yPos);
						yPos +=  aFontH*itsNorroTorPrint.LINESPACE;
					}
					else
					{
						// Same one-entry-or-every-entry choice as for hairpins and dimers, with
						// each cross dimer drawn by DisplayXDimer.
						if (itsMostStable.isSelected())
						{
							g.setFont(itsNorroTorPrint.HELMBOLD);
							aStr = "Most stable cross dimer: ";
							g.drawString(aStr,xPos,yPos);
							g.setFont(itsNorroTorPrint.HELMPLAIN);
							yPos +=  aFontH*itsNorroTorPrint.LINESPACE ;
							aXDimer =(Xdimer) itsPrimerAnalysis.get_XDimerlist().elementAt(0);
							g.setFont(itsNorroTorPrint.PRINTF);
							if(aXDimer.is3PrimeEnd())
								aStr = "(3' Cross Dimer)";
							else
								aStr = "";
							g.setFont(itsNorroTorPrint.HELMPLAIN);
							g.drawString(new StringBuffer(NorroTorMain.get_deltaOrd()).append("G = ").append(nf.format(aXDimer.get_Dg())).append(" kcal/mol  ").append(aStr).toString(),xPos,yPos);
							g.setFont(itsNorroTorPrint.PRINTF);
							yPos += printH;
							yPos = PaintSecondaryStructure.DisplayXDimer(g,xPos,yPos,aXDimer,itsNorroTorPrint.PRINTF,true);

						}
						if (itsAll.isSelected())
						{
							int aXDimerindex = 0;
							Enumeration temp = itsPrimerAnalysis.get_XDimerlist().elements();
							while(temp.hasMoreElements())
							{

                                                         if (yPos > aHeightLimit) //page height overflow
                                                         {
                                                            g.dispose();
                                                            g = pjob.getGraphics();
                                                            DrawHeaderFooter(g,theWidth,theHeight);
                                                            xPos = theWidth*itsNorroTorPrint.TOPXMARGIN/100;
                                                            yPos = theHeight*itsNorroTorPrint.TOPYMARGIN/100;
                                                            xPos +=30;
                                                            yPos +=20;
                                                            yPos += aFontH*(itsNorroTorPrint.LINESPACE+1);
                                                         }
                                                                aXDimer = (Xdimer) temp.nextElement();
							    g.setFont(itsNorroTorPrint.PRINTF);
							    if(aXDimer.is3PrimeEnd())
							            aStr = "(3' Cross dimer)";
							    else
							            aStr = "";
							    g.setFont(itsNorroTorPrint.HELMPLAIN);
							    g.drawString(new StringBuffer(Integer.toString(aXDimerindex
                                                             +1)).append(".").append(space).append(NorroTorMain.get_deltaOrd()).append("G = ").append(nf.format(aXDimer.get_Dg())).append(" kcal/mol  ").append(aStr).toString(),xPos,yPos);
							    g.setFont(itsNorroTorPrint.PRINTF);
							    yPos += printH;
							    yPos = PaintSecondaryStructure.DisplayXDimer(g,xPos,yPos,aXDimer,itsNorroTorPrint.PRINTF,true);
                                  		 yPos += aFontH/2;
							    aXDimerindex++;
							}
    		    		}
					}
    		}
        // Disposes the graphics of the last page drawn; the job itself is ended by DoPrint after
        // both reports.
        g.dispose();
    }


}
