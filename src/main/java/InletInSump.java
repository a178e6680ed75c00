// InletInSump Compute spread in an inlet in a sump condition.

public class InletInSump implements CfType {

    private String name;

    // Input data
    private double Lp;          // (ft)      Inlet length
    private double ad;          // (in)      local depression
    private double inletHeight; // (in)      height of inlet opening
    private double inletAngle;  // (degrees) angle from horizontal of outlet plane

    private double Qs;          // (cfs)     total curb flow for two curbs
    private double T;           // (ft)      resulting spread
    private double a;           // computed parameters
    private double Sa;
    private double dT;          // (ft)      weir or orifice flow depth
    private double inletLipD;
    private boolean weirflow;

    // Connections to Curb reference objects
    private Curb curb1 = null;
    private Curb curb2 = null;
    private String reference1 = "";   // db reference strings
    private String reference2 = "";

    public String getReference1() {
        return reference1;
    }

    public String getReference2() {
        return reference2;
    }

    public void setReference1( String str ) {
        reference1 = str;
    }

    public void setReference2( String str ) {
        reference2 = str;
    }

    public void setName( String nm ) {
        name = nm;
    }

    public String getName() {
        return name;
    }

    public double getInletHeight() {
        return inletHeight;
    }

    public void setInletHeight( double ih ) {
        inletHeight = ih;
    }

    public double getInletAngle() {
        return inletAngle;
    }

    public void setInletAngle( double angle ) {
        inletAngle = angle;
    }

    public double getAd() {
        return ad;
    }

    public void setAd( double local_depression ) {
        ad = local_depression;
    }

    public double getA() {
        return a;
    }

    public void setA( double a ) {
        this.a = a;
    }

    public double getQ() {
        return Qs;
    }

    public void setQ( double q ) {
        Qs = q;
    }

    public double getLp() {
        return Lp;
    }

    public void setLp( double inlet_length ) {
        Lp = inlet_length;
    }

    public double getT() {
        return T;
    }

    public double getd() {
        return dT;                 //weir or orifice flow depth
    }

    public double getInletLipD() {
        return inletLipD;             //depth at the inlet lip
    }

    public Curb getCurb1() {
        return curb1;
    }

    public void setCurb1( Curb c ) {
        curb1 = c;
    }

    public Curb getCurb2() {
        return curb2;
    }

    public void setCurb2( Curb c ) {
        curb2 = c;
    }

    // Execute input checking here-can throw only one exception
    public void checkAndRunData( String[] s )
	    throws InputError {

        // s[0] is the name and s[3] to s[6] are length, depression, height and angle. The first
        // bad field throws, so later fields are not checked.
        if ( s[0].length() > 10 ||
                    s[0].length() < 1 ||
                    Character.isDigit( s[0].charAt( 0 ) )) {
            throw new InputError(
                    "name must be from 1 to 10 characters, starting with a letter" );
        }
        String newname = s[0].replace( ' ', '_' );       // store cs name here
        double length;
        double depression;
        double height;
        double angle;

        try { // inlet length Lp
            Ns.checkNumber( s[3], 2., 30. );
            length = Ns.stod( s[3] );
        } catch ( BadNumberError e ) {
            throw new InputError(
                    "input error in inlet length\n" +
                    e.getMessage() );
        }

        try { // local depression ad
            Ns.checkNumber( s[4], 0.0, 24.0 );
            depression = Ns.stod( s[4] );
        } catch ( BadNumberError e ) {
            throw new InputError(
                    "input error in local depression\n" +
                    e.getMessage() );
        }

        try {  // inlet height
            // The 0.5 in lower bound keeps di above zero, since the orifice step divides by it.
            Ns.checkNumber( s[5], 0.5, 24.0 );
            height = Ns.stod( s[5] );
        } catch ( BadNumberError e ) {
            throw new InputError(
                    "input error in inlet height\n" +
                    e.getMessage() );
        }

        try {  // inlet angle
            Ns.checkNumber( s[6], 0.0, 360.0 );
            angle = Ns.stod( s[6] );
        } catch ( BadNumberError e ) {
            throw new InputError(
                    "input error in inlet angle\n" +
                    e.getMessage() );
        }

        // Passed all data checks         
        setName( newname );
        // Inputs are stored before the curb check, so they stay set even when InputError is then
        // thrown for a missing curb.
        setLp( length );
        setAd( depression );
        setInletHeight( height );
        setInletAngle( angle );

        // Both curb references are required
        if ( curb1 == null || curb2 == null ) {
            throw new InputError(
                    "two curb references must be supplied" );
        }

        compute();

    }   // end of checkAndRunData

    public void compute() {
        // Compute required flows.
        if ( curb1 == curb2 ) {
            Qs = curb1.getFlowData().Q;
        } else {
            Qs = curb1.getFlowData().Q + curb2.getFlowData().Q;
        }

        // Compute both values and use which gives larger spread.
        double T1 = computeT( curb1, Qs );
        double T2 = computeT( curb2, Qs );

        if ( T1 > T2 ) {
            // Rerun for curb1 so those side values match the chosen spread rather than the ones
            // left by curb2.
            T = computeT( curb1, Qs );
        } else {
            T = T2;
        }
    }

