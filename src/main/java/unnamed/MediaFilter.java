/*
 * Abstract sample filter bound to a demuxer; a sample matches only when both subclass checks pass.
 */
package unnamed;

public abstract class MediaFilter {
    public final fu1 demuxer;
    
    public MediaFilter(final fu1 demuxer) {
        this.demuxer = demuxer;
    }
    
    /**
     * isWithinWindow runs only after isSupported returns true, so subclasses can rely on that
     * order.
     */
    public final boolean isMatch(final yh6 sample, final long position) throws ql3 {
        if (this.isSupported(sample)) {
            if (this.isWithinWindow(sample, position)) {
                return true;
            }
        }
        return false;
    }
    
    public abstract boolean isSupported(yh6 sample) throws ql3;
    
    public abstract boolean isWithinWindow(yh6 sample, long position) throws ql3;
}
