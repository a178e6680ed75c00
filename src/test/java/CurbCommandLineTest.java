import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Curb.main as a user runs it; it ends the JVM, so it runs in a process of its own. */
class CurbCommandLineTest {

  static String[] curb(String... args) throws Exception {
    String[] command = new String[4 + args.length];
    command[0] = System.getProperty("java.home") + "/bin/java";
    command[1] = "-cp";
    command[2] = System.getProperty("java.class.path");
    command[3] = "Curb";
    System.arraycopy(args, 0, command, 4, args.length);
    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
    String out = new String(process.getInputStream().readAllBytes());
    assertEquals(0, process.waitFor());
    return out.split("\\R");
  }

  @Test
  void printsTheGutterFlowLine() throws Exception {
    String[] lines = curb("c", "0", "2", "0.05", "0.013", "2", "0.08333", "0.02083", "12");
    assertEquals("c,0,2,0.05,0.013,2,0.08333,0.02083,12,  input echo", lines[1]);
    assertEquals(Curb.getOutputHeader(), lines[2]);
    // 2 cfs spreads T = 4.30 ft at 2.57 in at the curb, 93% of it in the gutter
    assertEquals("         c     0.00     2.00     2.00 0.0500 0.013 0.0208   4.30   2.57"
        + "   2.00   0.47 0.0833  4.000 0.93  12.00", lines[3]);
  }

  @Test
  void tooFewArgumentsAreNamed() throws Exception {
    assertEquals("Nine arguments are needed: name Qb Q S n W Sw Sx pw ", curb("c", "0", "2")[1]);
  }
}
