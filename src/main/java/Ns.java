import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Number and string helpers shared by the row types and the report.
 */
public class Ns {

  /** parses a number, or throws BadNumberError */
  public static double stod(String s) throws BadNumberError {
    try {
      return Double.parseDouble(s.trim());
    }
    catch (Exception e) {
      throw new BadNumberError("not a number: " + s);
    }
  }

  /** throws BadNumberError when s is no number or lies outside [min, max] */
  public static void checkNumber(String s, double min, double max) throws BadNumberError {
    double value = stod(s);
    if (!(value >= min && value <= max)) {
      throw new BadNumberError(s + " is outside the range " + min + " to " + max);
    }
  }

  /** pads s on the left with spaces to the width */
  public static String padLeft(String s, int width) {
    String padded = String.valueOf(s);
    while (padded.length() < width) {
      padded = " " + padded;
    }
    return padded;
  }

  /**
   * The value with that many decimals, right-aligned in the width. A leading space is always
   * kept, so a number wider than its column still reads back as a token of its own.
   */
  public static String ntos(double value, int width, int decimals) {
    return padLeft(" " + String.format(Locale.ROOT, "%." + decimals + "f", value), width);
  }

  public static String dateString() {
    return new Date().toString();
  }

  /** the pieces of s between any of the delimiter characters */
  public static Vector getTokens(String s, String delimiters) {
    Vector tokens = new Vector();
    StringTokenizer st = new StringTokenizer(s, delimiters);
    while (st.hasMoreTokens()) {
      tokens.add(st.nextToken());
    }
    return tokens;
  }
}
