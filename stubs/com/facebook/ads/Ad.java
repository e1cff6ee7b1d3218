// Stand-in for Facebook Audience Network's Ad (not served by any registry): only the nested type the fragments use.
package com.facebook.ads;

public interface Ad {
    interface LoadConfigBuilder {
    }
}
