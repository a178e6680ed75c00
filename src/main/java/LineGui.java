import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * One input row: a text field for each value, captioned by its label. labels[0] is the row's
 * type, the name TableCf dispatches on, and the name field sits under it.
 */
public class LineGui implements InputListItemType {
  private String[] labels;
  private int[] widths;
  private JTextField[] fields;
  private JPanel ip;

  public String getLabel() {
    return labels[0];
  }

  /** a new array of the fields' current text */
  public String[] getData() {
    String[] data = new String[fields.length];
    for (int i = 0; i < fields.length; i++) {
      data[i] = fields[i].getText();
    }
    return data;
  }

  public Object getCopy() {
    return new LineGui(labels, getData(), widths);
  }

  public JPanel getInputPanel() {
    return ip;
  }

  public Component getHost() {
    return SwingUtilities.getWindowAncestor(ip);
  }

  public void fillInputPanel() {
    ip.removeAll();
    for (int i = 0; i < fields.length; i++) {
      JPanel cell = new JPanel(new BorderLayout());
      cell.add("North", new JLabel(labels[i]));
      cell.add("Center", fields[i]);
      ip.add(cell);
    }
    ip.revalidate();
  }

  public LineGui(String[] labels, String[] data, int[] widths) {
    this.labels = labels;
    this.widths = widths;
    fields = new JTextField[labels.length];
    for (int i = 0; i < fields.length; i++) {
      fields[i] = new JTextField(data[i], widths[i]);
    }
    ip = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
    fillInputPanel();
  }
}
