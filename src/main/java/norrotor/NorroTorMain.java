/*
 * Builds the main window of an oligo analysis tool and, when started standalone, runs it. The
 * window holds name, description and sequence inputs, a sense/anti-sense choice, buffer
 * preferences, read-only result fields and a tabbed area for structure views. The constructor lays
 * out every widget and wires listener objects that receive this panel. It then loads default
 * parameters and fires the sense button's action directly. Results for the two oligos live in a
 * two-slot Vector, and currentIndex picks which slot clear_resultArea and display_results work on.
 * main shows a loading frame, builds the panel and swaps it into a static frame; when an applet is
 * present, frame lookups go through NorroTorApplet's static members instead.
 */
package norrotor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

import norrotor.primercore.I_Primer;
import norrotor.primercore.PrimerAnalysis;
import norrotor.primergui.ErrorMessageDialog;
import norrotor.primergui.I_NorroTorGUI;
import norrotor.primergui.PaintLabel;
import norrotor.primergui.PrimerAnalysisPrint;

import gallero.PBButton;
import gallero.PBFixLengthTextField;
import gallero.PBFrame;
import gallero.PBLabel;
import gallero.PBNumberField;
import gallero.PBSequenceField;
import gallero.PBTextField;

/**
 * Acts as both the analysis settings holder (I_Primer) and the GUI contract (I_NorroTorGUI). The
 * constants it uses unqualified, such as SENSEPRIMER, HAIRPIN, DEF_MONO and LOWEREDBORDER, are
 * inherited through those interfaces.
 */
public class NorroTorMain extends JPanel implements I_Primer, I_NorroTorGUI {
	
	/**
	 * Set in the constructor, so it holds the most recently built panel. It stays null until the
	 * first NorroTorMain exists.
	 */
	static NorroTorMain instance;
    /**
     * Only the constructor reads this field, to decide whether to advance NorroTorApplet's
     * progress bar. getApplet and isApplet ignore it.
     */
    JApplet applet;
    /**
     * Stays null unless main receives exactly one argument.
     */
    static String javaDocPath = null; 
    /**
     * Read when the instance is created, and used below to choose the delta glyph.
     */
    String osname = System.getProperty("os.name");
    String osvers = System.getProperty("os.version");

    
    /**
     * Many of these panels are filled only by moving components out of other panels. A Swing
     * component has a single parent, so adding it to a second container removes it from the first.
     */
    JPanel maincolumn,column1,column2, namerow, row01,row02, seqlabrow, 
           lengthPanel, descrow, seqrow ,prefPanel,printrow,tabpanel,TotalPanel,
           HairPinPanel,DimerPanel,XDimerPanel,PalindromePanel,Repeats_RunsPanel, makePanel, dgPanel;
    JPanel paracol, paracol2, paraLabel, paraUnits, paraText;
    JPanel resucol1, resucol1Label, resucol1Text, resucol1Units,resucol12;
    JPanel resucol2, resucol2Label, resucol2Text, resucol2Units,resucol22;

    /**
     * Several of these fields, such as la_Unitmm, la_Space and la_Unitkcalmol, are reassigned for
     * each row. Each field therefore refers only to the last label created, while the earlier
     * labels stay inside their panels.
     */
    PBLabel la_Name, la_Sequence, la_Description,la_Length,Tm,DelG,totfound,tmVal,dgVal,totfoundVal,
            DummyLabel,P3Label, la_5Prime, la_3Prime, la_NucleicAcidConc, la_Unitpm, la_MonovalentIonConc, la_Unitmm, la_FreeMgConc,
            la_TotalNaConc,la_Temperature,la_UnitDegreeCenti, la_Unitkcalmol,la_Space,la_Rating,
            la_MolWt, la_Tm, la_GC, la_nMol, la_Mug, la_dG, la_dG3, la_dH, la_dS, la_dG5;

    JButton analyzeB, printB, helpB, restoreB;
    /**
     * Field initializers run before the constructor body. Every listener below therefore receives
     * a reference to a panel whose widgets do not exist yet, and it must not touch them until
     * events arrive.
     */
    analyze_ActionListener analyzeB_Action = new analyze_ActionListener(this);
    restore_ActionListener restoreB_Action = new restore_ActionListener(this);
    print_ActionListener printB_Action = new print_ActionListener(this);
    help_ActionListener helpB_Action = new help_ActionListener(this);
                                             
    PBButton jb_all;                                         
    JRadioButton jrSense, jrAnti_Sense;
    /**
     * The two radio buttons get separate listener instances of the same class. The constructor
     * calls jrSense_Action directly to select the sense oligo at startup.
     */
    sense_anti_ActionListener jrSense_Action = new sense_anti_ActionListener(this);
    sense_anti_ActionListener jrAnti_Sense_Action = new sense_anti_ActionListener(this);

    JTabbedPane tabbedpane;
    /**
     * Registered only after all five tabs are added and disabled, so building the tabs does not
     * trigger it. display_results also calls it by hand.
     */
    Tab_ChangeListener Tab_Change = new Tab_ChangeListener(this);

    JTextArea ta_dimers, ta_hair, ta_xdimer, ta_palindrome,ta_repeat_runs, ta_stab_struct;

    JScrollPane scroller;

    JTextField tf_Name, tf_Sequence, tf_Description,tf_Length;
    tfseq_doclistener tf_SequenceDocumentListener = new tfseq_doclistener(this);
    PBNumberField  tf_C, tf_monoval,tf_FreeMg;
    /**
     * Each parameter field gets a focus listener built with two numbers: 1.0 and 1e9 for the
     * nucleic acid field, 0.01 and 100.0 for the ion fields, and 0.0 and 100.0 for the temperature
     * field.
     */
    Parameter_Focuslistner tf_C_FocusListner = new Parameter_Focuslistner(this,1.0,1000000000.0);
    /**
     * The two ion fields also get document listeners, so any text change notifies them, including
     * the setText calls in set_defaultpara.
     */
    Parameter_Doclistener tf_monoval_DocumentListener = new Parameter_Doclistener(this,0.01,100.0,"tf_monoval");
    Parameter_Focuslistner tf_monoval_FocusListner = new Parameter_Focuslistner(this,0.01,100.0);
    Parameter_Doclistener tf_FreeMg_DocumentListener = new Parameter_Doclistener(this,0.01,100.0,"tf_FreeMg");
    Parameter_Focuslistner tf_FreeMg_FocusListner = new Parameter_Focuslistner(this,0.01,100.0);
    /**
     * Shown greyed and not editable. Its text comes only from the constructor and from
     * set_defaultpara.
     */
    PBTextField tf_totalNa;
    PBNumberField tf_DgTemp;
    Parameter_Focuslistner tf_DgTemp_FocusListner = new Parameter_Focuslistner(this,0.0,100.0);
    PBTextField tf_Rating, tf_MolWt, tf_Tm, tf_GC, tf_nMol, tf_Mug,
                        tf_dG, tf_dH, tf_dS, tf_dG3, tf_dG5;

