/*
 * Tests the runoff rows Qcia and Qscs, the Curb gutter row and the two inlet rows by running them
 * through TableRun and reading tokens out of the printed lines. Rows refer to earlier rows by
 * name: a Curb takes its flow from a Qcia row, an inlet takes its flow from a Curb, and a
 * following Curb takes its bypass from the inlet. The bracketed suffix on each line shows which
 * rows were used. The IDF argument of TableRun sets the intensity: "a2" uses the built-in curve
 * the comments call 2-year, a numeric string gives a constant, and a path names a file of tc and
 * intensity pairs. Saved reports must read back to the same output, and bad input must raise an
 * InputError whose message names the row and the cause.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Qcia, Qscs, Curb and the inlets, computed through TableCf; numbers checked by hand. */
class RunoffAndGutterRowsTest {
  /**
   * Area 0.5, C 0.9 and intensity 4.0 give Q = 1.80 cfs, which is printed as token 9.
   */
  static final String[] QC = TableRun.row("Qcia", "qc", "0.5", "0.9", "0", "0", "0", "4.0");
  /**
   * The fields follow Curb's argument order (name Qb Q S n W Sw Sx pw), with Qb 0 and Q taken from
   * the row qc.
   */
  static final String[] CURB = TableRun.row("Curb", "c", "0", "qc", "0.05", "0.013", "2", "0.08333", "0.02083", "12");

  @TempDir
  Path dir;

  @Test
  void qciaTakesItsIntensityFromTheRowTheCurveOrTheConstant() throws Exception {
    // Q = C I A = 0.9 * 4.0 * 0.5
    assertEquals("1.80", new TableRun("a2", QC).token("qc", 9));
    // tc 10 on the 2-year curve: I = 4.02, Q = 0.45 * 4.02
    TableRun curve = new TableRun("a2", TableRun.row("Qcia", "qc", "0.5", "0.9", "0", "0", "10", "4.0"));
    // With a tc of 10 the curve's 4.02 replaces the row's 4.0, and token 8 shows the intensity
    // that was used.
    assertEquals("4.02", curve.token("qc", 8));
    // 0.45 * 4.02 = 1.809, which prints as 1.81.
    assertEquals("1.81", curve.token("qc", 9));
    // a constant overrides both; +CA# takes q1's sumCA 0.8: (0.5 + 0.8) * 2.5
    TableRun constant = new TableRun("2.5",
        TableRun.row("Qcia", "q1", "1", "0.8", "0", "0", "10", "4.0"),
        TableRun.row("Qcia", "q2", "1", "0.5", "q1", "0", "0", "4.0"));
    // Under the constant 2.5, q1 gives 1 * 0.8 * 2.5 = 2.00, even though it has a tc of 10 and its
    // own intensity.
    assertEquals("2.00", constant.token("q1", 9));
    // Token 4 is the CA taken from q1, and token 9 becomes (0.5 + 0.8) * 2.5 = 3.25.
    assertEquals("0.80", constant.token("q2", 4));
    assertEquals("3.25", constant.token("q2", 9));
    assertTrue(constant.line("q2").endsWith(" [q1,_]"));
  }

  @Test
  void idfCurveFileIsInterpolatedWithinItsRange() throws Exception {
    File idf = dir.resolve("idf.txt").toFile();
    // The file holds intensity 6.0 at tc 5 and 4.0 at tc 15, so tc 10 interpolates halfway to
    // 5.00, and tc 20 lies past the last point.
    Files.writeString(idf.toPath(), "5 6.0\n15 4.0\n");
    TableRun run = new TableRun(idf.getPath(), TableRun.row("Qcia", "qc", "1", "1", "0", "0", "10", "0"));
    assertEquals("5.00", run.token("qc", 8));
    InputError outside = assertThrows(InputError.class, () -> new TableRun(idf.getPath(),
        TableRun.row("Qcia", "qc", "1", "1", "0", "0", "20", "0")));
    assertTrue(outside.getMessage().contains("tc value out of idf curve range"));
    InputError missing = assertThrows(InputError.class, () -> new TableRun(
        dir.resolve("none.txt").toString(), QC));
    // A path that does not exist fails before any row is computed.
    assertTrue(missing.getMessage().startsWith("error setting IDF curve"));
  }

