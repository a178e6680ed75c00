import java.awt.BorderLayout;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Read-only, scrolling text in a monospaced font, for the fixed-width report.
 */
public class TextView {
  private JTextArea textArea;
  private JPanel ip;

  public void setTextViewFontSize(int size) {
    textArea.setFont(new Font("Monospaced", Font.PLAIN, size));
  }

  /** shows one element a line */
  public void setViewText(Vector lines) {
    StringBuffer text = new StringBuffer();
    for (int i = 0; i < lines.size(); i++) {
      // the report's "\r\n" line starts are file line ends; here "\n" alone breaks the line
      text.append(String.valueOf(lines.get(i)).replace("\r", "")).append("\n");
    }
    textArea.setText(text.toString());
    textArea.setCaretPosition(0);
  }

  public JPanel getInputPanel() {
    return ip;
  }

  public TextView(String text) {
    textArea = new JTextArea(text);
    textArea.setEditable(false);
    setTextViewFontSize(12);
    ip = new JPanel(new BorderLayout());
    ip.add("Center", new JScrollPane(textArea));
  }
}
