/**
 * An input row or file that can't be computed; the message says which field and why.
 */
public class InputError extends Exception {
  public InputError(String message) {
    super(message);
  }
}
