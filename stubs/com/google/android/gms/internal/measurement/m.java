// Stand-in for a Google measurement protobuf-lite message (obfuscated, not served by any registry):
// the shared default from C(), static setters, and a copy for MessageBuilder.
package com.google.android.gms.internal.measurement;

import unnamed.MessageBuilder;

public final class m implements MessageBuilder.Copyable {
    private static final m DEFAULT = new m();

    public int version;
    public v config;
    public boolean enabled;

    public static m C() {
        return DEFAULT;
    }

    public static void F(m message, int version) {
        message.version = version;
    }

    public static void G(m message, v config) {
        message.config = config;
    }

    public static void H(m message, v config) {
        message.config = config;
    }

    public static void I(m message, boolean enabled) {
        message.enabled = enabled;
    }

    @Override
    public Object copy() {
        m result = new m();
        result.version = this.version;
        result.config = this.config;
        result.enabled = this.enabled;
        return result;
    }
}
