/*
 * Tests Channel, Pipe and Culvert rows by running tables through TableRun, which hands rows to
 * TableCf as TableGui would, and then reading fields out of each printed line by token index. Some
 * tables put the Qcia row qc first so that later rows can take their flow from it by name, which
 * shows up as the bracketed suffix at the end of the line. The tests check computed depths,
 * capacities and headwaters, the " !" overflow mark, that a saved report reads back to the same
 * output apart from its date line, and that impossible shapes raise an InputError that names the
 * row type.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Channel, Pipe and Culvert rows through TableCf; numbers checked by hand. */
class ChannelPipeCulvertRowsTest {
  /**
   * C I A = 0.9 * 4.0 * 0.5 gives 1.80 cfs, the same flow as the literal "1.8" used by the first
   * test, so both of its passes expect the same numbers.
   */
  static final String[] QC = TableRun.row("Qcia", "qc", "0.5", "0.9", "0", "0", "0", "4.0");

  @TempDir
  Path dir;

  /**
   * Fixes the Culvert fields these tests never vary, so a caller gives only the flow, sizes,
   * inverts, length, n and the inlet type eq.
   */
  static String[] culvert(String q, String d, String h, String invIn, String invOut, String l,
      String n, String eq) {
    return TableRun.row("Culvert", "cu", q, d, h, invIn, invOut, l, "0.01", n, "0.5", "0", eq);
  }

  @Test
  void defaultRowsComputeWithALiteralOrAReferencedFlow() throws Exception {
    // Each pass builds its own table, so the referenced pass and the literal pass can only differ
    // in the suffix that names the source row.
    for (String q : new String[] {"qc", "1.8"}) {
      // TableGui's templates
      TableRun run = new TableRun("a2", QC,
          TableRun.row("Channel", "ch", q, "1.5", "2", "3", "0", "0.01", "0.03"),
          TableRun.row("Pipe", "p", q, "15", "0", "0", "0", "0", "0.01", "0.01"),
          culvert(q, "15", "0", "0", "0", "0", "0.025", "5"));
      // triangle: a = 2.5 d^2, P = d (5^0.5 + 10^0.5); 1.8 cfs at d = 0.588 ft
      assertEquals("0.59 2.08 2.94", run.tokens("ch", 8, 11));
      // full: Qf = 1.486/0.01 * 1.2272 * 0.3125^(2/3) * 0.1 = 8.40; 1.8 cfs at d/D 0.31
      assertEquals("4.72 0.31 0.33 5.45 8.40 6.84 0.21", run.tokens("p", 9, 16));
      // dc = 0.53 ft; outlet: 1.5 V^2/2g + (0.53 + 1.25)/2 = 0.94 is over inlet 0.79
      assertEquals("0.53 5 0.79 0.94 0.94", run.tokens("cu", 11, 16));
      // The referenced rows name qc in the first slot, and a literal flow leaves both slots as
      // "_".
      String refs = q.equals("qc") ? " [qc,_]" : " [_,_]";
      assertTrue(run.line("ch").endsWith(refs) && run.line("p").endsWith(refs) && run.line("cu").endsWith(refs));
    }
  }

  @Test
  void pipeTakesItsSlopeFromTheInvertsAndFillsWhenOverFull() throws Exception {
    TableRun run = new TableRun("a2",
        TableRun.row("Pipe", "p", "1.8", "15", "0", "10", "9", "50", "0.01", "0.01"),
        TableRun.row("Pipe", "full", "20", "15", "0", "0", "0", "0", "0.01", "0.01"),
        TableRun.row("Pipe", "oval", "5", "24", "12", "0", "0", "0", "0.01", "0.013"));
    // The inverts 10 and 9 over a length of 50 give (10 - 9) / 50 = 0.02, which is printed in
    // place of the separate 0.01 field.
    assertEquals("0.0200", run.token("p", 7));
    assertEquals("3.95", run.token("p", 9));
    assertEquals("11.88", run.token("p", 13));
    // At 20 cfs the pipe is over full, so token 9 stops at the 15 of the diameter field and the
    // line carries the mark.
    assertEquals("15.00", run.token("full", 9));
    assertTrue(run.line("full").endsWith(" !"));
    // a 2 x 1 ft ellipse full: A = 1.571, P = 4.844, Qf = 1.486/0.013 * A * R^(2/3) * 0.1
    assertEquals("8.47", run.token("oval", 13));
  }

