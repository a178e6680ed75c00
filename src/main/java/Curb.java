/**
 * Curb: a class to compute flow in street gutters.
 *
 */
public class Curb extends AbChan implements CfType{
   private double Sx;  // pavement cross slope, ft/ft
   private double Sw;  // gutter cross slope, ft/ft
   private double w; // gutter width, ft
   private double pw; // pavement width, ft
   private double Eo;
   private String name;
   private double Qc; // catchment inflow entering channel, cfs
   private double addedQ; // inflow from upgradient curb, cfs
   private String reference1="";
   private String reference2="";

   public String getReference1(){
    return reference1;
   }
   public String getReference2(){
    return reference2;
   }
   public void setReference1(String s){
    reference1=s;
   }
   public void setReference2(String s){
    reference2=s;
   }
   public void setName(String newname){ name=newname; }
   public String getName(){ return name; }
   public void setQc(double d){Qc=d;}
   public double getQc(){return Qc; }

   public void setW(double w){ this.w=w; }
   public double getW(){ return w; }
   public double getSw(){ return Sw; }
   public void setSw(double Sw){ this.Sw=Sw; }
   public double getSx(){ return Sx; }
   public void setSx(double Sx){ this.Sx=Sx; }
   public double getPw(){ return pw; }
   public void setPw(double pw){ this.pw=pw; }
   public void setAddedQ(double q){addedQ=q;}
   public double getAddedQ(){ return addedQ; }
   public double getEo(){return Eo; }
   //---------------------------------------------------------------
   /**
    *  finds the flow variables (FlowData) for a given depth, using the
    *  current slope and Manning's n.
    * @param d is the depth, in ft
    * @return FlowData for that depth
    */
   public FlowData findFlow( double d){
       FlowData fd=new FlowData();
       fd.d=d;
       double Qgutter,Qpave;
       // With the 1.67 and 2.67 exponents this is the triangular gutter form Q = U/n Sx^1.67 S^0.5
       // T^2.67.
       double U=0.56; // manning value is in cfs units
       // Sw*w is the depth at the gutter's outer edge; e.g. w=2 ft and Sw=0.08 give 0.16 ft. Below
       // it the section is a single triangle.
       if(fd.d<Sw*w){ //flow is entirely in gutter
               fd.T=fd.d/Sw;
               fd.a=fd.d*fd.T/2;
               // Wetted perimeter is the curb face plus the sloping bottom.
               fd.P=fd.d+Math.sqrt(fd.d*fd.d + fd.T*fd.T);
               Qpave=0;
               Qgutter=U/getNval()*Math.pow(Sw,1.67)*Math.sqrt(getSval())*
                          Math.pow(fd.T,2.67);
       }else{ //flow is in the gutter and pavement
               double f=w*Sw;
               // dp is the spread over the pavement beyond the gutter, so T is the total spread
               // from the curb.
               double dp=(fd.d-f)/Sx;
               fd.T=w+dp;
               // Area is the gutter triangle, plus the rectangle above the gutter edge over width
               // w, plus the pavement triangle.
               fd.a=f*w/2+(fd.d-f)*w+(fd.T-w)*(fd.d-f)/2;
               fd.P=fd.d+Math.sqrt(w*w+f*f)+Math.sqrt((fd.d-f)*(fd.d-f)+(fd.T-w)*(fd.T-w));
               Qpave=U/getNval()*Math.pow(Sx,1.67)*Math.sqrt(getSval())*
                          Math.pow(dp,2.67);
               // Eo is the gutter share of total flow. Since Qpave = (1-Eo)Q, the gutter flow is
               // Qpave/(1-Eo) - Qpave. This local Eo does not set the field.
               double Eo=1.0/(1.0+Sw/Sx/(Math.pow(1+Sw/Sx/(fd.T/w-1.0),2.67)-1.0));
               Qgutter=Qpave/(1.0-Eo)-Qpave;
               if(Qgutter<0) Qgutter=0;
       }
       fd.Q=Qpave+Qgutter;
       fd.V=fd.Q/fd.a;
       // At d=0 both a and P are zero, so R is set to 1 instead of 0/0.
       if(Math.abs(fd.a)<0.0001)
             fd.R=1;
       else
             fd.R=fd.a/fd.P;
       return fd;
   }

