import java.io.IOException;
import java.util.Vector;

/**
 * A curve given by points, read by linear interpolation between neighbouring points. An IDF
 * curve file holds one "x y" pair a line: tc in minutes, intensity in in/hr.
 */
public class Curve {
  private double[][] columns = {{}, {}};  // column 0 the x values, column 1 the y values

  public void setCurve(double[] x, double[] y) {
    columns = new double[][] {x, y};
  }

  public void setCurve(String fileName) throws IOException, BadNumberError {
    Vector x = new Vector();
    Vector y = new Vector();
    TextFile file = new TextFile(fileName);
    file.openForReading();
    try {
      String line;
      while ((line = file.readln()) != null) {
        Vector tokens = Ns.getTokens(line, " \t,");
        // blank lines are skipped
        if (tokens.size() > 0) {
          if (tokens.size() < 2) {
            throw new BadNumberError("a curve line needs x and y: " + line);
          }
          x.add(Ns.stod((String) tokens.get(0)));
          y.add(Ns.stod((String) tokens.get(1)));
        }
      }
    }
    finally {
      file.close();
    }
    double[] xs = new double[x.size()];
    double[] ys = new double[y.size()];
    for (int i = 0; i < xs.length; i++) {
      xs[i] = (Double) x.get(i);
      ys[i] = (Double) y.get(i);
    }
    setCurve(xs, ys);
  }

  /** the value in the column (1 is y) at x; x outside the first..last point throws */
  public double getValue(int column, double x) throws BadNumberError {
    double[] xs = columns[0];
    double[] vs = columns[column];
    if (xs.length == 0 || x < xs[0] || x > xs[xs.length - 1]) {
      throw new BadNumberError(x + " is outside the curve's range");
    }
    if (xs.length == 1) {
      return vs[0];
    }
    int i = 1;
    while (i < xs.length - 1 && x > xs[i]) {
      i++;
    }
    return vs[i - 1] + (vs[i] - vs[i - 1]) * (x - xs[i - 1]) / (xs[i] - xs[i - 1]);
  }
}
