package unnamed;

public final class ConfigBuilder extends MessageBuilder implements MessageSource {
    /**
     * The marker argument is ignored, so both constructors start from the same default message.
     */
    public ConfigBuilder(ConstructorMarker marker) {
        super(com.google.android.gms.internal.measurement.m.C());
    }

    /**
     * The copy check runs before every setter, so the underlying message is changed only after
     * ensureCopied has been called once.
     */
    public final ConfigBuilder setEnabled(boolean enabled) {
        if (needsCopy) {
            ensureCopied();
            needsCopy = false;
        }
        com.google.android.gms.internal.measurement.m.I((com.google.android.gms.internal.measurement.m) message, enabled);
        return this;
    }

    public final ConfigBuilder setConfig(com.google.android.gms.internal.measurement.v value) {
        if (needsCopy) {
            ensureCopied();
            needsCopy = false;
        }
        com.google.android.gms.internal.measurement.m.H((com.google.android.gms.internal.measurement.m) message, value);
        return this;
    }

    public final ConfigBuilder setVersion(int version) {
        if (needsCopy) {
            ensureCopied();
            needsCopy = false;
        }
        com.google.android.gms.internal.measurement.m.F((com.google.android.gms.internal.measurement.m) message, version);
        return this;
    }

    /**
     * Builds the nested builder's value at call time; later changes to that builder do not reach
     * this message.
     */
    public final ConfigBuilder setConfigBuilder(ValueBuilder builder) {
        if (needsCopy) {
            ensureCopied();
            needsCopy = false;
        }
        com.google.android.gms.internal.measurement.m.G((com.google.android.gms.internal.measurement.m) message,
                (com.google.android.gms.internal.measurement.v) builder.build());
        return this;
    }

    public ConfigBuilder() {
        super(com.google.android.gms.internal.measurement.m.C());
    }
}
