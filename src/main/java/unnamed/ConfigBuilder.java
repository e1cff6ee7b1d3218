/*
 * Builds a message of type m: each setter passes its argument and the current message to a static
 * method of m and returns this for chaining. Before changing anything, a setter calls ensureCopied
 * once and clears needsCopy, so a chain of setters copies at most once until the flag is set
 * again.
 */
package unnamed;

import com.google.android.gms.internal.measurement.m;
import com.google.android.gms.internal.measurement.v;

public final class ConfigBuilder extends MessageBuilder implements MessageSource {
    public ConfigBuilder(ConstructorMarker marker) {
        super(m.C());
    }

    public final ConfigBuilder setEnabled(boolean enabled) {
        if (needsCopy) {
            ensureCopied();
            needsCopy = false;
        }
        m.I((m) message, enabled);
        return this;
    }

    public final ConfigBuilder setConfig(v value) {
        if (needsCopy) {
            ensureCopied();
            needsCopy = false;
        }
        m.H((m) message, value);
        return this;
    }

    public final ConfigBuilder setVersion(int version) {
        if (needsCopy) {
            ensureCopied();
            needsCopy = false;
        }
        m.F((m) message, version);
        return this;
    }

    /**
     * The given builder is built first and its result cast to v, so a builder producing another
     * type throws ClassCastException.
     */
    public final ConfigBuilder setConfigBuilder(ValueBuilder builder) {
        if (needsCopy) {
            ensureCopied();
            needsCopy = false;
        }
        m.G((m) message,
                (v) builder.build());
        return this;
    }

    public ConfigBuilder() {
        super(m.C());
    }
}
