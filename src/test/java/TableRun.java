import java.io.File;
import java.util.Arrays;
import java.util.Vector;

/**
 * Runs rows through TableCf as TableGui hands them over: the title, the IDF text, then a type
 * name and its fields for each row.
 */
class TableRun {
  final TableCf table = new TableCf();
  final Vector output;

  /** each row is its type name followed by its fields */
  TableRun(String idf, String[]... rows) throws InputError {
    Vector data = new Vector();
    data.add("test project");
    data.add(idf);
    for (String[] row : rows) {
      data.add(row[0]);
      data.add(Arrays.copyOfRange(row, 1, row.length));
    }
    table.checkAndRunData(data);
    output = table.getOutputVector();
  }

  static String[] row(String... fields) {
    return fields;
  }

  /** the printed line of the named row */
  String line(String name) {
    for (Object o : output) {
      Vector tokens = Ns.getTokens((String) o, " [,]");
      if (tokens.size() > 0 && tokens.get(0).equals(name)) {
        return (String) o;
      }
    }
    throw new AssertionError("no row " + name + " in\n" + output);
  }

  /** token i of the named row's line, as TableCf.read splits it */
  String token(String name, int i) {
    return (String) Ns.getTokens(line(name), " [,]").get(i);
  }

  /** tokens from..to-1 of the named row's line, joined by single spaces */
  String tokens(String name, int from, int to) {
    return String.join(" ", Ns.getTokens(line(name), " [,]").subList(from, to));
  }

  /** writes the report as "save file" does, and reads it back as "get file" does */
  TableCf saveAndRead(File file) throws Exception {
    TextFile out = new TextFile(file);
    out.openForWriting();
    out.write(output);
    out.close();
    TableCf again = new TableCf();
    TextFile in = new TextFile(file);
    in.openForReading();
    again.read(in);
    in.close();
    return again;
  }

  /** the report without its last line, the computation date */
  static Vector withoutDate(Vector report) {
    return new Vector(report.subList(0, report.size() - 1));
  }
}
