/**
 * Trap: flow in a trapezoidal channel (the "Channel" row), by Manning's equation in cfs units.
 * b = 0 is a triangle.
 */
public class Trap extends AbChan implements CfType {
  private String name;
  private double q;     // flow, cfs
  private double base;  // bottom width b, ft
  private double nLft;  // left side slope, horizontal per vertical
  private double nRt;   // right side slope, horizontal per vertical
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

  public double getBase() {
    return base;
  }

  public double getHeight() {
    return getChannelDepth();
  }

  public double getLeftWidth() {
    return nLft * getChannelDepth();
  }

  public double getRightWidth() {
    return nRt * getChannelDepth();
  }

  public FlowData findFlow(double d) {
    FlowData fd = new FlowData();
    fd.d = d;
    fd.T = base + (nLft + nRt) * d;
    fd.a = (base + fd.T) * d / 2;
    fd.P = base + d * (Math.sqrt(1 + nLft * nLft) + Math.sqrt(1 + nRt * nRt));
    return manning(fd);
  }

  /**
   * checks the input array, and when all fields pass stores them and computes the flow depth.
   * 0 - name, max 10 characters, starting with a letter
   * 1 - Q, cfs
   * 2 - channel depth D, ft, 0.01 to 100
   * 3 - left side slope nLft, 0 to 100
   * 4 - right side slope nRt, 0 to 100
   * 5 - bottom width b, ft, 0 to 1000
   * 6 - slope, ft/ft, 0.0001 to 0.9999
   * 7 - Manning's n, 0.001 to 0.9999
   */
  public void checkAndRunData(String[] out) throws InputError {
    if (out[0].length() > 10 || out[0].length() < 1 || Character.isDigit(out[0].charAt(0)))
      throw new InputError("name must be from 1 to 10 characters, starting with a letter");
    String newname = out[0].replace(' ', '_');
    double lq = 0, d = 0, nl = 0, nr = 0, b = 0, s = 0, n = 0;
    try {
      Ns.checkNumber(out[1], 0, 9.9E9);
      lq = Ns.stod(out[1]);
    } catch (BadNumberError e) {
      throw new InputError("input error in Q\n" + e.getMessage());
    }
    try {
      Ns.checkNumber(out[2], 0.01, 100);
      d = Ns.stod(out[2]);
    } catch (BadNumberError e) {
      throw new InputError("input error in channel depth D\n" + e.getMessage());
    }
    try {
      Ns.checkNumber(out[3], 0, 100);
      nl = Ns.stod(out[3]);
    } catch (BadNumberError e) {
      throw new InputError("input error in left side slope\n" + e.getMessage());
    }
    try {
      Ns.checkNumber(out[4], 0, 100);
      nr = Ns.stod(out[4]);
    } catch (BadNumberError e) {
      throw new InputError("input error in right side slope\n" + e.getMessage());
    }
    try {
      Ns.checkNumber(out[5], 0, 1000);
      b = Ns.stod(out[5]);
    } catch (BadNumberError e) {
      throw new InputError("input error in bottom width\n" + e.getMessage());
    }
    try {
      Ns.checkNumber(out[6], 0.0001, 0.9999);
      s = Ns.stod(out[6]);
    } catch (BadNumberError e) {
      throw new InputError("input error in slope\n" + e.getMessage());
    }
    try {
      Ns.checkNumber(out[7], 0.001, 0.9999);
      n = Ns.stod(out[7]);
    } catch (BadNumberError e) {
      throw new InputError("input error in Manning's n\n" + e.getMessage());
    }
    if (b == 0 && nl == 0 && nr == 0)
      throw new InputError("input error: with b, nLft and nRt all 0 the channel has no area");
    name = newname;
    q = lq;
    base = b;
    nLft = nl;
    nRt = nr;
    setChannelDepth(d);
    setSval(s);
    setNval(n);
    compute(q);
  }

  public static String getOutputHeader() {
    String ol = new String();
    ol += Ns.padLeft("__ Channel", 11);
    ol += Ns.padLeft("Q(cfs)", 9);
    ol += Ns.padLeft("D(ft)", 7);
    ol += Ns.padLeft("nLft", 7);
    ol += Ns.padLeft("nRt", 7);
    ol += Ns.padLeft("b(ft)", 8);
    ol += Ns.padLeft("S", 8);
    ol += Ns.padLeft("n", 7);
    ol += Ns.padLeft("d(ft)", 8);
    ol += Ns.padLeft("V(ft/s)", 8);
    ol += Ns.padLeft("T(ft)", 8);
    return ol;
  }

  public String getOutputLine() {
    String ol = new String();
    ol += Ns.padLeft(name, 11);
    ol += Ns.ntos(q, 9, 2);
    ol += Ns.ntos(getChannelDepth(), 7, 2);
    ol += Ns.ntos(nLft, 7, 2);
    ol += Ns.ntos(nRt, 7, 2);
    ol += Ns.ntos(base, 8, 2);
    ol += Ns.ntos(getSval(), 8, 4);
    ol += Ns.ntos(getNval(), 7, 3);
    ol += Ns.ntos(flowdata.d, 8, 2);
    ol += Ns.ntos(flowdata.V, 8, 2);
    ol += Ns.ntos(flowdata.T, 8, 2);
    return ol;
  }

  /** " !" when the flow rises to the channel's top */
  public String getWarningStr() {
    if (q >= capacity.Q)
      return " !";
    return "";
  }
}
