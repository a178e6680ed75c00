import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * Ends the program when its frame is closed; the frame itself does nothing on close.
 */
public class WindowListener extends WindowAdapter {
  private JFrame frame;

  public WindowListener(JFrame frame) {
    this.frame = frame;
  }

  public void windowClosing(WindowEvent e) {
    frame.dispose();
    System.exit(0);
  }
}
