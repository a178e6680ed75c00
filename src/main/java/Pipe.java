/**
 * Pipe: flow in a pipe D wide and Dy high (an ellipse; Dy = 0 is a round pipe), by Manning's
 * equation in cfs units. The depth never passes the crown.
 */
public class Pipe extends AbChan implements CfType {
  private String name;
  private double q;       // flow, cfs
  private double D;       // width, ft
  private double Dy;      // height as entered, ft; 0 for a round pipe
  private double invIn;   // inlet invert, ft
  private double invOut;  // outlet invert, ft
  private double length;  // ft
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

  /**
   * Partial-flow area and top width are the circle's of diameter rise, stretched by D/rise; the
   * wetted perimeter is the ellipse's arc below the water line.
   */
  public FlowData findFlow(double d) {
    double rise = getChannelDepth();
    FlowData fd = new FlowData();
    fd.d = Math.min(d, rise);
    double r = rise / 2;
    double stretch = D / rise;
    // half the angle the water line subtends at the centre
    double halfAngle = Math.acos((r - fd.d) / r);
    fd.a = stretch * r * r * (2 * halfAngle - Math.sin(2 * halfAngle)) / 2;
    fd.T = stretch * 2 * Math.sqrt(fd.d * (rise - fd.d));
    // the ellipse is x = D/2 sin t, y = rise/2 (1 - cos t); sum its arc over small steps of t
    int steps = 100;
    double dt = halfAngle / steps;
    for (int i = 0; i < steps; i++) {
      double t = (i + 0.5) * dt;
      fd.P += 2 * dt * Math.hypot(D / 2 * Math.cos(t), r * Math.sin(t));
    }
    return manning(fd);
  }

  /**
   * checks fields 1 to 8, which Pipe and Culvert share, and returns their values in that order;
   * the slope is taken from the inverts where the length is over 0.
   * 1 - Q, cfs
   * 2 - width or diameter D, in, 1 to 600
   * 3 - height (dy of a pipe, h of a box culvert), in, 0 to 600
   * 4 - inlet invert, ft
   * 5 - outlet invert, ft
   * 6 - length L, ft, 0 to 100000
   * 7 - slope, ft/ft, 0.0001 to 0.9999
   * 8 - Manning's n, 0.001 to 0.9999
   */
  static double[] checkBarrel(String[] out) throws InputError {
    double q = 0, d = 0, dy = 0, in = 0, outv = 0, l = 0, s = 0, n = 0;
    try {
      Ns.checkNumber(out[1], 0, 9.9E9);
      q = Ns.stod(out[1]);
    } catch (BadNumberError e) {
      throw new InputError("input error in Q\n" + e.getMessage());
    }
    try {
      Ns.checkNumber(out[2], 1, 600);
      d = Ns.stod(out[2]);
    } catch (BadNumberError e) {
      throw new InputError("input error in width or diameter D\n" + e.getMessage());
    }
    try {
      Ns.checkNumber(out[3], 0, 600);
      dy = Ns.stod(out[3]);
    } catch (BadNumberError e) {
      throw new InputError("input error in height\n" + e.getMessage());
    }
    try {
      Ns.checkNumber(out[4], -1.0E5, 1.0E5);
      in = Ns.stod(out[4]);
    } catch (BadNumberError e) {
      throw new InputError("input error in inlet invert\n" + e.getMessage());
    }
    try {
      Ns.checkNumber(out[5], -1.0E5, 1.0E5);
      outv = Ns.stod(out[5]);
    } catch (BadNumberError e) {
      throw new InputError("input error in outlet invert\n" + e.getMessage());
    }
    try {
      Ns.checkNumber(out[6], 0, 1.0E5);
      l = Ns.stod(out[6]);
    } catch (BadNumberError e) {
      throw new InputError("input error in length\n" + e.getMessage());
    }
    String slope = (l > 0) ? Double.toString((in - outv) / l) : out[7];
    try {
      Ns.checkNumber(slope, 0.0001, 0.9999);
      s = Ns.stod(slope);
    } catch (BadNumberError e) {
      throw new InputError("input error in slope" + (l > 0 ? " from the inverts" : "") + "\n"
          + e.getMessage());
    }
    try {
      Ns.checkNumber(out[8], 0.001, 0.9999);
      n = Ns.stod(out[8]);
    } catch (BadNumberError e) {
      throw new InputError("input error in Manning's n\n" + e.getMessage());
    }
    return new double[] {q, d, dy, in, outv, l, s, n};
  }

  /**
   * checks the input array, and when all fields pass stores them and computes the flow depth.
   * 0 - name, max 10 characters, starting with a letter
   * 1 to 8 - as checkBarrel; a height of 0 is a round pipe
   */
  public void checkAndRunData(String[] out) throws InputError {
    if (out[0].length() > 10 || out[0].length() < 1 || Character.isDigit(out[0].charAt(0)))
      throw new InputError("name must be from 1 to 10 characters, starting with a letter");
    String newname = out[0].replace(' ', '_');
    double[] v = checkBarrel(out);
    name = newname;
    q = v[0];
    D = v[1] / 12;
    Dy = v[2] / 12;
    invIn = v[3];
    invOut = v[4];
    length = v[5];
    setChannelDepth(Dy > 0 ? Dy : D);
    setSval(v[6]);
    setNval(v[7]);
    compute(q);
  }

  public static String getOutputHeader() {
    String ol = new String();
    ol += Ns.padLeft("_____ Pipe", 11);
    ol += Ns.padLeft("Q(cfs)", 9);
    ol += Ns.padLeft("D(in)", 7);
    ol += Ns.padLeft("dy(in)", 7);
    ol += Ns.padLeft("InvIn", 9);
    ol += Ns.padLeft("InvOut", 9);
    ol += Ns.padLeft("L(ft)", 8);
    ol += Ns.padLeft("S", 8);
    ol += Ns.padLeft("n", 7);
    ol += Ns.padLeft("d(in)", 7);
    ol += Ns.padLeft("d/D", 6);
    ol += Ns.padLeft("a(sf)", 8);
    ol += Ns.padLeft("V(ft/s)", 8);
    ol += Ns.padLeft("Qf(cfs)", 9);
    ol += Ns.padLeft("Vf(ft/s)", 9);
    ol += Ns.padLeft("Q/Qf", 6);
    return ol;
  }

  public String getOutputLine() {
    String ol = new String();
    ol += Ns.padLeft(name, 11);
    ol += Ns.ntos(q, 9, 2);
    ol += Ns.ntos(D * 12, 7, 2);
    ol += Ns.ntos(Dy * 12, 7, 2);
    ol += Ns.ntos(invIn, 9, 2);
    ol += Ns.ntos(invOut, 9, 2);
    ol += Ns.ntos(length, 8, 1);
    ol += Ns.ntos(getSval(), 8, 4);
    ol += Ns.ntos(getNval(), 7, 3);
    ol += Ns.ntos(flowdata.d * 12, 7, 2);
    ol += Ns.ntos(flowdata.d / getChannelDepth(), 6, 2);
    ol += Ns.ntos(flowdata.a, 8, 2);
    ol += Ns.ntos(flowdata.V, 8, 2);
    ol += Ns.ntos(capacity.Q, 9, 2);
    ol += Ns.ntos(capacity.V, 9, 2);
    ol += Ns.ntos(q / capacity.Q, 6, 2);
    return ol;
  }

  /** " !" when the flow is more than the pipe carries full */
  public String getWarningStr() {
    if (q >= capacity.Q)
      return " !";
    return "";
  }
}
