// Stand-in for a bundled result failure type (not served by any registry): a plain exception.
package unnamed;

public class ResultFailure extends Exception {
}
