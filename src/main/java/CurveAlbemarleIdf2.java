/**
 * The 2-year intensity-duration curve for Albemarle County, Virginia ("a2"): approximate
 * intensities for Charlottesville, after NOAA Atlas 14 Vol. 2. x is tc in minutes, y the
 * intensity in in/hr.
 */
public class CurveAlbemarleIdf2 {
  public static double[] x = {5, 10, 15, 30, 60, 120, 180, 360, 720, 1440};
  public static double[] y = {5.03, 4.02, 3.36, 2.34, 1.47, 0.87, 0.62, 0.38, 0.24, 0.14};
}
