/*
 * Turns a failure into the fallback URL given at construction. When flag er2.k is set, the
 * Throwable is first handed to eo8.q().x with the tag prepareClickUrl.attestation2.
 */
package unnamed;

import com.google.common.base.Function;

public final class ClickUrlFallbackFunction implements Function {
    public final String fallbackUrl;

    public ClickUrlFallbackFunction(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public final Object apply(Object object) {
        Throwable error = (Throwable) object;
        if ((Boolean) er2.k.e()) {
            eo8.q().x(error, "prepareClickUrl.attestation2");
        }
        return this.fallbackUrl;
    }
}