    /**
     * Returns the spread in ft for curb c and flow Qs, and overwrites a, Sa, dT, inletLipD and
     * weirflow.
     */
    public double computeT( Curb c, double Qs ) {

        double di = inletHeight / 12;
        double thetaRad = Math.toRadians( inletAngle );
        double weirDepth = 0.0;
        double orificeSpread = 0.0;
        double weirSpread = 0.0;

        // Try weir flow
        weirDepth = Math.pow( Qs / ( 2.3 * ( Lp + 1.8 * c.getW() )), 2.0 / 3.0 );

        // a is in inches, for example W=2 ft, Sw=0.08, Sx=0.02 and ad=0 give 12*2*0.06 = 1.44 in.
        a = 12 * c.getW() * ( c.getSw() - c.getSx() ) + ad;
        inletLipD = weirDepth + a / 12;
        // Weir spread is weirDepth over Sx, for example Qs=4, Lp=10, W=2 give weirDepth =
        // (4/31.28)^(2/3) ≈ 0.254 ft and weirSpread ≈ 12.7 ft at Sx=0.02.
        weirSpread = weirDepth / ( c.getSx() );

        // Try orifice flow
        double orificeDepth = Math.pow( Qs / ( 0.67 * di * Lp ), 2.0 ) / 64.4;
        double lipDepth = orificeDepth + ( di / 2 ) * Math.sin( thetaRad );

        // Sa turns a back into a slope over the gutter width, so 1.44 in over 2 ft gives 0.06.
        Sa = a / ( 12 * c.getW() );

        // The orifice spread puts the lip depth on the combined slope Sa+Sx.
        orificeSpread = lipDepth / ( Sa + c.getSx() );

        // Adjust orificeSpread if limited by curb top
        if ( orificeSpread > c.getW() ) {
            // Past W only Sx applies, so the depth taken up across the gutter and by ad is removed
            // and the rest spreads at Sx beyond W.
            double gutterDrop = c.getSw() * c.getW();
            orificeSpread = c.getW() +
		    ( lipDepth - gutterDrop - ( ad / 12 ) ) / c.getSx();
        }

        // Use the larger spread of weir and orifice flow
        double T = weirSpread;
        // Weir results are the default. Orifice values replace them only when they give the wider
        // spread, and inletLipD then holds the orifice lip depth.
        dT = weirDepth;
        weirflow = true;
        if ( T < orificeSpread ) {
            T = orificeSpread;
            dT = orificeDepth;
            inletLipD = lipDepth;
            weirflow = false;
        }

        return T;
    }

    public static String getOutputHeader() {
        String rstr = new String();
        rstr += Ns.padLeft( "__ InletInSump", 15 );
        rstr += Ns.padLeft( "Q(cfs)", 9 );
        rstr += Ns.padLeft( "L(ft)", 8 );
        rstr += Ns.padLeft( "d(in)", 7 );
        rstr += "   ";     //add space to account for wr or or warnings
        rstr += Ns.padLeft( "di(in)", 7 );
        rstr += Ns.padLeft( "h(in)", 7 );
        rstr += Ns.padLeft( "d/h", 7 );
        rstr += Ns.padLeft( "al(in)", 7 );
        rstr += Ns.padLeft( "a(in)", 7 );
        rstr += Ns.padLeft( "angle", 7 );
        rstr += Ns.padLeft( "T(ft)", 7 );
        return rstr;
    }

    // Test spread for expansion.   
    public boolean overSpread() {
        boolean typeflag = false;

        // Both curbs must be set, and spread past pw+W of either one counts as over-spread.
        if ( T > curb1.getPw() + curb1.getW() ||
                    T > curb2.getPw() + curb2.getW() ) {
            typeflag = true;
        }
        return typeflag;
    }

// Return blank code or warning string if flow exceeds section properties    	  
    public String getWarningStr() {
        String s = "";
        if ( overSpread() ) {
            s = " !";
        }
        return s;
    }

    public String getOutputLine() {
        String rstr = new String();
        rstr += Ns.padLeft( name, 15 );
        rstr += Ns.ntos( Qs, 9, 2 );
        rstr += Ns.ntos( Lp, 8, 2 );
        // dT is in ft and shown in inches.
        rstr += Ns.ntos( ( dT * 12 ), 7, 2 );
        if ( weirflow ) {
            rstr += " wr";
        } else {
            rstr += " or";
        }
        rstr += Ns.ntos( ( inletLipD * 12 ), 7, 2 );
        rstr += Ns.ntos( ( inletHeight ), 7, 2 );
        // d/h is dT over the inlet height, both in ft.
        rstr += Ns.ntos( ( dT / ( inletHeight / 12 ) ), 7, 2 );
        rstr += Ns.ntos( ad, 7, 2 );
        rstr += Ns.ntos( a, 7, 2 );
        rstr += Ns.ntos( inletAngle, 7, 2 );
        rstr += Ns.ntos( T, 7, 2 );
        return rstr;
    }
}
