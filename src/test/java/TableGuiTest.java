import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The window's panel driven through its own buttons and fields, without a screen. */
class TableGuiTest {

  @TempDir
  Path dir;

  static Vector find(Component c, Class type, Vector found) {
    if (type.isInstance(c)) {
      found.add(c);
    }
    if (c instanceof Container) {
      for (Component child : ((Container) c).getComponents()) {
        find(child, type, found);
      }
    }
    return found;
  }

  static AbstractButton button(TableGui gui, String text, int index) {
    Vector buttons = new Vector();
    for (Object b : find(gui.getDisplay(), AbstractButton.class, new Vector())) {
      if (text.equals(((AbstractButton) b).getText())) {
        buttons.add(b);
      }
    }
    return (AbstractButton) buttons.get(index);
  }

  static void addRow(TableGui gui, String key) {
    ((JComboBox) find(gui.getDisplay(), JComboBox.class, new Vector()).get(0)).setSelectedItem(key);
    button(gui, "add row", 0).doClick();
  }

  static String report(TableGui gui) {
    return ((JTextArea) find(gui.getDisplay(), JTextArea.class, new Vector()).get(0)).getText();
  }

  @Test
  void computeFillsTheReportAndTheViewList() {
    TableGui gui = new TableGui(null, false, "file:");
    addRow(gui, "Curb");
    addRow(gui, "Pipe");
    gui.getOpButton(1).doClick();
    assertTrue(report(gui).contains(" ____ Curb"));
    assertEquals(3, find(gui.getDisplay(), SectionPlot.class, new Vector()).size());
    // the user removes the pipe row; the next compute leaves it out
    button(gui, "remove", 2).doClick();
    gui.getOpButton(1).doClick();
    assertEquals(2, find(gui.getDisplay(), SectionPlot.class, new Vector()).size());
    assertTrue(!report(gui).contains("Pipe"));
  }

  @Test
  void savedReportReadBackRefillsTheRows() throws Exception {
    TableGui gui = new TableGui(null, false, "file:");
    addRow(gui, "Curb");
    addRow(gui, "OnGrade");
    // cross slopes that the report prints in full: Sw and Sx of the Curb row
    Vector fields = find(gui.getDisplay(), JTextField.class, new Vector());
    ((JTextField) fields.get(15)).setText("0.08");
    ((JTextField) fields.get(16)).setText("0.02");
    gui.getOpButton(1).doClick();
    // what "save file" and then "get file" do once their dialogs have named the file
    Field tableCf = TableGui.class.getDeclaredField("tableCf");
    tableCf.setAccessible(true);
    TextFile saved = new TextFile(dir.resolve("table.txt").toFile());
    saved.openForWriting();
    saved.write(((TableCf) tableCf.get(gui)).getOutputVector());
    saved.close();
    TableGui other = new TableGui(null, false, "file:");
    saved.openForReading();
    ((TableCf) tableCf.get(other)).read(saved);
    saved.close();
    other.setInputFields();
    other.checkAndRunData();
    // title, IDF and the three rows' fields: 7 + 9 + 4
    assertEquals(22, find(other.getDisplay(), JTextField.class, new Vector()).size());
    String before = report(gui);
    String after = report(other);
    assertEquals(before.substring(0, before.indexOf("Computation Date")),
        after.substring(0, after.indexOf("Computation Date")));
  }
}
