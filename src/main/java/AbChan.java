/**
 * AbChan: the base of the channel sections (Curb, Trap, Pipe). A subclass gives the flow at a
 * depth through findFlow; compute finds the depth that carries a given flow.
 */
public abstract class AbChan {
  private double nval;          // Manning's n
  private double sval;          // slope, ft/ft
  private double channelDepth;  // depth of the section's top, ft
  FlowData flowdata = new FlowData();  // state at the computed depth
  FlowData capacity = new FlowData();  // state at the channel depth

  public double getNval() {
    return nval;
  }

  public void setNval(double n) {
    nval = n;
  }

  public double getSval() {
    return sval;
  }

  public void setSval(double s) {
    sval = s;
  }

  public double getChannelDepth() {
    return channelDepth;
  }

  public void setChannelDepth(double d) {
    channelDepth = d;
  }

  public FlowData getFlowData() {
    return flowdata;
  }

  /** the flow variables at depth d, ft */
  public abstract FlowData findFlow(double d);

  /**
   * sets R, Q and V of a section whose a and P are set, by Manning's equation in cfs units; at
   * no flow area they are left 0. Trap and Pipe share it.
   */
  FlowData manning(FlowData fd) {
    if (fd.a > 0) {
      fd.R = fd.a / fd.P;
      fd.Q = 1.486 / getNval() * fd.a * Math.pow(fd.R, 2.0 / 3.0) * Math.sqrt(getSval());
      fd.V = fd.Q / fd.a;
    }
    return fd;
  }

  /**
   * Sets capacity to the flow at the channel depth and flowdata to the state whose flow is Q,
   * found by bisection on depth. An open section keeps its shape above its top, so when Q is
   * over capacity the search goes on above the channel depth. Both loops are bounded.
   */
  public void compute(double Q) {
    capacity = findFlow(channelDepth);
    double low = 0;
    double high = channelDepth;
    for (int i = 0; i < 60 && findFlow(high).Q < Q; i++) {
      low = high;
      high = 2 * high;
    }
    for (int i = 0; i < 60; i++) {
      double mid = (low + high) / 2;
      if (findFlow(mid).Q < Q) {
        low = mid;
      }
      else {
        high = mid;
      }
    }
    flowdata = findFlow(high);
  }
}
