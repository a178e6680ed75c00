/**
 * The state of a section at one depth, in ft and cfs units.
 */
public class FlowData {
  public double d; // depth, ft
  public double T; // top width or spread, ft
  public double a; // flow area, sq ft
  public double P; // wetted perimeter, ft
  public double Q; // flow, cfs
  public double V; // velocity, ft/s
  public double R; // hydraulic radius, ft
}
