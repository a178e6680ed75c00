/**
 * Culvert: the headwater at a culvert's inlet, the larger of inlet control (FHWA HDS-5) and
 * outlet control with the barrel flowing full. Round for eq 0 to 5, a box for eq 6 to 8.
 */
public class Culvert implements CfType {
  private static final double g = 32.2;  // ft/s^2
  // HDS-5 Table A.1 constants by eq: K, M for the unsubmerged form, c, Y for the submerged one
  private static final double[] K = {0.0098, 0.0018, 0.0045, 0.0078, 0.0210, 0.0340, 0.026, 0.061, 0.061};
  private static final double[] M = {2.0, 2.0, 2.0, 2.0, 1.33, 1.50, 1.0, 0.75, 0.75};
  private static final double[] c = {0.0398, 0.0292, 0.0317, 0.0379, 0.0463, 0.0553, 0.0347, 0.0400, 0.0423};
  private static final double[] Y = {0.67, 0.74, 0.69, 0.69, 0.75, 0.54, 0.81, 0.80, 0.82};
  private String name;
  private double q;       // flow, cfs
  private double D;       // diameter or span, ft
  private double h;       // box height as entered, ft; 0 makes a box square
  private double Dy;      // rise, ft
  private double invIn;   // inlet invert, ft
  private double invOut;  // outlet invert, ft
  private double length;  // ft
  private double S;       // slope, ft/ft
  private double n;       // Manning's n
  private double Ke;      // entrance loss coefficient
  private double tw;      // tailwater depth, ft
  private int eq;         // inlet type, 0 to 8
  private double dc;      // critical depth, ft
  private double HWi;     // inlet control headwater, ft
  private double HWo;     // outlet control headwater, ft
  private double HW;      // ft
  private String reference1 = "";
  private String reference2 = "";

  public String getReference1() {
    return reference1;
  }

  public String getReference2() {
    return reference2;
  }

  public void setReference1(String s) {
    reference1 = s;
  }

  public void setReference2(String s) {
    reference2 = s;
  }

  public String getName() {
    return name;
  }

  public double getD() {
    return D;
  }

  public double getDy() {
    return Dy;
  }

  public double getHW() {
    return HW;
  }

  public int getEquation() {
    return eq;
  }

  /** flow area at depth d, ft: a box's rectangle or a round barrel's circle segment */
  private double areaAt(double d) {
    if (eq >= 6)
      return D * d;
    double halfAngle = Math.acos((D / 2 - d) / (D / 2));
    return D * D / 4 * (2 * halfAngle - Math.sin(2 * halfAngle)) / 2;
  }

  /** critical depth for flow Q, no more than the rise */
  private double findDc(double Q) {
    if (eq >= 6)
      return Math.min(Math.pow(Q * Q / (g * D * D), 1.0 / 3.0), Dy);
    // round: Q^2/g = A^3/T, with A^3/T growing from 0 at the invert to infinity at the crown
    double low = 0, high = D;
    for (int i = 0; i < 60; i++) {
      double d = (low + high) / 2;
      double a = areaAt(d);
      if (a * a * a / (2 * Math.sqrt(d * (D - d))) < Q * Q / g)
        low = d;
      else
        high = d;
    }
    return high;
  }

  /** specific head at critical depth, dc + Vc^2/2g, for flow Q */
  private double findHc(double Q) {
    double d = findDc(Q);
    if (Q == 0)
      return d;
    double a = areaAt(d);
    return d + Q * Q / (a * a * 2 * g);
  }

  /** inlet control headwater over the rise, HDS-5, for Q' = Q/(A D^0.5) */
  private double inletRatio(double Qp, double A) {
    double Ks = (eq == 4) ? 0.7 : -0.5;  // +0.7 for the mitered inlet
    if (Qp <= 3.5)
      return findHc(Qp * A * Math.sqrt(Dy)) / Dy + K[eq] * Math.pow(Qp, M[eq]) + Ks * S;
    if (Qp >= 4.0)
      return c[eq] * Qp * Qp + Y[eq] + Ks * S;
    // linear between the unsubmerged form at 3.5 and the submerged one at 4.0
    double low = inletRatio(3.5, A);
    return low + (inletRatio(4.0, A) - low) * (Qp - 3.5) / 0.5;
  }