  @Test
  void channelOverItsTopIsMarked() throws Exception {
    TableRun run = new TableRun("a2",
        TableRun.row("Channel", "ch", "30", "1.5", "2", "3", "0", "0.01", "0.03"),
        TableRun.row("Channel", "trap", "1.8", "1.5", "2", "3", "2", "0.01", "0.03"));
    // Trap prints the flow depth d as token 8, and 1.69 ft is above D = 1.5 ft; getWarningStr adds
    // " !" because 30 cfs reaches capacity.Q.
    assertEquals("1.69", run.token("ch", 8));
    assertTrue(run.line("ch").endsWith(" !"));
    // With b = 2 the same 1.8 cfs needs only 0.33 ft instead of the triangle's 0.59, and the line
    // ends with just the empty references and no mark.
    assertEquals("0.33", run.token("trap", 8));
    assertTrue(run.line("trap").endsWith(" [_,_]"));
  }

  @Test
  void culvertHeadwaterIsTheLargerOfInletAndOutletControl() throws Exception {
    // These rows spell out every field because short and long put 0 where the culvert helper puts
    // 0.01.
    TableRun run = new TableRun("a2",
        TableRun.row("Culvert", "short", "10", "24", "0", "5", "4", "20", "0", "0.012", "0.5", "0", "0"),
        TableRun.row("Culvert", "long", "10", "24", "0", "5", "4.5", "500", "0", "0.024", "0.5", "0", "0"),
        TableRun.row("Culvert", "box", "60", "48", "36", "0", "0", "0", "0.01", "0.012", "0.5", "0", "6"),
        TableRun.row("Culvert", "full", "20", "24", "0", "0", "0", "0", "0.01", "0.012", "0.5", "0", "0"));
    // short and steep: inlet control, Q' = 10/(3.1416 * 2^0.5) = 2.25, unsubmerged
    assertEquals("1.64 0.83 1.64", run.tokens("short", 13, 16));
    // long and rough: outlet control, (1.5 + 29 n^2 L / 0.5^1.33) V^2/2g + 1.57 - 0.5
    assertEquals("4.61", run.token("long", 15));
    // The outlet-controlled long row is marked as well.
    assertTrue(run.line("long").endsWith(" !"));
    // box 4 x 3 ft: dc = (60^2 / (32.2 * 16))^(1/3) = 1.91 ft
    assertEquals("1.91 6 3.08 3.04 3.08", run.tokens("box", 11, 16));
    // Q' = 4.50: submerged, 2 * (0.0398 Q'^2 + 0.67 - 0.005)
    assertEquals("2.94", run.token("full", 13));
  }

  @Test
  void printoutReadsBackToTheSameRows() throws Exception {
    TableRun run = new TableRun("a2", QC,
        TableRun.row("Channel", "ch", "qc", "1.5", "2", "3", "2", "0.01", "0.03"),
        TableRun.row("Pipe", "p", "qc", "24", "12", "10", "9", "50", "0.01", "0.013"),
        culvert("qc", "48", "36", "1", "0.5", "100", "0.012", "7"));
    // The report goes through a file into a fresh TableCf, so only what was printed can carry
    // over.
    TableCf again = run.saveAndRead(dir.resolve("table.txt").toFile());
    // Reading only refills the data vector, so the rows must be computed again before their output
    // can be compared.
    again.checkAndRunData(again.getDataVector());
    // The last line holds the computation date, which differs between runs, so withoutDate drops
    // it from both sides.
    assertEquals(TableRun.withoutDate(run.output), TableRun.withoutDate(again.getOutputVector()));
  }

  @Test
  void inputsOutsideTheirShapeAreRefused() {
    // With b, nLft and nRt all 0, Trap refuses the row, and the message starts with the row type
    // ahead of the row's own text.
    InputError flat = assertThrows(InputError.class, () -> new TableRun("a2",
        TableRun.row("Channel", "ch", "1", "1.5", "0", "0", "0", "0.01", "0.03")));
    assertTrue(flat.getMessage().startsWith("input error in Channel\n"));
    // The upstream invert of 9 lies below the downstream one of 10, so no slope can be taken from
    // the inverts.
    InputError uphill = assertThrows(InputError.class, () -> new TableRun("a2",
        TableRun.row("Pipe", "p", "1", "15", "0", "9", "10", "50", "0.01", "0.01")));
    assertTrue(uphill.getMessage().startsWith("input error in Pipe\ninput error in slope from the inverts"));
    // Inlet type 9 is refused, while 0, 5, 6 and 7 are accepted elsewhere in these tests.
    InputError eq = assertThrows(InputError.class, () -> new TableRun("a2",
        culvert("1", "15", "0", "0", "0", "0", "0.025", "9")));
    assertTrue(eq.getMessage().startsWith("input error in Culvert\ninput error in inlet type eq"));
  }
}
