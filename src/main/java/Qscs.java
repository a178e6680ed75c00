/*
USAGE:
q = Qscs();
copy input data into q's input variables (only area, CN, tc, and P are needed)
call q.compute()
get results.
NOTE: labeling q as type CfType allows getOutputHeader and getOutputLine
in that instance, full generality of the objects is assumed.
NOTE: Q and CNA are impervious runoff and Curve number, resp, of combined areas.
*/

public class Qscs implements CfType { 
	private String name;						//input
	private double area = 0;				//input
	private double cn = 0;					//input
	private double CN = 0;					//input
	private double addedCNA = 0;		//input
	private double tc = 0;					//input
	private double CNA = 0;
	private double sumCNA = 0;
	private double S = 0;
	private double Ia = 0;
	private double P = 0;						//input
	private double Q = 0;
	private double qu = 0;
	private double q = 0;
	private double[] tc0={0.1,0.12,0.14,0.16,0.18,0.2,0.22,0.24, 
	0.26,0.28,0.3,0.35,0.4,0.45,0.5,0.55,0.6,0.65,0.7,0.75,0.8,0.85,0.9,0.95,1.0,1.2,
	1.4,1.6,1.8,2.0,2.2,2.4,2.6,2.8,3.0,3.5,4.0,4.5,5.0,5.5,6.0,6.5,7.0,10.0};
	
	private double[] ip1={550,495,455,425,395,380,360,340,335,320,305,280,260,245,216,210,205,
	200,195,187,180,175,170,165,160,148,135,127,119,113,108,103,98,95,93,85,80,75,72,68,65,62,60,51};
	
	private double[] ip2={700,645,595,550,520,495,460,448,425,410,395,370,345,325,300,282,270,
	258,245,239,230,220,215,205,200,180,165,152,142,133,128,120,115,109,105,95,88,82,77,73,69,65,62,51};
	
	private double[] ip3={810,750,695,650,610,575,550,520,500,480,460,425,395,370,350,330,315,
	300,290,280,270,258,250,245,235,212,190,175,165,155,145,138,130,123,119,108,98,90,84,79,74,70,64,53};
	
	private double[] ip4={900,830,760,720,680,648,610,590,570,547,525,480,450,420,400,375,360,
	345,330,320,305,293,282,275,265,238,215,198,181,170,160,150,142,135,129,115,105,96,94,84,78,73,68,54};
	
	private double[] ip5={950,890,840,780,740,700,680,650,625,600,580,540,500,470,440,420,400,380,
	365,350,335,325,320,302,295,260,238,215,200,188,175,164,155,148,140,125,113,104,95,88,83,78,73,55};
	
	private double[] ip6={1000,960,910,875,845,805,775,750,725,700,680,640,600,565,540,510,485,470,448,
	435,420,400,390,380,370,330,295,270,250,235,218,202,190,180,170,152,138,125,114,105,96,90,84,60};
	
	private String reference1 = "";
	private String reference2 = "";
	
	public String getReference1() { return reference1; }
	public String getReference2() { return reference2; }
	
	public void setReference1(String reference) { reference1 = reference; }
	public void setReference2(String reference) { reference2 = reference; }
	
		public void setName(String name) {
		this.name = name;
	}
	public String getName() { return name; }
						
	public void setArea(double area) { this.area = area; }		
	public double getArea() { return area; }
	public void setCN(double cn) {CN = cn; }
	public double getCN() { return CN; }
	public void setAddedCNA(double addedCNA) {this.addedCNA= addedCNA;}
	public double getAddedCNA() { return addedCNA; }
	public void setTc(double tc) { this.tc = tc; }
	public double getTc() { return tc; }
	public void setP(double p) { P = p; }
	public double getP() { return P; }
	public double getCNA() {return CNA;}
	public double getSumCNA() {return sumCNA;}
	public double getQ() {return Q;}
	public double getq() {return q;}
  public String getWarningStr() { return ""; }

	/**
	 * Checks the six fields in order: name, area, CN, added CNA, tc and P. The first bad field
	 * throws InputError before any setter runs, so a rejected row leaves the object unchanged.
	 * When all six pass, the values are stored and compute() runs.
	 */
	public void checkAndRunData(String[] data) throws InputError {
		if (data[0].length()>10 || data[0].length()<1 || Character.isDigit(data[0].charAt(0)))
			throw new InputError("name must be from 1 to 10 characters, starting with a letter");
		
		// Spaces become underscores, so the name has no spaces when it is padded into the first
		// column of getOutputLine.
		String localName = data[0].replace(' ','_');	
			
		double localArea = 0;			
			try {
				Ns.checkNumber(data[1],0,9000000000.0);
				localArea = Ns.stod(data[1]);
			} catch(BadNumberError bn) {
				throw new InputError("input error in area\n" +  bn.getMessage());
			}
		
		
		double localCN = 0;
			try {
				Ns.checkNumber(data[2],30,100);
				localCN = Ns.stod(data[2]);
			} catch(BadNumberError bn) {
				throw new InputError("input error in CN\n" +  bn.getMessage());
			}
		
		double localAddedCNA = 0;
			try {
				Ns.checkNumber(data[3],0,9900000000.0);
				localAddedCNA = Ns.stod(data[3]);
			} catch(BadNumberError bn) {
				throw new InputError("input error in added CNA\n" +  bn.getMessage());
			}
			
		double localTc = 0;
			try {
				// This range matches the span of tc0 (0.1 to 10.0). findCurvePoint therefore
				// always lands inside the table for validated input.
				Ns.checkNumber(data[4],0.1,10.0);
				localTc = Ns.stod(data[4]);
			} catch(BadNumberError bn) {
				throw new InputError("input error in time of concentration\n" +  bn.getMessage());
			}
		
		double localP = 0;
			try {
				Ns.checkNumber(data[5],2,15);
				localP = Ns.stod(data[5]);
			} catch(BadNumberError bn) {
				throw new InputError("input error in rainfall, P\n" +  bn.getMessage());
			}
			
		setName(localName);
		setArea(localArea);
		setCN(localCN);
		setTc(localTc);
		setP(localP);
		setAddedCNA(localAddedCNA);
		compute();	
	}
	