  @Test
  void qscsComputesPeakFlowAndAddsAnEarlierRowsCNA() throws Exception {
    // S = 1000/90 - 10, Ia/P = 0.037 so qu = 805 at tc 0.2; Q = 4.846 in; q = 805 * 0.5/640 * 4.846
    TableRun run = new TableRun("a2",
        TableRun.row("Qscs", "qs", "0.5", "90", "0", "0.2", "6.0"),
        TableRun.row("Qscs", "qs2", "640", "80", "qs", "1.0", "5"),
        TableRun.row("Qscs", "dry", "640", "40", "0", "1.0", "2"));
    // Token 10 is the runoff depth of 4.85 in and token 12 is the peak flow 805 * 0.5 / 640 *
    // 4.846 = 3.05 cfs.
    assertEquals("4.85", run.token("qs", 10));
    assertEquals("3.05", run.token("qs", 12));
    // sumCNA = 1 sq mi * 80 + 0.5/640 * 90
    assertEquals("0.07", run.token("qs2", 4));
    assertEquals("80.07", run.token("qs2", 5));
    assertTrue(run.line("qs2").endsWith(" [qs,_]"));
    // CN 40: Ia = 0.2 * 15 = 3 in is more than P, so no runoff and no peak flow
    assertEquals("0.00", run.token("dry", 10));
    assertEquals("0.00", run.token("dry", 12));
  }

  @Test
  void curbSpreadsTheFlowOfItsQciaRowAndMarksOverflow() throws Exception {
    TableRun run = new TableRun("a2", QC, CURB);
    // Token 3 is the total Qt = Qb + Q = 0 + 1.80, token 7 is the spread T in ft and token 8 is
    // the depth at the curb in inches.
    assertEquals("1.80", run.token("c", 3));
    assertEquals("3.95", run.token("c", 7));
    assertEquals("2.49", run.token("c", 8));
    // The first slot names the bypass row, none here, and the second names the flow row.
    assertTrue(run.line("c").endsWith(" [_,qc]"));
    // 180 cfs is more than the lane holds: the search goes on above the curb and Qt stays Q
    TableRun flood = new TableRun("a2", TableRun.row("Qcia", "qc", "50", "0.9", "0", "0", "0", "4.0"), CURB);
    // A 50 acre area gives 0.9 * 4.0 * 50 = 180 cfs.
    assertEquals("180.00", flood.token("c", 3));
    assertTrue(flood.line("c").endsWith(" !"));
  }

  @Test
  void inletOnGradeBypassIsCarriedByTheNextCurb() throws Exception {
    TableRun run = new TableRun("a2", QC, CURB,
        TableRun.row("InletOnGrade", "og", "c", "2.5", "2"),
        TableRun.row("Curb", "c2", "og", "qc", "0.05", "0.013", "2", "0.08333", "0.02083", "12"));
    // Lt = 12.74 ft for 2.5 ft of inlet: E = 1 - (1 - 2.5/12.74)^1.8
    assertEquals("12.74", run.token("og", 6));
    // E = 1 - (1 - 2.5/12.74)^1.8 = 0.325, so the bypass is 1.80 * (1 - 0.325) = 1.21 cfs.
    assertEquals("0.33", run.token("og", 9));
    assertEquals("1.21", run.token("og", 10));
    // c2 takes the bypass as its Qb, so Qt = 1.21 + 1.80 = 3.01.
    assertEquals("1.21", run.token("c2", 1));
    assertEquals("3.01", run.token("c2", 3));
    assertTrue(run.line("c2").endsWith(" [og,qc]"));
  }