    //-------------------------------------------------------------------
   /**
    * checks the input array  values using appropriate error checking and, if
    * no error messages result,
    *changes the member variables accordingly. Then runs the channel
    * computation to fill in the flowdata. In InputError, explains the
    * appropriate range of input values. 
    * @param out is String array with the formats as follows
    * 0 - name, max 10 characters, starting with a letter
    * 1 - added Q carried over, cfs
    * 2 - Q, cfs
    * 3 - channel slope, ft/ft, 0.001 to 0.9999
    * 4 - manning's n, 0.001 to 0.9999
    * 5 - gutter width, ft , 0 - 3 ft
    * 6 - gutter cross slope, ft/ft, 0.0001 - 0.9999
    * 7 - pavement cross slope, ft/ft, 0.0001 - 0.9999
    * 8 - pavement lane width, ft, 4 to 100
  */
   public void checkAndRunData(String [] out) throws InputError{
     // we leave out members unchanged until we know that are in fact valid
      String newname=new String();
      // check name
      if(out[0].length()>10||out[0].length()<1||
                Character.isDigit(out[0].charAt(0)))
        throw new InputError("name must be from 1 to 10 characters, "
                +"starting with a letter");
      // Spaces become underscores so the name prints as a single token in the fixed-width line.
      newname= out[0].replace(' ','_');
      // check added Q
      double q=0,sx=0,sw=0,w=0,pw=0,s=0,n=0;
      // Locals shadow the fields so nothing changes until every check passes; an InputError leaves
      // the previous state intact.
      double ladd=0;
      try{
                Ns.checkNumber(out[1],0,9.9E9);
                ladd=Ns.stod(out[1]);
      }catch(BadNumberError e){
                throw new InputError("input error in added Q for carry-over \n"
                  +e.getMessage());
      }
      try{
                Ns.checkNumber(out[2],0,9.9E9);
                q=Ns.stod(out[2]);
      }catch(BadNumberError e){
                throw new InputError("input error in Q \n"
                  +e.getMessage());
      }
      try{
                Ns.checkNumber(out[3],0.001,0.9999);
                s=Ns.stod(out[3]);
      }catch(BadNumberError e){
                throw new InputError("input error in slope\n"
                   +e.getMessage());
      }

      try{
                Ns.checkNumber(out[4],0.001,0.9999);
                n=Ns.stod(out[4]);
      }catch(BadNumberError e){
                throw new InputError("input error in Manning's n\n"
                  +e.getMessage());
      }

      // check gutter width
      try{
                Ns.checkNumber(out[5],0,3.0);
                w=Ns.stod(out[5]);
      }catch(BadNumberError e){
                throw new InputError("input error in gutter width\n"
                  +e.getMessage());
      }
      // check gutter slope
      try{
                Ns.checkNumber(out[6],0.0001,0.9999);
                sw=Ns.stod(out[6]);
      }catch(BadNumberError e){
                throw new InputError("input error in gutter cross slope Sw\n"
                  +e.getMessage());
      }
      // check pavement slope
      try{
                Ns.checkNumber(out[7],0.0001,0.9999);
                sx=Ns.stod(out[7]);
      }catch(BadNumberError e){
                throw new InputError("input error in pavement cross slope Sx\n"
                  +e.getMessage());
      }
      // check pavement lane width
      try{
                Ns.checkNumber(out[8],4,100);
                pw=Ns.stod(out[8]);
      }catch(BadNumberError e){
                throw new InputError("input error in pavement lane width\n"
                  +e.getMessage());
      }
      // check lane width against the 6 inch curb height
      double maxLaneRise=0.5-w*sw;
      double maxpw=maxLaneRise/sx;
      if(pw>maxpw)
         throw new InputError("input error: the lane width is limited "
            +"to the width\n"
            +"corresponding to a 6 inch curb, "+Ns.ntos(maxpw,10,2));
       //all OK so store inputs
      setName(newname);
      setSx(sx);
      setSw(sw);
      setW(w);
      setPw(pw);
      setNval(n);
      setSval(s);
      setAddedQ(ladd);
      // Channel depth is the gutter drop plus the lane's rise, i.e. the depth at the lane edge.
      // With pw capped it is at most 0.5 ft (0.16+17*0.02 = 0.5).
      setChannelDepth(w*sw+pw*sx);
      setQc(q);

      //run it
      compute(q+ladd);
      // computeEo reads getFlowData(), so it must follow compute.
      computeEo();
   }

