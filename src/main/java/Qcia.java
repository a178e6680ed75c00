/**
 * Holds one rational-method drainage area and computes its runoff. checkAndRunData validates a row
 * of text fields, picks the rainfall intensity, stores the values and calls compute, which derives
 * CA, sumCA and Q; the getters and getOutputLine then report them. The constructor decides where
 * intensity comes from: a fixed value given at construction, an IDF curve looked up at the time of
 * concentration, or the row itself. Output columns from getOutputHeader and getOutputLine line up
 * by matching widths.
 */
public class Qcia implements CfType{
    private double area,coefficient,intensity,addedCA,addedCA2,tc,CA,sumCA,Q;
    private String name;
    private Curve idfCurve;
    private double constantIntensity = 0;
    private String  reference1 = "";
    private String  reference2 = "";
    
    // get references
    public String getReference1()
    {
        return reference1;
    }
    public String getReference2()
    {
        return reference2;
    }
    // set references
    public void setReference1(String ref1)
    {
        reference1 = ref1;
    }
    public void setReference2(String ref2)
    {
        reference2 = ref2;
    }
    
    // set methods
    public void setName(String s){name = s;}
    public void setArea(double d){area = d;}
    public void setCoefficient(double d){coefficient = d;}
    public void setIntensity(double d){intensity = d;}
    public void setAddedCA(double d){addedCA = d;}
    public void setAddedCA2(double d){addedCA2 = d;}
    public void setTc(double d){tc = d;}

    // get methods
    public String getName(){return name;}
    public double getArea(){return area;}
    public double getCoefficient(){return coefficient;}
    public double getIntensity(){return intensity;}
    public double getAddedCA(){return addedCA;}
    public double getAddedCA2(){return addedCA2;}
    public double getTc(){return tc;}
    public double getCA(){return CA;}
    public double getSumCA(){return sumCA;}
    public double getQ(){return Q;}
    
    public String getWarningStr(){return "";}

    public void checkAndRunData(String data[])throws InputError{

	// The name must be 1 to 10 characters and must not begin with a digit; spaces are then turned
	// into underscores so the name stays one token in the output table.
	if(data[0].length() > 10 || data[0].length() <1 || Character.isDigit(data[0].charAt(0)))
	    throw new InputError("name must be from 1 to 10 characters, starting with a letter");
            
        String name = (data[0]).replace(' ','_');
        
        double area = 0;
	// Each field is range-checked before parsing; a failure becomes an InputError naming the
	// field, and data must hold at least six entries, seven when intensity is read from the row.
	try{Ns.checkNumber(data[1],0.0,9.0E09); area = Ns.stod(data[1]);}
	catch(BadNumberError err){throw new InputError("input error in area\n"+err.getMessage());}

        double coefficient = 0;
	try{Ns.checkNumber(data[2],0.2,1.0); coefficient = Ns.stod(data[2]);}
	catch(BadNumberError err){throw new InputError("input error in coefficient\n"+err.getMessage());}

        double addedCA = 0;
	try{Ns.checkNumber(data[3],0.0,9.9E9); addedCA = Ns.stod(data[3]);}
	catch(BadNumberError err){throw new InputError("input error in added CA\n"+err.getMessage());}

        double addedCA2 = 0;
	try{Ns.checkNumber(data[4],0.0,9.9E9); addedCA2 = Ns.stod(data[4]);}
	catch(BadNumberError err){throw new InputError("input error in added CA (2nd)\n"+err.getMessage());}

        double tc = 0;
	try{Ns.checkNumber(data[5],0.0,9.9E9); tc = Ns.stod(data[5]);}
	catch(BadNumberError err){throw new InputError("input error in time of concentration\n"+err.getMessage());}

        double intensity = 0;
        // Intensity precedence: a positive constant from the constructor wins; otherwise the IDF
        // curve is read at tc when tc is nonzero and a curve exists; otherwise data[6] is parsed.
        if(constantIntensity > 0) {
            intensity = constantIntensity;
        } else {
            if(tc != 0 && idfCurve != null){
               try{intensity = idfCurve.getValue(1,tc);}
               catch(BadNumberError err){throw new InputError("tc value out of idf curve range\n"+err.getMessage());}
            }
            else{
                try{Ns.checkNumber(data[6],0.0,9.9E9); intensity = Ns.stod(data[6]);}
                catch(BadNumberError err){throw new InputError("input error in intensity\n"+err.getMessage());}
            }
        }
        // Fields are assigned only after every check has passed, so a rejected row leaves the
        // previous values and results unchanged.
        setName(name);
        setArea(area);
        setCoefficient(coefficient);
        setIntensity(intensity);
        setTc(tc);
        setAddedCA(addedCA);
        setAddedCA2(addedCA2);
        compute();
    }
    
    /**
     * Q = (A*C + addedCA + addedCA2) * I; for A = 10, C = 0.5, added 2 and 0, I = 3: CA = 5, sumCA
     * = 7, Q = 21.
     */
    public void compute(){
        CA = area * coefficient;
        sumCA = CA + addedCA + addedCA2;
        Q = sumCA * intensity;
    }

    // *****************************************************************
    // methods to handle output
    // *****************************************************************
    public static String getOutputHeader(){
        // Column widths 10, 10, 7 and then 9 match the widths used in getOutputLine so headings
        // sit over their values.
        String line = new String();
        line += Ns.padLeft("____ Qcia",10);
        line += Ns.padLeft("A(acres)",10);
        line += Ns.padLeft("C",7);
        line += Ns.padLeft("CA",9);
        line += Ns.padLeft("+CA",9);
        line += Ns.padLeft("+CA",9);
        line += Ns.padLeft("sumCA",9);
        line += Ns.padLeft("tc(min)",9);
        line += Ns.padLeft("I(in/hr)",9);
        line += Ns.padLeft("Q(cfs)",9);
        return line;
    }

    public String getOutputLine() {
	String line = new String();
	line += Ns.padLeft(name,10);
	line += Ns.ntos(area,10,2);
        line += Ns.ntos(coefficient,7,2);
        line += Ns.ntos(CA,9,2);
        line += Ns.ntos(addedCA,9,2);
        line += Ns.ntos(addedCA2,9,2);
        line += Ns.ntos(sumCA,9,2);
        line += Ns.ntos(tc,9,2);
        line += Ns.ntos(intensity,9,2);
        line += Ns.ntos(Q,9,2);
	return line;
    }    
    // constructors
    public Qcia(Curve idfCurve){
        this.idfCurve = idfCurve;
    }
    /**
     * A constant of zero or less falls through to reading intensity from data[6], because idfCurve
     * stays null.
     */
    public Qcia(double intensity){
        this.constantIntensity = intensity;
    }           
}
