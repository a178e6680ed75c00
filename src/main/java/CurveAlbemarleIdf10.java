/**
 * The 10-year intensity-duration curve for Albemarle County, Virginia ("a10"): approximate
 * intensities for Charlottesville, after NOAA Atlas 14 Vol. 2. x is tc in minutes, y the
 * intensity in in/hr.
 */
public class CurveAlbemarleIdf10 {
  public static double[] x = {5, 10, 15, 30, 60, 120, 180, 360, 720, 1440};
  public static double[] y = {6.56, 5.24, 4.42, 3.24, 2.11, 1.27, 0.91, 0.55, 0.36, 0.21};
}
