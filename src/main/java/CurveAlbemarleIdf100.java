/**
 * The 100-year intensity-duration curve for Albemarle County, Virginia ("a100"): approximate
 * intensities for Charlottesville, after NOAA Atlas 14 Vol. 2. x is tc in minutes, y the
 * intensity in in/hr.
 */
public class CurveAlbemarleIdf100 {
  public static double[] x = {5, 10, 15, 30, 60, 120, 180, 360, 720, 1440};
  public static double[] y = {8.62, 6.84, 5.74, 4.43, 3.04, 1.91, 1.40, 0.87, 0.58, 0.34};
}
