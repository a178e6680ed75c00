import java.awt.Component;

import javax.swing.JPanel;

/**
 * An item that an InputList shows: an input row or a plot.
 */
public interface InputListItemType {

  /** a new item like this one, for adding another of its kind */
  public Object getCopy();

  public JPanel getInputPanel();

  public Component getHost();

  /** lays out the item's input panel again */
  public void fillInputPanel();
}