  @Test
  void inletInSumpSpreadsAsAWeirOrAnOrifice() throws Exception {
    TableRun run = new TableRun("a2", QC, CURB,
        TableRun.row("InletInSump", "is", "c", "c", "2.5", "2", "5.5", "45"),
        TableRun.row("InletInSump", "low", "c", "c", "2.5", "2", "2", "45"));
    // Token 4 names the controlling case, wr for weir or or for orifice, and token 11 is the
    // spread.
    assertEquals("wr", run.token("is", 4));
    assertEquals("12.21", run.token("is", 11));
    // a 2 inch opening chokes the flow: the orifice gives the wider spread. Lip depth 0.7045 ft
    // less W Sw = 0.1667 and ad = 0.1667 spreads at Sx past W: 2 + 0.3712 / 0.02083
    assertEquals("or", run.token("low", 4));
    assertEquals("19.82", run.token("low", 11));
  }

  @Test
  void savedReportReadsBackToTheSameRows() throws Exception {
    String[][][] tables = {
        {TableRun.row("Qcia", "q1", "0.5", "0.9", "1.5", "0", "10", "4.0"),
         TableRun.row("Curb", "c", "0", "q1", "0.05", "0.013", "2", "0.08", "0.02", "12"),
         TableRun.row("InletOnGrade", "og", "c", "2.5", "2"),
         TableRun.row("Curb", "c2", "og", "q1", "0.05", "0.013", "2", "0.08", "0.02", "12")},
        {TableRun.row("Qscs", "qs", "0.5", "90", "0", "0.2", "6.0"),
         TableRun.row("Qcia", "q1", "0.5", "0.9", "0", "0", "0", "4.0"),
         TableRun.row("Curb", "c", "0", "q1", "0.05", "0.013", "2", "0.08", "0.02", "12"),
         TableRun.row("InletInSump", "is", "c", "c", "2.5", "2", "5.5", "45")}};
    // Each table is saved and read back on its own, one Qcia with a curve tc and a second Curb fed
    // by an inlet, the other mixing Qscs with a sump inlet.
    for (String[][] rows : tables) {
      TableRun run = new TableRun("a2", rows);
      TableCf again = run.saveAndRead(dir.resolve("table.txt").toFile());
      again.checkAndRunData(again.getDataVector());
      assertEquals(TableRun.withoutDate(run.output), TableRun.withoutDate(again.getOutputVector()));
    }
    // the first +CA comes back as entered
    TableCf again = new TableRun("a2", tables[0]).saveAndRead(dir.resolve("qcia.txt").toFile());
    // Element 3 of the data vector holds q1's fields after the title, the IDF text and the type
    // name, and field 3 is the +CA that was entered, not the sumCA that was computed.
    assertEquals("1.50", ((String[]) again.getDataVector().get(3))[3]);
    assertEquals("0.00", ((String[]) again.getDataVector().get(3))[4]);
  }

  @Test
  void errorsNameTheRowAndTheCause() {
    InputError letter = assertThrows(InputError.class, () -> new TableRun("a2",
        TableRun.row("Qcia", "qc", "x", "0.9", "0", "0", "0", "4.0")));
    // The letter "x" in the area field is refused, and the message names the Qcia row and then the
    // area field.
    assertTrue(letter.getMessage().startsWith("input error in Qcia\ninput error in area\n"));
    InputError missing = assertThrows(InputError.class, () -> new TableRun("a2", QC,
        TableRun.row("Curb", "c", "0", "zz", "0.05", "0.013", "2", "0.08", "0.02", "12")));
    // zz names no row.
    assertEquals("invalid row reference: zz", missing.getMessage());
    InputError wrongType = assertThrows(InputError.class, () -> new TableRun("a2",
        TableRun.row("Qscs", "qs", "0.5", "90", "0", "0.2", "6.0"),
        TableRun.row("Curb", "c", "0", "qs", "0.05", "0.013", "2", "0.08", "0.02", "12")));
    assertEquals("invalid reference to line 0", wrongType.getMessage());
    // Five rows at once are refused before any flow is reported.
    InputError fifth = assertThrows(InputError.class, () -> new TableRun("a2", QC, QC, QC, QC, QC));
    assertTrue(fifth.getMessage().startsWith("This trial version is limited"));
  }
}