  public void compute() {
    double A, P;
    if (eq < 6) {
      A = Math.PI * D * D / 4;
      P = Math.PI * D;
    }
    else {
      A = D * Dy;
      P = 2 * (D + Dy);
    }
    dc = findDc(q);
    HWi = Dy * inletRatio(q / (A * Math.sqrt(Dy)), A);
    double V = q / A;
    double R = A / P;
    double ho = Math.max(tw, (dc + Dy) / 2);
    HWo = (1 + Ke + 29 * n * n * length / Math.pow(R, 1.33)) * V * V / (2 * g) + ho - length * S;
    HW = Math.max(HWi, HWo);
  }

  /**
   * checks the input array, and when all fields pass stores them and computes the headwater.
   * 0 - name, max 10 characters, starting with a letter
   * 1 to 8 - as Pipe.checkBarrel; D is the diameter or a box's span, and a box's height h of 0
   *   makes it square
   * 9 - entrance loss Ke, 0 to 1
   * 10 - tailwater depth, ft, 0 to 1000
   * 11 - inlet type eq, 0 to 8
   */
  public void checkAndRunData(String[] out) throws InputError {
    if (out[0].length() > 10 || out[0].length() < 1 || Character.isDigit(out[0].charAt(0)))
      throw new InputError("name must be from 1 to 10 characters, starting with a letter");
    String newname = out[0].replace(' ', '_');
    double[] v = Pipe.checkBarrel(out);
    double ke = 0, t = 0;
    int e = 0;
    try {
      Ns.checkNumber(out[9], 0, 1);
      ke = Ns.stod(out[9]);
    } catch (BadNumberError err) {
      throw new InputError("input error in entrance loss Ke\n" + err.getMessage());
    }
    try {
      Ns.checkNumber(out[10], 0, 1000);
      t = Ns.stod(out[10]);
    } catch (BadNumberError err) {
      throw new InputError("input error in tailwater depth\n" + err.getMessage());
    }
    try {
      Ns.checkNumber(out[11], 0, 8);
      e = (int) Ns.stod(out[11]);
    } catch (BadNumberError err) {
      throw new InputError("input error in inlet type eq\n" + err.getMessage());
    }
    name = newname;
    q = v[0];
    D = v[1] / 12;
    h = v[2] / 12;
    Dy = (e >= 6 && h > 0) ? h : D;
    invIn = v[3];
    invOut = v[4];
    length = v[5];
    S = v[6];
    n = v[7];
    Ke = ke;
    tw = t;
    eq = e;
    compute();
  }

  public static String getOutputHeader() {
    String ol = new String();
    ol += Ns.padLeft("__ Culvert", 11);
    ol += Ns.padLeft("Q(cfs)", 9);
    ol += Ns.padLeft("D(in)", 7);
    ol += Ns.padLeft("h(in)", 7);
    ol += Ns.padLeft("InvIn", 9);
    ol += Ns.padLeft("InvOut", 9);
    ol += Ns.padLeft("L(ft)", 8);
    ol += Ns.padLeft("S", 8);
    ol += Ns.padLeft("n", 7);
    ol += Ns.padLeft("Ke", 6);
    ol += Ns.padLeft("tw(ft)", 7);
    ol += Ns.padLeft("dc(ft)", 7);
    ol += Ns.padLeft("eq", 4);
    ol += Ns.padLeft("HWi(ft)", 8);
    ol += Ns.padLeft("HWo(ft)", 8);
    ol += Ns.padLeft("HW(ft)", 8);
    return ol;
  }

  public String getOutputLine() {
    String ol = new String();
    ol += Ns.padLeft(name, 11);
    ol += Ns.ntos(q, 9, 2);
    ol += Ns.ntos(D * 12, 7, 2);
    ol += Ns.ntos(h * 12, 7, 2);
    ol += Ns.ntos(invIn, 9, 2);
    ol += Ns.ntos(invOut, 9, 2);
    ol += Ns.ntos(length, 8, 1);
    ol += Ns.ntos(S, 8, 4);
    ol += Ns.ntos(n, 7, 3);
    ol += Ns.ntos(Ke, 6, 2);
    ol += Ns.ntos(tw, 7, 2);
    ol += Ns.ntos(dc, 7, 2);
    ol += Ns.ntos(eq, 4, 0);
    ol += Ns.ntos(HWi, 8, 2);
    ol += Ns.ntos(HWo, 8, 2);
    ol += Ns.ntos(HW, 8, 2);
    return ol;
  }

  /** " !" when the headwater is over the barrel's rise */
  public String getWarningStr() {
    if (HW > Dy)
      return " !";
    return "";
  }
}