    //-------------------------------------------------------------------
   /**
    * sets eo the gutter flow efficiency.
    */
   private void computeEo(){
     if(getFlowData().d<Sw*w){ //flow is entirely in gutter
           Eo=1.0;
     }else{ //flow is in the gutter and pavement
           double f=w*Sw;
           double dp=(getFlowData().d-f)/Sx;
           double T=w+dp;
           // Here T >= w. At T = w the division by zero yields infinity, so the expression still
           // gives Eo = 1.
           Eo=1.0/(1.0+Sw/Sx/(Math.pow(1+Sw/Sx/(T/w-1.0),2.67)-1.0));
      }
   }

   /** static method
     * getOutputHeader returns string containing the fixed-width header
     * for the output line
     */
   static public String getOutputHeader(){
     String ol=new String();
     // Column widths match getOutputLine field by field; change both together.
     ol+=Ns.padLeft("____ Curb",10);
     ol+=Ns.padLeft("Qb(cfs)",9);
     ol+=Ns.padLeft("Qc(cfs)",9);
     ol+=Ns.padLeft("Qt(cfs)",9);
     ol+=Ns.padLeft("S", 7);
     ol+=Ns.padLeft("n", 6);
     ol+=Ns.padLeft("Sx", 7);
     ol+=Ns.padLeft("T(ft)",7);
     ol+=Ns.padLeft("d(in)",7);
     ol+=Ns.padLeft("W(ft)",7);
     ol+=Ns.padLeft("W/T",7);
     ol+=Ns.padLeft("Sw",7);
     ol+=Ns.padLeft("Sw/Sx",7);
     ol+=Ns.padLeft("Eo",5);
     ol+=Ns.padLeft("lw(ft)",7);
     return ol;
   }
   /**
    * A spread wider than gutter plus lane means the water reaches past the lane.
    */
   public boolean overSpread(){
      boolean ots=false;
      if(flowdata.T>w+pw) ots=true;
      return ots;
   }
    public String getWarningStr(){
      String wstr="";
      // Marked " !" when flow reaches the capacity flow or the spread exceeds the lane.
      if(flowdata.Q>=capacity.Q||overSpread())
        wstr=" !";
      return wstr;
    }

   /**
    * getOutputLine returns the results of the last
    * channel flow result in appropriate format for printing
    */
   public String getOutputLine(){
     String ol=new String();
     ol+=Ns.padLeft(name,10);
     ol+=Ns.ntos(addedQ,9,2);
     ol+=Ns.ntos(Qc,9,2);
     ol+=Ns.ntos(flowdata.Q,9,2);
     ol+=Ns.ntos(getSval(),7,4);
     ol+=Ns.ntos(getNval(),6,3);
     ol+=Ns.ntos(Sx,7,4);
     ol+=Ns.ntos(flowdata.T,7,2);
     // Depth is printed in inches.
     ol+=Ns.ntos(flowdata.d*12.0,7,2);
     ol+=Ns.ntos(w,7,2);
     // These guards keep W/T and Sw/Sx from dividing by zero; 0 is printed instead.
     if(flowdata.T>0.001)
        ol+=Ns.ntos(w/flowdata.T,7,2);
     else
        ol+=Ns.ntos(0.0,7,2);
     ol+=Ns.ntos(Sw,7,4);
     if(Sx>0.0001)
        ol+=Ns.ntos(Sw/Sx,7,3);
     else
        ol+=Ns.ntos(0.0,7,3);
     ol+=Ns.ntos(Eo,5,2);
     ol+=Ns.ntos(pw,7,2);
     return ol;
   }
   //----------  command line interface method -------------------------
   public static void main(String[] arg){
          System.out.println("curb flow");
          // Arguments follow the checkAndRunData order; extra arguments are ignored.
          if(arg.length<9){
                System.out.println("Nine arguments are needed: name Qb Q S n W Sw Sx pw ");
                System.exit(0);
          }
         Curb curb=new Curb();
         for(int i=0;i<arg.length;i++)
                  System.out.print(arg[i]+",");
         System.out.println("  input echo");
         // After an input error, the header and line still print from the unchanged fields.
         try{
                curb.checkAndRunData(arg);
         }catch(Exception e){
           System.out.println(e.getMessage());
         }
         System.out.println(Curb.getOutputHeader());
         System.out.println(curb.getOutputLine());

         System.exit(0);
    }

  //-----------constructor ----------------------------------
   /** creates an empty curb object */
   public Curb(){
   }

}