	/**
	 * Area is taken in acres and divided by 640 to get square miles; for example, 320 acres gives
	 * 0.5. CNA is square miles times CN, so 0.5 × 80 = 40. sumCNA adds the separately supplied
	 * addedCNA to that.
	 */
	public void compute() {
		double Amiles = area/640;
		CNA = Amiles*CN;
		sumCNA = CNA + addedCNA;
		//Values derived from curve number CN.
		S = 1000.0/CN - 10.0;
		Ia = 0.2 * S;
		// No runoff until the rainfall passes the initial abstraction.
		Q = (P > Ia) ? ((P - Ia)*(P - Ia)) / ((P - Ia) + S) : 0;
		//set the unit peak discharge, qu.
		double ia_p = (Ia/P);

		// Each band interpolates linearly between the curves at its two edges. Ratios of 0.5 or
		// more are held to ip1, and ratios of 0.10 or less are held to ip6, so qu never
		// extrapolates past the outer curves.
		if (ia_p >= 0.5) qu = findCurvePoint(tc0,ip1,tc);
		else if (ia_p >= 0.45) qu = interpolate(0.45,findCurvePoint(tc0,ip2,tc), 0.5, findCurvePoint(tc0,ip1,tc), ia_p);
			else if (ia_p >= 0.40) qu = interpolate(0.40,findCurvePoint(tc0,ip3,tc), 0.45, findCurvePoint(tc0,ip2,tc), ia_p);
				else if (ia_p >= 0.35) qu = interpolate(0.35,findCurvePoint(tc0,ip4,tc), 0.40, findCurvePoint(tc0,ip3,tc), ia_p);
					else if (ia_p >= 0.30) qu = interpolate(0.30,findCurvePoint(tc0,ip5,tc), 0.35, findCurvePoint(tc0,ip4,tc), ia_p);
						else if (ia_p > 0.10) qu = interpolate(0.10,findCurvePoint(tc0,ip6,tc), 0.30, findCurvePoint(tc0,ip5,tc), ia_p);
							else qu = findCurvePoint(tc0,ip6,tc);
		
		// The peak rate is the unit peak times square miles times runoff depth. So qu, Amiles and
		// Q must all have been set earlier in this same call.
		q = qu * Amiles * Q;
}
	/**
	 * Scans from index 1 for the first x[i] that is at least X. On an exact match it returns y[i];
	 * otherwise it interpolates on segment i−1..i. For example, tc = 0.5 matches tc0[14], so ip1
	 * gives 216. X = 0.1 interpolates on the first segment and returns y[0]. An X above the last
	 * entry leaves ret at 0.
	 */
	private double findCurvePoint(double[] x, double[] y, double X) {
		int i = 0;
		double ret = 0;
		for (i = 1; i<x.length; i++) {
			if (X > x[i])	continue;
			else if (X== x[i]) { ret = y[i]; break; }
			else {
				ret = interpolate(x[i-1], y[i-1], x[i], y[i], X);
				break;
			}
		}
		return ret;
	}
  /**
   * Plain straight-line interpolation through (x0, y0) and (x1, y1). Every caller passes distinct
   * x0 and x1, so the division is by a nonzero width.
   */
  private double interpolate(double x0, double y0, double x1, double y1, double x) {
           return y0 + (y1 - y0) / (x1 - x0) * (x - x0);
  }
 
	
	/**
	 * The pad widths here (10, 10, 7, 9, 9, 9, 9, 5, 7, 6, 7, 8, 11) match the field widths in
	 * getOutputLine column for column. Change both together, or the columns will drift.
	 */
	public static String getOutputHeader() {
		String s = new String();
		s+= Ns.padLeft("____ Qscs",10);
		s+= Ns.padLeft("A(acres)",10);
		s+= Ns.padLeft("CN",7);
		s+= Ns.padLeft("CNA",9);
		s+= Ns.padLeft("+CNA",9);
		s+= Ns.padLeft("sumCNA",9);			
		s+= Ns.padLeft("tc(hrs)",9);
		s+= Ns.padLeft("P",5);
		s+= Ns.padLeft("S",7);
		s+= Ns.padLeft("Ia",6);
		s+= Ns.padLeft("Q",7);
		s+= Ns.padLeft("qu",8);
		s+= Ns.padLeft("q(cfs)",11);
		return s;
	}
	/**
	 * Writes one row in the same column order as getOutputHeader. P is shown to one decimal place
	 * and every other number to two.
	 */
	public String getOutputLine() {
		String s = new String();
		s+= Ns.padLeft(name,10);
		s+= Ns.ntos(area,10,2);
		s+= Ns.ntos(CN,7,2);		
		s+= Ns.ntos(CNA,9,2);			
		s+= Ns.ntos(addedCNA,9,2);
		s+= Ns.ntos(sumCNA,9,2);				
		s+= Ns.ntos(tc,9,2);
		s+= Ns.ntos(P,5,1);
		s+= Ns.ntos(S,7,2);
		s+= Ns.ntos(Ia,6,2);
		s+= Ns.ntos(Q,7,2);
		s+= Ns.ntos(qu,8,2);
		s+= Ns.ntos(q,11,2);
		return s;
	}
}
