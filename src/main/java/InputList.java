import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A titled, scrolling column of InputListItemType items. It works on the very Vector it was
 * given, so the user's adding and removing change that Vector.
 */
public class InputList implements ActionListener {
  private Vector items;
  private Vector types;          // alternates a key and a template item; null for no adding
  private boolean removable;
  private JPanel ip;
  private JPanel listPanel;
  private JComboBox typeBox;
  private JButton addButton;
  private Vector removeButtons = new Vector();

  public JPanel getInputPanel() {
    return ip;
  }

  public void add(Object item) {
    items.add(item);
    fillList();
  }

  public void clearList() {
    items.clear();
    fillList();
  }

  public void actionPerformed(ActionEvent evt) {
    Object source = evt.getSource();
    if (source == addButton) {
      // a copy of the chosen type's template goes at the end
      Object template = types.get(2 * typeBox.getSelectedIndex() + 1);
      add(((InputListItemType) template).getCopy());
    }
    else {
      // remove buttons stand in the same order as the items
      int i = removeButtons.indexOf(source);
      if (i >= 0) {
        items.remove(i);
        fillList();
      }
    }
  }

  private void fillList() {
    listPanel.removeAll();
    removeButtons.clear();
    for (int i = 0; i < items.size(); i++) {
      JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
      if (removable) {
        JButton removeButton = new JButton("remove");
        removeButton.addActionListener(this);
        removeButtons.add(removeButton);
        row.add(removeButton);
      }
      row.add(((InputListItemType) items.get(i)).getInputPanel());
      listPanel.add(row);
    }
    listPanel.revalidate();
    listPanel.repaint();
  }

  /** a list whose rows the user may remove when removable is true; host holds the list */
  public InputList(String title, Vector items, Component host, boolean removable) {
    this.items = items;
    this.removable = removable;
    listPanel = new JPanel();
    listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.Y_AXIS));
    // the rows keep their own height at the top of the scrolling area
    JPanel top = new JPanel(new BorderLayout());
    top.add("North", listPanel);
    ip = new JPanel(new BorderLayout());
    ip.setBorder(BorderFactory.createTitledBorder(title));
    ip.add("Center", new JScrollPane(top));
    fillList();
  }

  /** a list to which the user may also add a row of any of the types */
  public InputList(String title, Vector items, Component host, Vector types) {
    this(title, items, host, true);
    this.types = types;
    typeBox = new JComboBox();
    for (int i = 0; i < types.size(); i += 2) {
      typeBox.addItem(types.get(i));
    }
    addButton = new JButton("add row");
    addButton.addActionListener(this);
    JPanel addPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    addPanel.add(typeBox);
    addPanel.add(addButton);
    ip.add("South", addPanel);
  }
}
