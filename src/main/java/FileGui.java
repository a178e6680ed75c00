import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * File dialogs that start at the last file used and show only files with one extension.
 */
public class FileGui {

  /** the file to write, with the extension added when the name lacks it; null when cancelled */
  public static File saveDialog(Component parent, String path, String ext) {
    JFileChooser chooser = getChooser(path, ext);
    if (chooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION) {
      return null;
    }
    File file = chooser.getSelectedFile();
    if (!file.getName().endsWith(ext)) {
      file = new File(file.getPath() + ext);
    }
    return file;
  }

  /** the file to read; null when cancelled */
  public static File openDialog(Component parent, String path, String ext) {
    JFileChooser chooser = getChooser(path, ext);
    if (chooser.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION) {
      return null;
    }
    return chooser.getSelectedFile();
  }

  private static JFileChooser getChooser(String path, String ext) {
    // A file path opens its folder; a path that doesn't exist falls back to the home folder.
    JFileChooser chooser = new JFileChooser(path);
    chooser.setFileFilter(new FileNameExtensionFilter(ext + " files", ext.substring(1)));
    return chooser;
  }
}
