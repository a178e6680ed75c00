/*
 * Builds a panel that shows the HTML page at a URL in a read-only editor pane inside a scroll
 * pane, and hands that panel out through getInputPanel.
 */
import java.awt.BorderLayout;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Shows the HTML page at a URL in a scrolling pane.
 */
public class HtmlView {
  private JPanel ip;

  public JPanel getInputPanel() {
    return ip;
  }

  public HtmlView(String url) {
    JEditorPane pane = new JEditorPane();
    pane.setEditable(false);
    try {
      pane.setPage(new URL(url));
    }
    catch (Exception e) {
      pane.setContentType("text/html");
      pane.setText("<html><body>The page " + url + " could not be read.</body></html>");
    }
    ip = new JPanel(new BorderLayout());
    ip.add("Center", new JScrollPane(pane));
  }
}