    /**
     * Only the images named in loadImages are loaded. The other icon fields stay null, and the
     * Palindrome and Repeat & Run tabs pass null icons explicitly.
     */
    ImageIcon print, analyze, ok, cancel, help, restdef,crossdimer,palindrome,repeatrun,dimer,hairpin;
    
    /**
     * One window per oligo and structure kind. The S/A letters pair with
     * SENSEPRIMER/ANTISENSEPRIMER in clear_resultArea, and XD is shared by both oligos.
     */
    PBFrame analwnSH=null;
    PBFrame analwnAH=null;
    PBFrame analwnSD=null;
    PBFrame analwnAD=null;
    PBFrame analwnXD=null;
    /**
     * Set only by main. getFrame and getRootComponent return it when no applet instance exists.
     */
    private  static PBFrame Netframe= null;
    /**
     * Used as the maximum of the standalone loading bar created in main.
     */
    static int totalPanels=10;
    static int currentProgressValue=0;
    static PBLabel progressLabel=null;
    static JProgressBar progressBar=null;
    PrimerAnalysisPrint itsPrimerAnalysisPrint = null;
    /**
     * Starts at HAIRPIN. Hairpin is also the first tab, which display_results selects.
     */
    int itsStructNo = HAIRPIN;
    /**
     * Static, so each new panel overwrites the glyph for every reader of get_deltaOrd. It must be
     * settled before any label text that embeds it is built.
     */
    static String deltaOrd = "\u0394";
    /**
     * Capacity 2. The constructor adds two nulls so that elementAt works for both oligo indexes
     * before any analysis is stored. A null slot means that oligo has not been analysed.
     */
    Vector vPrimerAna = new Vector(2);
    int currentIndex = SENSEPRIMER;
    URL url = null;
    ErrorMessageDialog InvalidInputDialog = null;
    /**
     * Two-entry scratch arrays, one entry per oligo. The name and description entries start with
     * the same placeholder text as the input fields.
     */
    String[] itsTempPrimerSeq = {" "," "};
    String[] itsTempPrimerName = {"<Enter Name>","<Enter Name>"};
    String[] itsTempPrimerDesc = {"<Enter Description>","<Enter Description>"};

    
    /**
     * The no-argument form passes a null applet, which skips every progress-bar update in the main
     * constructor.
     */
    public NorroTorMain()
    {
        this(null);
    }
    public NorroTorMain(JApplet anApplet)
    {

        // JPanel(true) turns on double buffering for the panel.
        super(true);
	    // The static instance is whichever NorroTorMain was constructed last, and sharedInstance
	    // returns it.
	    instance = this;
        // Both slots must exist before anything calls elementAt(currentIndex). Otherwise elementAt
        // would throw ArrayIndexOutOfBoundsException.
        vPrimerAna.addElement(null);
        vPrimerAna.addElement(null);
        applet = anApplet;
        // Icons must be loaded before the buttons and tabs that use them are created below.
        loadImages();
        setName("Net Primer");
        setFont(I_NorroTorGUI.BOLDHELVETICA11);
        BorderLayout bl = new BorderLayout();
        setLayout(bl);
        // Windows 95 and any OS name containing "Mac" get a plain "d". Every other system gets the
        // Unicode capital delta.
        if (osname.equals("Windows 95") || osname.indexOf("Mac") != -1) 
        {
            deltaOrd = "d";
    	 } 
        else
        {
            deltaOrd = "\u0394";
        }
       
	   // The applet's bar is advanced from 1 up to 10 at fixed points in this constructor. Some
	   // values repeat, such as 2 twice.
	   if(applet != null)
	   {	
        	NorroTorApplet.AppletprogressBar.setValue(1);
	   }                 
        //Create panels.
        namerow = createHorizontalPanel(false);
        // row01, row02 and lengthPanel are filled here but later lose their children. The same
        // components are added again to column1, itsSenseAntiSensePanel and aSeqPanel.
        row01 = createHorizontalPanel(false);
        row02 = createHorizontalPanel(false);
        column1 = createVerticalPanel(false);
        column2 = createVerticalPanel(false);
        seqlabrow = new JPanel();
        lengthPanel  = new JPanel();
        seqrow = createHorizontalPanel(false);
        descrow = createHorizontalPanel(false);
        prefPanel = createHorizontalPanel(false);
        paracol = createHorizontalPanel(true);
        paracol2 = createHorizontalPanel(false);
        paraLabel = createHorizontalPanel(false);
        paraText = createHorizontalPanel(false);
        paraUnits = createHorizontalPanel(false);
        
        resucol2 = createHorizontalPanel(true);
        resucol22 = createHorizontalPanel(false);
        resucol2Label = createHorizontalPanel(false);
        resucol2Text = createHorizontalPanel(false);
        resucol2Units = createHorizontalPanel(false);
        
        resucol1 = createHorizontalPanel(true);
        resucol12 = createHorizontalPanel(false);
        resucol1Label = createHorizontalPanel(false);
        resucol1Text = createHorizontalPanel(false);
        resucol1Units = createHorizontalPanel(false);
        printrow = createHorizontalPanel(false);
        tabpanel = createVerticalPanel(false); 
        dgPanel = createHorizontalPanel(false);
         
        //Create labels and textFields.
	   if(applet != null)
	   {
           NorroTorApplet.AppletprogressBar.setValue(2);
	   } 
        la_Name = new PBLabel("Name:",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.RIGHT);
        la_Name.setToolTipText("Type name of oligo sequence");
        // The field is given the same placeholder text both at construction and by the setText
        // call below.
        tf_Name = new PBFixLengthTextField(applet,"<Enter Name>",25);
        tf_Name.setColumns(40);
        tf_Name.setText("<Enter Name>");
        la_Name.setLabelFor(tf_Name);
        tf_Name.requestFocus();
        
        // Once la_Name and tf_Name are added to column1 below, row01 is left empty.
        row01.setLayout(new BoxLayout(row01, BoxLayout.X_AXIS));
        row01.add(la_Name);
        row01.add(tf_Name);
                   

        column1.setLayout(new FlowLayout(FlowLayout.LEFT));
        column1.add(la_Name);

	    if (System.getProperty("os.name").indexOf("Mac") != -1) // narrower gap before the name field on Mac
		  {
                column1.add(Box.createHorizontalStrut(28));
	     }
        else
        {		
                column1.add(Box.createHorizontalStrut(33));
      	}
        	column1.add(tf_Name);
                        
        // The group keeps exactly one of the two radio buttons selected. jrSense starts selected.
        final ButtonGroup group = new ButtonGroup();
        jrSense = new JRadioButton(" Sense ");
        jrSense.setFont(I_NorroTorGUI.BOLDHELVETICA11);
        jrSense.setToolTipText("Shows Sense oligo sequence");
        jrSense.setSelected(true);
        jrSense.setName("jrSense");
        jrSense.addActionListener(jrSense_Action);
        group.add(jrSense);
          
        jrAnti_Sense = new JRadioButton(" Anti-sense");
        jrAnti_Sense.setFont(I_NorroTorGUI.BOLDHELVETICA11);
        jrAnti_Sense.setToolTipText("Shows Anti-sense oligo sequence");
        jrAnti_Sense.setName("jrAnti_Sense");
        jrAnti_Sense.addActionListener(jrAnti_Sense_Action);
        group.add(jrAnti_Sense);
                                           
        // Adding the radio buttons to itsSenseAntiSensePanel further down moves them out of this
        // grid. Only the lowered border set here stays on row02.
        row02.setLayout(new GridLayout(1,2));
        row02.add(jrSense);
        row02.add(jrAnti_Sense);
                                                                            
        row02.setBorder(BorderFactory.createLoweredBevelBorder());
        column2.setLayout(new BoxLayout(column2, BoxLayout.X_AXIS));    
        column2.add(row02);
                                                                                                                                                                
        namerow.setLayout(new BoxLayout(namerow, BoxLayout.X_AXIS));

        namerow.add(column1);
   	   if(applet != null)
	   {	
        	NorroTorApplet.AppletprogressBar.setValue(2);
	   }  

        la_Sequence = new PBLabel("Sequence:",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.RIGHT);
        la_Sequence.setToolTipText("Type oligo sequence");
        // Length is shown in a disabled field. Disabled text color is set to black so the number
        // stays readable.
        la_Length = new PBLabel("Length: ",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.RIGHT);
        tf_Length = new PBTextField("0");
        tf_Length.setColumns(4);
        tf_Length.setBackground(Color.lightGray);
        tf_Length.setEditable(false);
        tf_Length.setEnabled(false);
        tf_Length.setDisabledTextColor(Color.black);

        // This titled panel is where the two radio buttons finally live: sense in WEST, anti-sense
        // in CENTER.
        JPanel itsSenseAntiSensePanel = new JPanel(new BorderLayout());
        itsSenseAntiSensePanel.setBorder(BorderFactory.createTitledBorder(
        BorderFactory.createEtchedBorder(),
        "Oligo type",TitledBorder.LEFT,TitledBorder.TOP,  I_NorroTorGUI.BOLDCOURIER12));
        itsSenseAntiSensePanel.add(jrSense,BorderLayout.WEST);
        itsSenseAntiSensePanel.add(jrAnti_Sense,BorderLayout.CENTER);
   	   if(applet != null)
	   {	
        	NorroTorApplet.AppletprogressBar.setValue(3);
	   }  

        la_5Prime = new PBLabel("5'",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.RIGHT);
        // Every edit to the sequence reaches tf_SequenceDocumentListener, which holds this panel.
        // The Analyze button starts disabled and is not enabled anywhere in this constructor.
        tf_Sequence = new PBSequenceField (applet,MAX_PRIMER_LEN,true,IACGT);
        tf_Sequence.setColumns(40);
        tf_Sequence.setName("tf_Sequence");
        // TextField Parameter Handler for tf_Sequence
        tf_Sequence.getDocument().addDocumentListener(tf_SequenceDocumentListener);
        la_5Prime.setLabelFor(tf_Sequence);
        la_3Prime = new PBLabel("3'",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.RIGHT);

        // la_Length and tf_Length are added again to aSeqPanel below, so lengthPanel ends up empty
        // unless createLayout re-adds it.
        lengthPanel.setLayout(new GridLayout(1,2));
        lengthPanel.add(la_Length);
        lengthPanel.add(tf_Length);

        seqrow.setLayout(new BoxLayout(seqrow, BoxLayout.X_AXIS));


        // This is the visible sequence row: label, 5' marker, sequence field, 3' marker, then the
        // length and a "bp" unit.
        JPanel aSeqPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

        aSeqPanel.add(la_Sequence);
        aSeqPanel.add(la_5Prime);
        aSeqPanel.add(tf_Sequence);
        aSeqPanel.add(la_3Prime);
        aSeqPanel.add(la_Length);
        aSeqPanel.add(tf_Length);
        aSeqPanel.add(new JLabel("bp"));
        seqrow.add(aSeqPanel);
                                                        
      	   if(applet != null)
		   {	
        		NorroTorApplet.AppletprogressBar.setValue(4);
		   }  

        la_Description = new PBLabel("Description:",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.RIGHT);
        la_Description.setToolTipText("Type description of oligo sequence");
        // The description field is built the same way as the name field, with 150 passed in place
        // of 25.
        tf_Description = new PBFixLengthTextField (applet,"<Enter Description>",150);
        tf_Description.setColumns(40);
        tf_Description.setText("<Enter Description>");
        la_Description.setLabelFor(tf_Description);
 
				// Wraps descrow in a horizontal box so it can sit in the CENTER of the Oligo
				// panel.
				JPanel aDescriptionPanel = new JPanel();
									aDescriptionPanel.setLayout(new BoxLayout(aDescriptionPanel, BoxLayout.X_AXIS));
                                                                                                                                                
         descrow.setLayout(new FlowLayout(FlowLayout.LEFT));
         descrow.add(la_Description);
         descrow.add(Box.createHorizontalStrut(1));
                                              
         descrow.add(tf_Description);
         aDescriptionPanel.add(descrow);
	   if(applet != null)
	   {	
        	NorroTorApplet.AppletprogressBar.setValue(5);
	   }  
                                                              
        // The preferences block is three side-by-side GridLayout(5,1) columns: labels, fields and
        // units. Row i of each column must be added in the same order, or labels, values and units
        // fall out of line.
        paracol.setBorder(
            BorderFactory.createTitledBorder(
		I_NorroTorGUI.LINEBORDER,
                "Preferences",
                TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_JUSTIFICATION,  
                I_NorroTorGUI.BOLDHELVETICA11 
            ));
        paracol.setFont(I_NorroTorGUI.BOLDHELVETICA11);
        // A fixed preferred size of 160 by 150. The Results columns use the same height, so the
        // three boxes line up in prefPanel.
        paracol.setPreferredSize(new Dimension(160,150));
        paraLabel.setLayout(new GridLayout(5,1));
        paraText.setLayout(new GridLayout(5,1));
        paraUnits.setLayout(new GridLayout(5,1));

        la_NucleicAcidConc = new PBLabel("Nucleic Acid Conc:",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        // tf_C gets a focus listener but no document listener. Unlike the ion fields, edits to it
        // are not reported while typing.
        tf_C = new PBNumberField(13);
        tf_C.setColumns(6);
        la_NucleicAcidConc.setLabelFor(tf_C);
        tf_C.setName("tf_C");
        tf_C.addFocusListener(tf_C_FocusListner);
        paraLabel.add(la_NucleicAcidConc);
        paraText.add(tf_C);
        la_Unitpm = new PBLabel(" pM",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        paraUnits.add(la_Unitpm);
        la_MonovalentIonConc = new PBLabel("Mono Ion Conc:",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        tf_monoval = new PBNumberField(7);
        tf_monoval.setColumns(6);
        la_MonovalentIonConc.setLabelFor(tf_monoval);
        tf_monoval.setName("tf_monoval");
        tf_monoval.getDocument().addDocumentListener(tf_monoval_DocumentListener);
        tf_monoval.addFocusListener(tf_monoval_FocusListner);
        paraLabel.add(la_MonovalentIonConc);
        paraText.add(tf_monoval);
        la_Unitmm = new PBLabel(" mM",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        paraUnits.add(la_Unitmm);
        la_FreeMgConc = new PBLabel("Free [Mg2+] Conc:",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        tf_FreeMg = new PBNumberField(7);
        tf_FreeMg.setColumns(6);
        la_FreeMgConc.setLabelFor(tf_FreeMg);
        tf_FreeMg.setName("tf_FreeMg");
        tf_FreeMg.getDocument().addDocumentListener(tf_FreeMg_DocumentListener);
        tf_FreeMg.addFocusListener(tf_FreeMg_FocusListner);
        paraLabel.add(la_FreeMgConc);
        paraText.add(tf_FreeMg);
        // A fresh label for each unit row. Reusing one label instance would move it from row to
        // row instead of showing three.
        la_Unitmm = new PBLabel(" mM",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        paraUnits.add(la_Unitmm);
        la_TotalNaConc = new PBLabel("Total [Na+] Conc:",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        // Starts as Double.toString output. set_defaultpara then replaces it with the
        // locale-formatted default.
        tf_totalNa = new PBTextField(Double.toString(DEF_TOTNA));
        tf_totalNa.setColumns(6);
        la_TotalNaConc.setLabelFor(tf_totalNa);
        tf_totalNa.setEditable(false);
        tf_totalNa.setBackground(Color.lightGray);
        paraLabel.add(la_TotalNaConc);
        paraText.add(tf_totalNa);
        la_Unitmm = new PBLabel(" mM",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        paraUnits.add(la_Unitmm);
	   
        // The fifth preference row. It gives the five-row grids their last cell.
        la_Temperature = new PBLabel("Temperature:",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        tf_DgTemp = new PBNumberField(6);
        tf_DgTemp.setColumns(8);
        tf_DgTemp.setName("tf_DgTemp");
        la_Temperature.setLabelFor(tf_DgTemp);
        tf_DgTemp.addFocusListener(tf_DgTemp_FocusListner);
        paraLabel.add(la_Temperature);
        paraText.add(tf_DgTemp);
        la_UnitDegreeCenti = new PBLabel(" \u00B0C",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT); // \u00B0 is the Unicode for degree symbol
        paraUnits.add(la_UnitDegreeCenti);
                                                              
        paracol2.add(paraText);
        paracol2.add(paraUnits);
        paracol.add(paraLabel);
        paracol.add(paracol2);

	   if(applet != null)
	   {	
        	NorroTorApplet.AppletprogressBar.setValue(6);
	   }  
                                                                      
        // The first Results box follows the same three-column rule with five rows: rating,
        // molecular weight, Tm, GC% and nmol/A260.
        resucol1.setBorder(
            BorderFactory.createTitledBorder(
                I_NorroTorGUI.LINEBORDER,
                "Results",
                TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_JUSTIFICATION,                          I_NorroTorGUI.BOLDHELVETICA11
            ));
        resucol1.setFont(I_NorroTorGUI.BOLDHELVETICA11);
        resucol1.setPreferredSize(new Dimension(120,150));
        resucol1.setLayout(new BoxLayout(resucol1, BoxLayout.X_AXIS));
        resucol1Label.setPreferredSize(new Dimension(80,150));
        resucol1Label.setLayout(new GridLayout(5,1));
        resucol1Text.setLayout(new GridLayout(5,1));
        resucol1Units.setLayout(new GridLayout(5,1));

        // Every result field is read-only, disabled and grey, with black disabled text. The user
        // can read values but not edit them, and the values change only through display_results
        // and clear_resultArea.
        la_Rating = new PBLabel(new PaintLabel("","Rating:"," ",""),I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        tf_Rating = new PBTextField();
        tf_Rating.setAlignmentX(0.0f);
        tf_Rating.setColumns(7);
        tf_Rating.setEditable(false);
        tf_Rating.setBackground(Color.lightGray);
        tf_Rating.setEnabled(false);
        tf_Rating.setDisabledTextColor(Color.black);
        // These unit cells hold a blank label so the units column still has five entries to match
        // the labels and values.
        la_Space = new PBLabel(" ",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        resucol1Label.add(la_Rating);
        resucol1Text.add(tf_Rating);
        resucol1Units.add(la_Space);
        la_MolWt = new PBLabel(new PaintLabel("","Molecular Wt:"," ",""),I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        tf_MolWt = new PBTextField();
        tf_MolWt.setAlignmentX(0.0f);
        tf_MolWt.setEditable(false);
        tf_MolWt.setBackground(Color.lightGray);
        tf_MolWt.setEnabled(false);
        tf_MolWt.setDisabledTextColor(Color.black);
        la_Space = new PBLabel(" ",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        resucol1Label.add(la_MolWt);
        resucol1Text.add(tf_MolWt);
        resucol1Units.add(la_Space);
        la_Tm = new PBLabel(new PaintLabel("","T","m",":"),I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        tf_Tm = new PBTextField();
        tf_Tm.setAlignmentX(0.0f);
        tf_Tm.setEditable(false);
        tf_Tm.setBackground(Color.lightGray);
        tf_Tm.setEnabled(false);
        tf_Tm.setDisabledTextColor(Color.black);
        la_UnitDegreeCenti = new PBLabel(" \u00B0C",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        resucol1Label.add(la_Tm);
        resucol1Text.add(tf_Tm);
        resucol1Units.add(la_UnitDegreeCenti);
        la_GC = new PBLabel(new PaintLabel("","GC %:"," ",""),I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        tf_GC = new PBTextField();
        tf_GC.setAlignmentX(0.0f);
        tf_GC.setEditable(false);
        tf_GC.setBackground(Color.lightGray);
        tf_GC.setEnabled(false);
        tf_GC.setDisabledTextColor(Color.black);
        la_Space = new PBLabel(" ",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        resucol1Label.add(la_GC);
        resucol1Text.add(tf_GC);
        resucol1Units.add(la_Space);
        
        la_nMol = new PBLabel(new PaintLabel("","nmol/A","260",":"),I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        tf_nMol = new PBTextField();
        tf_nMol.setAlignmentX(0.0f);
        tf_nMol.setEditable(false);
        tf_nMol.setBackground(Color.lightGray);
        tf_nMol.setEnabled(false);
       tf_nMol.setDisabledTextColor(Color.black);
        la_Space = new PBLabel(" ",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        resucol1Label.add(la_nMol);
        resucol1Text.add(tf_nMol);
        resucol1Units.add(la_Space);

        // Values and units are paired in resucol12, and the labels go beside them. The BoxLayout
        // for resucol12 is set only later, after the second box is begun.
        resucol12.add(resucol1Text);
        resucol12.add(resucol1Units);
        resucol1.add(resucol1Label);
        resucol1.add(resucol12);     
                                                                       
        resucol2.setBorder(
            BorderFactory.createTitledBorder(
                I_NorroTorGUI.LINEBORDER,
                "Results",
                TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_JUSTIFICATION,
                I_NorroTorGUI.BOLDHELVETICA11
            ));
        resucol2.setFont(I_NorroTorGUI.BOLDHELVETICA11);
        // The second box is wider, at 150, than the first (120) to fit the kcal/mol units.
        resucol2.setPreferredSize(new Dimension(150,150));
                        
        resucol12.setLayout(new BoxLayout(resucol12, BoxLayout.X_AXIS));
        resucol2Label.setPreferredSize(new Dimension(100,150));
        // Six rows here: µg/A260, ΔG, 3' end stability, ΔH, ΔS and 5' end ΔG. All three column
        // grids use 6 so the rows align.
        resucol2Label.setLayout(new GridLayout(6,1));
        resucol2Label.setAlignmentX(0.0f);
        resucol2Text.setLayout(new GridLayout(6,1));
        resucol2Units.setLayout(new GridLayout(6,1));

        la_Mug = new PBLabel(new PaintLabel("\u00B5","g/A","260",":"),I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        
        tf_Mug = new PBTextField();
        tf_Mug.setColumns(7);
        tf_Mug.setEditable(false);
        tf_Mug.setBackground(Color.lightGray);
        tf_Mug.setEnabled(false);
        tf_Mug.setDisabledTextColor(Color.black);
        la_Space = new PBLabel(" ",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        resucol2Label.add(la_Mug);
        resucol2Text.add(tf_Mug);
        resucol2Units.add(la_Space);
        // The label is built with the delta glyph chosen earlier. Changing deltaOrd after this
        // point does not update existing labels.
        la_dG = new PBLabel(new PaintLabel(deltaOrd,"G:"," ",""),I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        tf_dG = new PBTextField();
        tf_dG.setAlignmentX(0.0f);
        tf_dG.setEditable(false);
        tf_dG.setBackground(Color.lightGray);
        tf_dG.setEnabled(false);
        tf_dG.setDisabledTextColor(Color.black);
        la_Unitkcalmol = new PBLabel(" kcal/mol",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        resucol2Label.add(la_dG);
        resucol2Text.add(tf_dG);
        resucol2Units.add(la_Unitkcalmol);
        la_dG3 = new PBLabel(new PaintLabel("","3' end Stability:"," ",""),I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        tf_dG3 = new PBTextField();
        tf_dG3.setAlignmentX(0.0f);
        tf_dG3.setEditable(false);
        tf_dG3.setBackground(Color.lightGray);
        tf_dG3.setEnabled(false);
        tf_dG3.setDisabledTextColor(Color.black);
        la_Unitkcalmol = new PBLabel(" kcal/mol",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        resucol2Label.add(la_dG3);
        resucol2Text.add(tf_dG3);
        resucol2Units.add(la_Unitkcalmol);
        la_dH = new PBLabel(new PaintLabel(deltaOrd,"H:"," ",""),I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        tf_dH = new PBTextField();
        tf_dH.setAlignmentX(0.0f);
        tf_dH.setEditable(false);
        tf_dH.setBackground(Color.lightGray);
        tf_dH.setEnabled(false);
        tf_dH.setDisabledTextColor(Color.black);
        la_Unitkcalmol = new PBLabel(" kcal/mol",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        resucol2Label.add(la_dH);
        resucol2Text.add(tf_dH);
        resucol2Units.add(la_Unitkcalmol);
        la_dS = new PBLabel(new PaintLabel(deltaOrd,"S:"," ",""),I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        
        
        tf_dS = new PBTextField();
        tf_dS.setAlignmentX(0.0f);
        tf_dS.setEditable(false);
        tf_dS.setBackground(Color.lightGray);
        tf_dS.setEnabled(false);
        tf_dS.setDisabledTextColor(Color.black);
        // ΔS carries its own unit text, distinct from the kcal/mol of the other energy rows.
        la_Unitkcalmol = new PBLabel(" Kcal/\u00BAK/mol",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        resucol2Label.add(la_dS);
        resucol2Text.add(tf_dS);
        resucol2Units.add(la_Unitkcalmol);
        // This label joins text around deltaOrd, giving "5' end ΔG:" or "5' end dG:".
        la_dG5 = new PBLabel(new PaintLabel("",new StringBuffer("5' end ").append(deltaOrd).append("G:").toString()," ",""),I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        tf_dG5 = new PBTextField();
        tf_dG5.setAlignmentX(0.0f);
        tf_dG5.setEditable(false);
        tf_dG5.setBackground(Color.lightGray);
        tf_dG5.setEnabled(false);
        tf_dG5.setDisabledTextColor(Color.black);
        la_Unitkcalmol = new PBLabel(" kcal/mol",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.LEFT);
        resucol2Label.add(la_dG5);
        resucol2Text.add(tf_dG5);
        resucol2Units.add(la_Unitkcalmol);

        resucol22.add(resucol2Text);
        resucol22.add(resucol2Units);
        resucol2.add(resucol2Label);
        resucol2.add(resucol22);
                                                                       
        // The preferences box and the two result boxes sit side by side in one horizontal row.
        prefPanel.setLayout(new BoxLayout(prefPanel, BoxLayout.X_AXIS)); 
        prefPanel.add(paracol);                                                        
        prefPanel.add(resucol1);
        prefPanel.add(resucol2);
   	   if(applet != null)
   	   {	
           	NorroTorApplet.AppletprogressBar.setValue(7);
   	   }  

        restoreB = new JButton("Restore Default");
        restoreB.addActionListener(restoreB_Action);
        analyzeB = new JButton("Analyze", analyze);
        // Analyze and Print start disabled. display_results enables Print and clear_resultArea
        // disables it again.
        analyzeB.setEnabled(false);
        analyzeB.addActionListener(analyzeB_Action);
        printB = new JButton("Print", print);
        printB.setEnabled(false);
        printB.addActionListener(printB_Action);
        helpB = new JButton("Help", help);
        helpB.addActionListener(helpB_Action);
                                                                       
        // All four buttons share a single row of equal-width cells.
        printrow.setLayout(new GridLayout(1, 4));
        printrow.add(restoreB);
        printrow.add(analyzeB);
        printrow.add(printB);
        printrow.add(helpB);
        
        // Tabbing forward from the temperature field goes straight to the Restore Default button.
        tf_DgTemp.setNextFocusableComponent(restoreB);

   	   if(applet != null)
   	   {	
        	NorroTorApplet.AppletprogressBar.setValue(8);
	   }   
        // make tabbed pane

        tabbedpane = new JTabbedPane();

 
	     // The tab order fixes the indexes used by every setEnabledAt call in this class: 0
	     // Hairpin, 1 Dimer, 2 Cross Dimer, 3 Palindrome, 4 Repeat & Run.
	     HairPinPanel = new JPanel();
	     HairPinPanel.setLayout(new BorderLayout());
	     HairPinPanel.setAlignmentX(0.0f);
        tabbedpane.addTab("Hairpin", hairpin,HairPinPanel);
        // The tabbed pane's accessible name is set once per tab, so after the last call it reads
        // "Repeats_RunsPanel".
        tabbedpane.getAccessibleContext().setAccessibleName("HairPinPanel");
        
        DimerPanel = new JPanel();
        DimerPanel.setLayout(new BorderLayout());
        DimerPanel.setAlignmentX(0.0f);

        tabbedpane.addTab("Dimer", dimer, DimerPanel);
        tabbedpane.getAccessibleContext().setAccessibleName("DimerPanel");
        
        XDimerPanel = new JPanel();
        XDimerPanel.setLayout(new BorderLayout());
        XDimerPanel.setAlignmentX(0.0f);
        tabbedpane.addTab("Cross Dimer", crossdimer,XDimerPanel);
        tabbedpane.getAccessibleContext().setAccessibleName("XDimerPanel");
        
        PalindromePanel = new JPanel();
        PalindromePanel.setLayout(new BorderLayout());
        PalindromePanel.setAlignmentX(0.0f);
        tabbedpane.addTab("Palindrome", null,PalindromePanel);
        tabbedpane.getAccessibleContext().setAccessibleName("PalindromePanel");
    
        Repeats_RunsPanel = new JPanel();
        Repeats_RunsPanel.setLayout(new BorderLayout());
        Repeats_RunsPanel.setAlignmentX(0.0f);
        tabbedpane.addTab("Repeat & Run", null,Repeats_RunsPanel);
        tabbedpane.getAccessibleContext().setAccessibleName("Repeats_RunsPanel");

        if(applet != null)
		{	
        	NorroTorApplet.AppletprogressBar.setValue(9);
		}   
                   

        // These labels start at "0 kcal/mol;" and "0" as zero values until other code updates
        // them.
        DelG = new PBLabel(new StringBuffer(" ").append(deltaOrd).append("G = ").toString(),PLAINCOURIER12,SwingConstants.RIGHT);
        dgVal = new PBLabel("0 kcal/mol;",PLAINCOURIER12,SwingConstants.RIGHT);
        dgPanel.add(DelG);
        dgPanel.add(dgVal);
        totfound = new PBLabel("Total Found = ",PLAINCOURIER12,SwingConstants.RIGHT);
        totfoundVal = new PBLabel("0",PLAINCOURIER12,SwingConstants.RIGHT);
        TotalPanel = createHorizontalPanel(false);
        TotalPanel.add(totfound);
        TotalPanel.add(totfoundVal);
        P3Label = new PBLabel(" ",PLAINCOURIER12,SwingConstants.LEFT);
        // The All button starts disabled. Its listener receives this panel.
        jb_all = new PBButton("All",I_NorroTorGUI.PLAINCOURIER12);
        jb_all.addActionListener(new jb_all_ActionListener(this));
		jb_all.setEnabled(false);
		
        // A one-row grid of four cells with 5-pixel horizontal gaps: the ΔG pair, the P3 label,
        // the total-found pair and the All button.
        makePanel = createHorizontalPanel(false);
        makePanel.setLayout(new GridLayout(1,4,5,0));
		makePanel.setBorder(LIGHTLOWEREDBORDER);
		makePanel.setAlignmentX(0.0f);
		makePanel.setAlignmentY(0.0f);
		
        makePanel.add(dgPanel);
        makePanel.add(P3Label);
        makePanel.add(TotalPanel);
        makePanel.add(jb_all);

        // All five tabs start disabled. display_results enables them once a result exists.
        tabbedpane.setEnabledAt(0,false);
        tabbedpane.setEnabledAt(1,false);
        tabbedpane.setEnabledAt(2,false);
        tabbedpane.setEnabledAt(3,false);
        tabbedpane.setEnabledAt(4,false);
        tabbedpane.addChangeListener(Tab_Change);

                                                                     
		tabpanel.setLayout(new BoxLayout(tabpanel, BoxLayout.X_AXIS));
        tabpanel.add(tabbedpane);
                                                                                                                                                                
        // The Oligo box stacks the name row (NORTH), the description (CENTER) and the sequence row
        // (SOUTH).
        JPanel aRowPanel = new JPanel();
        aRowPanel.setLayout(new BorderLayout());
        aRowPanel.setBorder(BorderFactory.createTitledBorder(
        BorderFactory.createEtchedBorder(),
        "Oligo",TitledBorder.LEFT,TitledBorder.TOP,  I_NorroTorGUI.BOLDCOURIER12));
        aRowPanel.add(namerow,BorderLayout.NORTH);
        aRowPanel.add(aDescriptionPanel,BorderLayout.CENTER);
        aRowPanel.add(seqrow,BorderLayout.SOUTH);
        
        // The top-to-bottom order of the window: oligo inputs, oligo type, preferences and
        // results, buttons, then the tabs.
        maincolumn = new JPanel();
        maincolumn.setLayout(new BoxLayout(maincolumn, BoxLayout.Y_AXIS));    
        maincolumn.add(aRowPanel);
        maincolumn.add(itsSenseAntiSensePanel);
        maincolumn.add(prefPanel);
        maincolumn.add(printrow);
        maincolumn.add(tabpanel);

   	   if(applet != null)
   	   {	
        	NorroTorApplet.AppletprogressBar.setValue(10);
	   }  
                                                                        
        // The string "Center" is the value of BorderLayout.CENTER.
        add(maincolumn, "Center");
                                                                                 
        // The defaults must be in the fields before the sense action runs, because that handler
        // may read them.
        set_defaultpara();
                                                        
        // Sense primer should be selected as default
        ActionEvent e = new ActionEvent(jrSense, ActionEvent.ACTION_PERFORMED, "");
        // Calling the listener directly, rather than clicking the button, runs the sense handler
        // even though jrSense is already selected.
        jrSense_Action.actionPerformed(e);
    }
    /**
     * Paths have no leading slash, so each resolves relative to this class's package, for example
     * norrotor/images/Analyze.gif.
     */
    void loadImages()
    {
        analyze  = loadImageIcon( "images/Analyze.gif", "Analyze" );
        print    = loadImageIcon( "images/Print.gif", "print" );
        help     = loadImageIcon( "images/Help.gif", "help" );
        ok 		 = loadImageIcon( "images/Ok.gif","Ok");
        cancel 	 = loadImageIcon( "images/Cancel.gif","cancel");
        crossdimer  	 = loadImageIcon( "images/crossdimersymbol.gif","crossdimer");
        hairpin  	 = loadImageIcon( "images/Hairpinsymbol.gif","hairpin");
        dimer  	 = loadImageIcon( "images/dimersymbol.gif","dimer");
    }

    /**
     * currentIndex is the vPrimerAna slot that clear_resultArea and display_results act on. Other
     * classes read and set it through these accessors.
     */
    public int get_currentIndex(){
        return currentIndex;
    }

    public void set_currentIndex(int aValue){
        currentIndex = aValue;
    }

    /**
     * Returns the live Vector, not a copy, so callers can store analyses into the two slots.
     */
    public Vector get_vPrimerAna(){
        return vPrimerAna;
    }

    /**
     * Either accessor returns null until that oligo's slot has been filled. The cast throws if the
     * slot holds another type.
     */
    public PrimerAnalysis get_SensePrimerAnalysis(){
        return (PrimerAnalysis) vPrimerAna.elementAt(SENSEPRIMER);
    }

    public PrimerAnalysis get_AntiSensePrimerAnalysis(){
        return (PrimerAnalysis) vPrimerAna.elementAt(ANTISENSEPRIMER);
    }

    public static String get_deltaOrd(){
	   return deltaOrd;
    }

    /**
     * Combines the two ion fields into one value. Double.valueOf throws NumberFormatException if
     * either field's text is not a valid Java number, empty text included.
     */
    double get_KK() {
        double aM = Double.valueOf(tf_monoval.getText()).doubleValue();
        double aF = Double.valueOf(tf_FreeMg.getText()).doubleValue();
        // Worked example: 50 mM monovalent and 1.5 mM Mg give (50 + 4·√1500) / 1000 = (50 + 154.9)
        // / 1000 ≈ 0.205.
        double aKK = (aM + 4 * Math.sqrt(aF * 1000)) / 1000;
        return aKK;
    }

    /**
     * Resets the result display for the oligo at currentIndex. It empties the eleven result
     * fields, closes that oligo's hairpin and dimer windows and the shared cross-dimer window,
     * empties all five tab panels and disables the tabs.
     */
    void clear_resultArea()
    {
        tf_Rating.setText("");
        tf_MolWt.setText("");
        tf_Tm.setText("");
        tf_GC.setText("");
        tf_nMol.setText("");
        tf_Mug.setText("");
        tf_dG.setText("");
        tf_dH.setText("");
        tf_dS.setText("");
        tf_dG3.setText("");
        tf_dG5.setText("");
        // Only the current oligo's windows are closed. The other oligo's open hairpin or dimer
        // windows stay up.
        if(get_currentIndex() == SENSEPRIMER)
        {
        	if (analwnSD != null) 
    		{
        		analwnSD.dispose();
        		analwnSD = null;
        	}
        	if (analwnSH != null) 
        	{
        		analwnSH.dispose();
        		analwnSH = null;
       		}
        }
        if(get_currentIndex() == ANTISENSEPRIMER)
        {
        	if (analwnAD != null) 
        	{
        		analwnAD.dispose();
        		analwnAD = null;
        	}
        	if (analwnAH != null) 
        	{
        		analwnAH.dispose();
        		analwnAH = null;
        	}
        }
        // The cross-dimer window depends on both oligos, so it is closed whichever one is being
        // cleared.
        if (analwnXD != null) 
        {
        	analwnXD.dispose();
        	analwnXD = null;
        }
        printB.setEnabled(false);
        // Emptying the tab panels drops the old structure views. Whatever the tab listener adds
        // later is built fresh.
        HairPinPanel.removeAll();
        DimerPanel.removeAll();
        XDimerPanel.removeAll();
        PalindromePanel.removeAll();
	    Repeats_RunsPanel.removeAll();
        tabbedpane.setEnabledAt(0,false);
        tabbedpane.setEnabledAt(1,false);
        tabbedpane.setEnabledAt(2,false);
        tabbedpane.setEnabledAt(3,false);
        tabbedpane.setEnabledAt(4,false);
        // invalidate then validate then repaint makes Swing lay out and redraw the now-empty tab
        // area at once.
        tabbedpane.invalidate();
        tabbedpane.validate();
        tabbedpane.repaint();
        HairPinPanel.invalidate();
        HairPinPanel.validate();
        HairPinPanel.repaint();
    }

    /**
     * Fills the result fields from the analysis at currentIndex and enables the tabs. That slot
     * must already hold a PrimerAnalysis; a null slot throws NullPointerException at the first
     * getter.
     */
    void display_results()
    {
        PrimerAnalysis aPrimerAna = (PrimerAnalysis) vPrimerAna.elementAt(currentIndex);
        printB.setEnabled(true);
        // The rating is truncated to a whole number, e.g. 87.9 shows as 87.0.
        tf_Rating.setText(Utility.toLocaleStr((int) aPrimerAna.get_PrmRating()));
        // Each number is passed through Utility.toLocaleStr, so the displayed format depends on
        // that helper.
        tf_GC.setText(Utility.toLocaleStr(aPrimerAna.get_Primer().getGC()));
        tf_MolWt.setText(Utility.toLocaleStr(aPrimerAna.get_Primer().getMolWt()));
        tf_Tm.setText(Utility.toLocaleStr(aPrimerAna.get_Tm()));
        tf_nMol.setText(Utility.toLocaleStr(aPrimerAna.get_Primer().getActivityNMOL()));
        tf_Mug.setText(Utility.toLocaleStr(aPrimerAna.get_Primer().getActivityMuG()));
        tf_dG.setText(Utility.toLocaleStr(aPrimerAna.get_dG()));
        tf_dH.setText(Utility.toLocaleStr(aPrimerAna.get_Primer().getdH()));
        tf_dS.setText(Utility.toLocaleStr(aPrimerAna.get_Primer().getdS()));
        tf_dG3.setText(Utility.toLocaleStr(aPrimerAna.get_dG3()));
        tf_dG5.setText(Utility.toLocaleStr(aPrimerAna.get_dG5()));

        // Tab indexes follow the order in which the constructor added the tabs. Index 2, Cross
        // Dimer, is handled separately below.
        tabbedpane.setEnabledAt(0,true);
        tabbedpane.setEnabledAt(1,true);
        tabbedpane.setEnabledAt(3,true);
        tabbedpane.setEnabledAt(4,true);
        // the cross dimer tab needs both sense and anti-sense analyses
        if (vPrimerAna.elementAt(SENSEPRIMER)!= null && vPrimerAna.elementAt(ANTISENSEPRIMER) != null)
        {
            tabbedpane.setEnabledAt(2,true);
        }
        // setSelectedIndex fires change events only when the selection actually moves. The direct
        // stateChanged call below makes the hairpin view refresh even when tab 0 was already
        // selected, so the listener may run twice.
        tabbedpane.setSelectedIndex(0);
        ChangeEvent Tab_Changed = new ChangeEvent(tabbedpane);
        Tab_Change.stateChanged(Tab_Changed);

    }

    /**
     * Restores the five parameter fields from interface constants. Setting the two ion fields also
     * notifies their document listeners.
     */
    void set_defaultpara()
    {
        tf_FreeMg.setText(Utility.toLocaleStr(DEF_FREEMG));
        tf_monoval.setText(Utility.toLocaleStr(DEF_MONO));
        tf_DgTemp.setText(Utility.toLocaleStr(DEF_T));
        tf_C.setText(Utility.toLocaleStr(DEF_C));
        tf_totalNa.setText(Utility.toLocaleStr(DEF_TOTNA));
    }

	/**
	 * Returns whichever NorroTorMain was constructed last, or null if none has been.
	 */
	public static NorroTorMain sharedInstance()
	{
		return instance;
	}
	public JApplet getApplet() 
    {
        // This and isApplet consult NorroTorApplet's static instance, not the applet field passed
        // to the constructor.
        return NorroTorApplet.NorroTorAppletInstance();
    }
	/**
	 * Both methods below branch on this test. The frame returned is NorroTorApplet.frame when an
	 * applet instance exists, otherwise Netframe.
	 */
	public boolean isApplet()
    {
        return NorroTorApplet.NorroTorAppletInstance()!=null;
    }
	/**
	 * Returns the same frame as getFrame, typed as a Container.
	 */
	public Container getRootComponent()
	{
		if(isApplet())
			return NorroTorApplet.frame;
		else
			return Netframe;
	}
	public JFrame getFrame()
	{
		if(isApplet())
			return NorroTorApplet.frame;
		else
			return Netframe;
	}
    /**
     * Starts the standalone program: shows a loading frame, builds the main panel, then replaces
     * the loading display with it in the same frame.
     */
    public static void main(String[] args) 
    {
        // Exactly one argument is taken as the documentation path. Zero or several arguments leave
        // it null.
        if(args.length==1)
           javaDocPath = args[0];
        
        String vers = System.getProperty("java.version");
        // This is a plain string comparison, not a version comparison. "17.0.2" passes because '7'
        // sorts after '.', and "1.8.0" passes because '8' sorts after '1'.
        if (vers.compareTo("1.1.2") < 0)
        {
            System.out.println("!!!WARNING: Swing must be run with a 1.1.2 or higher version VM!!!");
        }
        // If the system look and feel cannot be set, the error is printed and Swing's default look
        // is kept.
        try 
        {
        	UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } 
        catch (Exception exc) 
        {
        	System.out.println("Error loading L&F: " + exc);
        }
        
        // Exit the application when the main window is closed
        WindowListener l = new WindowAdapter() 
        {
        	// Closing the main window ends the whole JVM.
        	public void windowClosing(WindowEvent e) 
            {
			    System.exit(0);
			}
        };
        Netframe = new PBFrame("Net Primer");
		Netframe.addWindowListener(l);
        
        // Makes Netframe the parent of JOptionPane dialogs that are opened without an explicit
        // parent.
        JOptionPane.setRootFrame(Netframe);
		JPanel progressPanel =new JPanel()
		{

			// Fixed margins around the loading progress display
			public Insets getInsets() 
			{
				// Keeps 40 pixels above, 20 below and 30 on each side around the label and bar.
				return new Insets(40, 30, 20, 30);
			}
		};
		progressPanel.setLayout(new BoxLayout(progressPanel,BoxLayout.Y_AXIS));
        Netframe.getContentPane().add(progressPanel,BorderLayout.CENTER);
        // Label width is fixed at 400 by 20 so the loading text stays centered.
        Dimension d=new Dimension(400,20);
        progressLabel=new PBLabel("Loading, please wait...",I_NorroTorGUI.BOLDHELVETICA11,SwingConstants.CENTER);
        progressLabel.setMaximumSize(d);
        progressLabel.setPreferredSize(d);
		progressPanel.add(progressLabel);
        progressPanel.add(Box.createRigidArea(new Dimension(1,20)));
        progressBar= new JProgressBar();
        progressLabel.setLabelFor(progressBar);
        progressBar.setAlignmentX(0.5F);
		progressBar.setMinimum(0);
		// The bar runs from 0 to totalPanels and is shown at 0.
		progressBar.setMaximum(totalPanels);
		progressBar.setValue(0);
		progressBar.getAccessibleContext().setAccessibleName("NorroTorMain loading progress");
        progressPanel.add(progressBar);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the loading frame using the initial size constants. On a 1920-pixel-wide screen
		// with a width of 800, x = 960 − 400 = 560.
		Netframe.setLocation((screenSize.width/2)-INITIAL_WIDTH/2,(screenSize.height/2)-INITIAL_HEIGHT/2);
		Netframe.show();
		Netframe.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Building the panel can take a while. The wait cursor set above stays on until the swap
        // below is done.
        NorroTorMain aMain = new NorroTorMain();
        // the main panel takes the place of the progress display
        Netframe.getContentPane().remove(progressPanel);
        // The layout is set again before the main panel is added to CENTER.
        Netframe.getContentPane().setLayout(new BorderLayout());
        Netframe.getContentPane().add(aMain, BorderLayout.CENTER);
        // half the main frame's size off the screen center centers the frame
        Netframe.setLocation((screenSize.width/2)-I_NorroTorGUI.WIDTH/2,(screenSize.height/2)-I_NorroTorGUI.HEIGHT/2);
		// The frame is resized only after it has been moved, so it is centered for the new size.
		Netframe.setSize(I_NorroTorGUI.WIDTH, I_NorroTorGUI.HEIGHT);
		Netframe.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        Netframe.validate(); 
        Netframe.repaint();
        
        // Asks Swing to give focus to the panel's default component once the frame is shown.
        aMain.requestDefaultFocus();
    }
    /**
     * Returns a new panel laid out left to right. When threeD is true it also gets the lowered
     * border.
     */
    public static JPanel createHorizontalPanel(boolean threeD) 
    {
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS));
        if (threeD)
        {
        	p.setBorder(LOWEREDBORDER);
        }
        return p;
    }
    /**
     * The same as createHorizontalPanel but stacks its children top to bottom.
     */
    public static JPanel createVerticalPanel(boolean threeD) 
    {
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        if (threeD)
        {
        	p.setBorder(LOWEREDBORDER);
	    }
        return p;
    }
	/**
	 * Returns null when the resource is not found. Otherwise the file's full bytes are read into
	 * memory and handed to Toolkit to decode.
	 */
	public ImageIcon loadImageIcon( String filename, String description) 
    {
        Image anImage = null;
        // try-with-resources closes the stream on every path, including the early null return.
        try (InputStream in = getClass().getResourceAsStream(filename))
        {

            // getResourceAsStream returns null rather than throwing when the path does not exist.
            if (in == null) 
            {
                System.err.println("Image not found.");
                return null;
            }

            // readAllBytes reads until end of stream, so a large image is held in memory whole
            // before decoding.
            byte[] buffer = in.readAllBytes();
            anImage = Toolkit.getDefaultToolkit( ).createImage(buffer);
        } 
        catch(IOException e) 
        {
            System.err.println("Unable to read image.");
        }
        return(new ImageIcon( anImage));
    }

    /**
     * Builds an alternative Oligo box from the same shared labels and fields. Because each
     * component has one parent, calling it moves them out of the panels the constructor built,
     * including lengthPanel's children if they are still there.
     */
    private JPanel createLayout()
    {
        JPanel aOligoPanel = new JPanel(new BorderLayout());

        JPanel aNamePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        aNamePanel.add(la_Name);
        aNamePanel.add(tf_Name);

        JPanel aDescPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        aDescPanel.add(la_Description);
        aDescPanel.add(tf_Description);

        JPanel aSeqPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        aSeqPanel.add(la_Sequence);
        aSeqPanel.add(la_5Prime);
        aSeqPanel.add(tf_Sequence);
        aSeqPanel.add(la_3Prime);
        aSeqPanel.add(lengthPanel);

        aOligoPanel.add(aNamePanel,BorderLayout.NORTH);
        aOligoPanel.add(aDescPanel,BorderLayout.CENTER);
        aOligoPanel.add(aSeqPanel,BorderLayout.SOUTH);

        return aOligoPanel;
    }
    

}
