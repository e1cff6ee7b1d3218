// Stand-in for the obfuscated media renderer exception (not served by any registry):
// b(...) builds one that keeps every value it is given.
package unnamed;

public class ny7 extends Exception {
    public final String rendererName;
    public final int rendererIndex;
    public final h32 rendererFormat;
    public final int rendererFormatSupport;
    public final boolean isRecoverable;
    public final int errorCode;

    private ny7(Throwable cause, String rendererName, int rendererIndex, h32 rendererFormat,
            int rendererFormatSupport, boolean isRecoverable, int errorCode) {
        super(rendererName + " error, index=" + rendererIndex + ", format=" + rendererFormat
                + ", format_supported=" + rendererFormatSupport + ", code=" + errorCode, cause);
        this.rendererName = rendererName;
        this.rendererIndex = rendererIndex;
        this.rendererFormat = rendererFormat;
        this.rendererFormatSupport = rendererFormatSupport;
        this.isRecoverable = isRecoverable;
        this.errorCode = errorCode;
    }

    public static ny7 b(Throwable cause, String rendererName, int rendererIndex, h32 rendererFormat,
            int rendererFormatSupport, boolean isRecoverable, int errorCode) {
        return new ny7(cause, rendererName, rendererIndex, rendererFormat, rendererFormatSupport,
                isRecoverable, errorCode);
    }
}
