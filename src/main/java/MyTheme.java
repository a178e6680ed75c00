/*
 * Gives the Metal look a theme whose colours come from five shades. The setPrimary0 to setPrimary4
 * methods store the shades, and setMyColors then copies them into the six colours that the
 * overridden getters return.
 */
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/**
 * A Metal theme built from five shades, 0 the darkest and 4 the lightest.
 */
public class MyTheme extends DefaultMetalTheme {
  /**
   * Holds the five shades, indexed as the setPrimaryN methods name them; only setMyColors reads
   * it.
   */
  private ColorUIResource[] shade = new ColorUIResource[5];
  /**
   * These start as the parent theme's colours, so the getters give the default Metal colours until
   * setMyColors runs.
   */
  private ColorUIResource primary1 = super.getPrimary1();
  private ColorUIResource primary2 = super.getPrimary2();
  private ColorUIResource primary3 = super.getPrimary3();
  private ColorUIResource secondary1 = super.getSecondary1();
  private ColorUIResource secondary2 = super.getSecondary2();
  private ColorUIResource secondary3 = super.getSecondary3();

  public void setPrimary0(int r, int g, int b) {
    shade[0] = new ColorUIResource(r, g, b);
  }

  public void setPrimary1(int r, int g, int b) {
    shade[1] = new ColorUIResource(r, g, b);
  }

  public void setPrimary2(int r, int g, int b) {
    shade[2] = new ColorUIResource(r, g, b);
  }

  public void setPrimary3(int r, int g, int b) {
    shade[3] = new ColorUIResource(r, g, b);
  }

  public void setPrimary4(int r, int g, int b) {
    shade[4] = new ColorUIResource(r, g, b);
  }

  /** makes the five shades the theme's colours: 1 to 3 the primaries, 0 to 4 the secondaries */
  public void setMyColors() {
    // Set all five shades before this call. Shade 2 serves as both primary2 and secondary2.
    primary1 = shade[1];
    primary2 = shade[2];
    primary3 = shade[3];
    secondary1 = shade[0];
    secondary2 = shade[2];
    secondary3 = shade[4];
  }

  public String getName() {
    return "ChannelFlow";
  }

  /**
   * Metal reads its colours through these overrides, which return the fields instead of the
   * parent's values.
   */
  protected ColorUIResource getPrimary1() {
    return primary1;
  }

  protected ColorUIResource getPrimary2() {
    return primary2;
  }

  protected ColorUIResource getPrimary3() {
    return primary3;
  }

  protected ColorUIResource getSecondary1() {
    return secondary1;
  }

  protected ColorUIResource getSecondary2() {
    return secondary2;
  }

  protected ColorUIResource getSecondary3() {
    return secondary3;
  }
}
