import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

/**
 * A text file read or written a line at a time.
 */
public class TextFile {
  private File textF;
  private BufferedReader reader;
  private BufferedWriter writer;

  public TextFile(File file) {
    textF = file;
  }

  public TextFile(String fileName) {
    this(new File(fileName));
  }

  public File getTextF() {
    return textF;
  }

  public void openForReading() throws IOException {
    reader = new BufferedReader(new FileReader(textF));
  }

  /** the next line without its end, or null at the end of the file */
  public String readln() throws IOException {
    return reader.readLine();
  }

  public void openForWriting() throws IOException {
    writer = new BufferedWriter(new FileWriter(textF));
  }

  /** writes each element on a line of its own */
  public void write(Vector lines) throws IOException {
    for (int i = 0; i < lines.size(); i++) {
      writer.write(String.valueOf(lines.get(i)));
      writer.newLine();
    }
  }

  public void close() throws IOException {
    if (reader != null) {
      reader.close();
      reader = null;
    }
    if (writer != null) {
      writer.close();
      writer = null;
    }
  }
}
