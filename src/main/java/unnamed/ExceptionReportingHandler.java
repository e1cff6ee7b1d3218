/*
 * Chains uncaught-exception handling: the reporter sees the exception first, then the wrapped
 * handler, which is skipped when null.
 */
package unnamed;

import java.lang.Thread.UncaughtExceptionHandler;

/**
 * Reports uncaught exceptions, then passes them on to the wrapped handler.
 */
public final class ExceptionReportingHandler implements UncaughtExceptionHandler {

    public final UncaughtExceptionHandler defaultHandler;
    public final ExceptionReporter reporter;

    public ExceptionReportingHandler(ExceptionReporter reporter, UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
        this.reporter = reporter;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        try {
            reporter.report(t, e);
        } catch (Throwable th) {
            try {
                AdsLogger.error("AdMob exception reporter failed reporting the exception.");
            } catch (Throwable logFailure) {
                if (this.defaultHandler != null) {
                    this.defaultHandler.uncaughtException(t, e);
                }
                throw logFailure;
            }
        }
        // Hand the exception on to the wrapped handler as well.
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(t, e);
        }
    }
}
