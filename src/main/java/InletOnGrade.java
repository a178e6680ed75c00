// InletOnGrade computes spread,efficiency,and bypass for inlet on grade.



public class InletOnGrade implements CfType {

    /**
     * Set by checkAndRunData with any spaces replaced by underscores; it heads each output line.
     */
    private String name;

    // Input data
    private double Lp;          // (ft)      Inlet length
    /**
     * In inches, like a; compute adds it directly to the gutter depression.
     */
    private double ad;          // (in)      local depression

    // Computed properties
    private double a;           // (inches)
    /**
     * Sa is a converted to feet and spread over the gutter width W.
     */
    private double Sa;          // cross slope just at the inlet
    /**
     * Lreq is the length that would capture all of the curb flow; E and Qb both come from the
     * ratio Lp / Lreq.
     */
    private double Lreq;        // Required inlet length
    private double E;           // Inlet efficiency
    private double Qb;          // Bypass flow
    private double Se;          // Equivalent cross slope

    // Connections to Curb reference objects
    private Curb curb = null;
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

    public double getAd() {
        return ad;
    }

    public void setAd( double local_depression ) {
        ad = local_depression;
    }

    public double getLp() {
        return Lp;
    }

    public void setLp( double inlet_length ) {
        Lp = inlet_length;
    }


    public Curb getCurb() {
        return curb;
    }

    public void setCurb( Curb c ) {
        curb = c;
    }

    public double getQb() {
        return Qb;
    }

    public double getE() {
        return E;
    }

    /**
     * Always returns an empty string, so inlets on grade never show the " !" marker.
     */
    public String getWarningStr() {
        return "";
    }

    // Execute input checking here-can throw only one exception
    public void checkAndRunData( String[] s )
	    throws InputError {

        // Only the first failing check is reported, because each one throws at once; s[1] is not
        // read here.
        if ( s[0].length() > 10 ||
                    s[0].length() < 1 ||
                    Character.isDigit( s[0].charAt( 0 ) )) {
            throw new InputError(
                    "name must be from 1 to 10 characters, starting with a letter" );
        }
        String newname = s[0].replace( ' ', '_' );       // store cs name here
        double length;
        double depression;

        // Ns.checkNumber rejects the text before it is parsed, so length keeps the 2 to 30 ft
        // range.
        try { // inlet length Lp
            Ns.checkNumber( s[2], 2.0, 30.0 );
            length = Ns.stod( s[2] );
        } catch ( BadNumberError e ) {
            throw new InputError(
                    "input error in inlet length\n" +
                    e.getMessage() );
        }

        try { // local depression ad
            Ns.checkNumber( s[3], 0.0, 24.0 );
            depression = Ns.stod( s[3] );
        } catch ( BadNumberError e ) {
            throw new InputError(
                    "input error in local depression\n" +
                    e.getMessage() );
        }

        // Passed all data checks         
        setName( newname );
        // The fields are stored before the curb check, so a missing curb still leaves the new
        // name, length and depression in place.
        setLp( length );
        setAd( depression );

        // A curb reference is required
        if ( curb != null ) {
            compute();
        } else {
            throw new InputError( "A curb reference must be supplied" );
        }
    }   // end of checkAndRunData


    public void compute() {
        // a is the gutter's depth below the cross slope plus the local depression, in inches; for
        // example, W=2, Sw=0.06, Sx=0.02 and ad=2 give 0.96 + 2 = 2.96 in.
        a = 12 * curb.getW() * ( curb.getSw() - curb.getSx() ) + ad;
        // With the numbers above, Sa = 2.96 / 24 ≈ 0.123.
        Sa = a / ( 12 * curb.getW() );
        Se = curb.getSx() + Sa * curb.getEo();
        Lreq = 0.60 * Math.pow( curb.getFlowData().Q, 0.42 ) * Math.pow( curb.getSval(), 0.30 ) * Math.pow( ( 1 / ( curb.getNval() * Se ) ), 0.60 );
        // When Lp is at least Lreq, the whole flow is captured (E=1); otherwise E = 1 - (1 -
        // L/Lreq)^1.8, so L/Lreq = 0.5 gives 1 - 0.287 ≈ 0.71.
        if ( ( 1 - Lp / Lreq ) < 0 ) {
            E = 1;
        } else {
            E = 1 - Math.pow( ( 1 - Lp / Lreq ), 1.80 );
        }
        // Bypass is the share of the curb flow that the inlet does not capture.
        Qb = ( 1 - E ) * curb.getFlowData().Q;
    }

    public static String getOutputHeader() {
        String rstr = new String();
        // Each padLeft width here matches the ntos width of the same column in getOutputLine, so
        // the columns line up.
        rstr += Ns.padLeft( "__ InletOnGrade", 16 );
        rstr += Ns.padLeft( "Q(cfs)", 9 );
        rstr += Ns.padLeft( "al(in)", 7 );
        rstr += Ns.padLeft( "a(in)", 7 );
        rstr += Ns.padLeft( "Sw'", 7 );
        rstr += Ns.padLeft( "Se", 7 );
        rstr += Ns.padLeft( "Lt(ft)", 8 );
        rstr += Ns.padLeft( "L(ft)", 8 );
        rstr += Ns.padLeft( "L/Lt", 7 );
        rstr += Ns.padLeft( "E", 7 );
        rstr += Ns.padLeft( "Qb(cfs)", 9 );
        return rstr;
    }

    /**
     * Reads curb and the fields set by compute, so it is only meaningful after checkAndRunData has
     * succeeded.
     */
    public String getOutputLine() {
        String rstr = new String();
        rstr += Ns.padLeft( name, 16 );
        rstr += Ns.ntos( curb.getFlowData().Q, 9, 2 );
        rstr += Ns.ntos( ad, 7, 2 );
        rstr += Ns.ntos( a, 7, 2 );
        rstr += Ns.ntos( Sa, 7, 4 );
        rstr += Ns.ntos( Se, 7, 4 );
        rstr += Ns.ntos( Lreq, 8, 2 );
        rstr += Ns.ntos( Lp, 8, 2 );
        rstr += Ns.ntos( ( Lp / Lreq ), 7, 2 );
        rstr += Ns.ntos( E, 7, 2 );
        rstr += Ns.ntos( Qb, 9, 2 );
        return rstr;
    }
}
