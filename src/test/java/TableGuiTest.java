import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Arrays;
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

  /** what "get file" does once the table is read: the rows are filled, then computed */
  static void load(TableGui gui, Object... rows) throws Exception {
    Field tableCf = TableGui.class.getDeclaredField("tableCf");
    tableCf.setAccessible(true);
    Vector data = new Vector(Arrays.asList("test", "a2"));
    data.addAll(Arrays.asList(rows));
    ((TableCf) tableCf.get(gui)).setDataVector(data);
    gui.setInputFields();
    gui.checkAndRunData();
  }

  /** live threads running a plot's animation */
  static long animations() {
    return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
        .anyMatch(f -> f.getClassName().endsWith("Plot") && f.getMethodName().equals("run"))).count();
  }

  /** the animations left once those that are to end have had five seconds to end */
  static long animations(long expected) throws InterruptedException {
    for (int i = 0; i < 50 && animations() != expected; i++) {
      Thread.sleep(100);
    }
    return animations();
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

  @Test
  void animationsEndWithTheirPlots() throws Exception {
    long before = animations();
    TableGui gui = new TableGui(null, false, "file:");
    // a flooded curb and its sump are both animated
    load(gui, "Curb", TableRun.row("c", "0", "180", "0.05", "0.013", "2", "0.08333", "0.02083", "12"),
        "InletInSump", TableRun.row("is", "c", "c", "2.5", "2", "5.5", "45"));
    assertEquals(before + 2, animations(before + 2));
    gui.getOpButton(1).doClick();
    assertEquals(before + 2, animations(before + 2));
    load(gui);
    assertEquals(before, animations(before));
  }

  @Test
  void boxCulvertStandsOnTheBottomOfItsPlot() throws Exception {
    TableGui gui = new TableGui(null, false, "file:");
    load(gui, "Culvert", TableRun.row("box", "60", "48", "36", "0", "0", "0", "0.01", "0.012", "0.5", "0", "6"));
    SectionPlot plot = (SectionPlot) find(gui.getDisplay(), SectionPlot.class, new Vector()).get(0);
    plot.setSize(250, 100);
    BufferedImage image = new BufferedImage(250, 100, BufferedImage.TYPE_INT_RGB);
    plot.paint(image.getGraphics());
    int top = -1, bottom = -1;
    for (int y = 0; y < 100; y++) {
      for (int x = 0; x < 250; x++) {
        if (image.getRGB(x, y) == new Color(70, 200, 50).getRGB()) {
          top = top < 0 ? y : top;
          bottom = y;
        }
      }
    }
    // the plot area starts 5 px in and is 90 px high; 22.5 px a foot makes the 3 ft box 67 px
    assertEquals(95, bottom);
    assertEquals(28, top);
  }
}
