/**
 * Text that is no number, or a number outside its allowed range.
 */
public class BadNumberError extends Exception {
  public BadNumberError(String message) {
    super(message);
  }
}
