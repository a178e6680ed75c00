/*
 * AppletHost: a stand-in for a browser's applet host, which current Java no longer has. It does
 * the host's part and no more: gives ChannelFlowApplet its "location" parameter, starts it and
 * shows it in a window.
 * Run beside the jar: cd target && java -cp ChannelFlow.jar ../examples/AppletHost.java
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;

import javax.swing.JFrame;

@SuppressWarnings("removal")
public class AppletHost implements AppletStub {

  public boolean isActive() {
    return true;
  }

  public URL getDocumentBase() {
    return null;
  }

  public URL getCodeBase() {
    return null;
  }

  public String getParameter(String name) {
    // the prefix for the jar's resources, relative to the working directory
    return "location".equals(name) ? "file:" : null;
  }

  public AppletContext getAppletContext() {
    return null;
  }

  public void appletResize(int width, int height) {
  }

  public static void main(String[] args) {
    ChannelFlowApplet applet = new ChannelFlowApplet();
    applet.setStub(new AppletHost());
    applet.init();
    JFrame frame = new JFrame("ChannelFlow applet");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(applet);
    frame.setSize(1000, 700);
    frame.setVisible(true);
  }
}
