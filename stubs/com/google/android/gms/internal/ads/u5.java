// Stand-in for Google Mobile Ads' internal protobuf-lite message base (not served by any registry):
// only what l1 calls and overrides.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.mi7;

public abstract class u5<M, B> {
    /** Default instances by message class, filled by Z from each message's static initializer. */
    static final Map<Class<?>, u5<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    public static void Z(Class<?> messageClass, u5<?, ?> defaultInstance) {
        defaultInstances.put(messageClass, defaultInstance);
    }

    /** Bundles the schema description a message hands back for BUILD_MESSAGE_INFO. */
    public static Object H(u5<?, ?> defaultInstance, String info, Object[] objects) {
        return new MessageInfo(defaultInstance, info, objects);
    }

    /** Asks the message for a new builder. */
    public final Object v() {
        return e0(mi7.NEW_BUILDER, null, null);
    }

    public abstract Object e0(mi7 method, Object arg1, Object arg2);

    public static final class MessageInfo {
        public final u5<?, ?> defaultInstance;
        public final String info;
        public final Object[] objects;

        public MessageInfo(u5<?, ?> defaultInstance, String info, Object[] objects) {
            this.defaultInstance = defaultInstance;
            this.info = info;
            this.objects = objects;
        }
    }
}
