// Stand-in for Google Mobile Ads' internal exception reporter (not served by any registry): only what the fragments call.
package unnamed;

public interface ExceptionReporter {
    void report(Thread thread, Throwable error);
}
