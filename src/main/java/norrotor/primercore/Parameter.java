package norrotor.primercore;

/**
 * Primer parameters
 */
public class Parameter  implements Cloneable, I_Primer {

	/* Parameters */
	private double nuclicConc = 250e-12; // 250 pmols is default value
	private double mono_val_conc = DEF_MONO; // millimols; K concentration
	private double freeMg = DEF_FREEMG ; // millimols; Kk concentration
	private double tempFreeEnergy = DEF_T ; // used in degree celcius, add 273.15 to get temp in Kelvins

	/**
	 * the default Constructor
	 */
	public Parameter() { }
	
	/**
	 * Constructor
	 */
	Parameter(double thenuclicconc,double themonovalconc, double theFreeMg,double thetemp) {
		// nuclicConc is stored in moles: 250 becomes 2.5e-10.
		this.nuclicConc = thenuclicconc * 1e-12; // concentration in pico moles
		this.mono_val_conc = themonovalconc;
		this.freeMg = theFreeMg;
		this.tempFreeEnergy = thetemp;
	}
	
	/**
	 * gets the nuclic acid concentration
	 */
	public double get_nuclicConc() {
		// Scales back to the picomole figure given to the constructor or setter.
		return nuclicConc / 1e-12;
	}

	/**
	* get C value for salt correction delta G calculations
	 */
	public double get_C() {
		return nuclicConc;
	}

	/**
	* get K value for salt correction delta G calculations
	 */
	public double get_K() {
		return mono_val_conc;
	}

	/**
	* gets the free Magneisium value
	 * default is : DEF_FREEMG = 1.5;
	 * value is in uno milli molar
	 */
	public double getFreeMg() {
		return freeMg;
	}
	 
	/**
	* getting the Kk value for salt correction delta G calculations
	 */

	public double get_KK() {
		double monoConc = this.mono_val_conc;
		double mgConc = this.freeMg;

		// With the defaults 50 and 1.5, 4*sqrt(1500) ≈ 154.92, so the result is 204.92/1000 ≈
		// 0.205, the same figure as DEF_TOTNA.
		double term =  4 * Math.sqrt( (mgConc * 1000)  );
		return ( (monoConc + term) )/1000.0;
	}

	/**
	 * gets the temperature
	 */
	public double get_tempFreeEnergy() {
		return tempFreeEnergy;
	}
	
	/**
	 * gets the temperature in Kelvins
	 */
	double  get_T() {
		return (this.tempFreeEnergy + 273.15);
	}
	
	/**
	 * sets the concentration
	 */
	public void setNuclicConc(double theNuclicConc) {
		nuclicConc = theNuclicConc * 1e-12;
	}
	
	/**
	 * sets the Monovalent concentration
	 */
	public void setMonoValConc(double theMonoValConc) {
		this.mono_val_conc = theMonoValConc;
	}
	
	/**
	 * sets the Free Mg
	 */
	public void setFreeMg(double theFreeMg) {
		this.freeMg = theFreeMg;
	}
		
	/**
	 * sets the temperature
	 */
	public void setTempFreeEnergy(double theTempFreeEnergy) {
		this.tempFreeEnergy = theTempFreeEnergy;
	}

	/**
	 * gets the f2 value
	 */
	double get_f2() {
		double x = this.get_KK();
		// Dividing by ln 10 turns the natural log into log10. With KK ≈ 0.205, xx ≈ -0.747 and f2
		// ≈ -285.5.
		double xx = Math.log(x /(1+ (0.7 * x))) /(2.3026); // convert natural logs to 10 based logs

		// Subtracting 273.15 turns the kelvin result formed in PrimerAnalysis.analyze into degrees
		// Celsius.
		double f2 = -273.15 + (16.6 * xx);
		return f2;
	}
	
	/**
	 * gets the f1 value
	 */
	double get_f1() {
		// With the default 2.5e-10 M, ln(6.25e-11) ≈ -23.50, so f1 ≈ -46.7.
		double ln_of_C4 = Math.log(nuclicConc /4.0);
		double f1 = IGAS_CONST *ln_of_C4 ;
		return f1;
	}
}
