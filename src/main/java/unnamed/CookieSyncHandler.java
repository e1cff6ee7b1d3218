/*
 * Applies cookie commands from a parameter map to the WebView CookieManager for one configured
 * URL. A clear key rewrites every cookie name with a configured suffix; otherwise a cookie value
 * is set directly. Nothing happens when no CookieManager was obtained.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.google.common.base.Splitter;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CookieSyncHandler
implements tu3 {
    public final CookieManager cookieManager;

    public CookieSyncHandler(Context context) {
        this.cookieManager = eo8.s().a(context);
    }

    @Override
    public final void a(Map map) {
        int index;
        if (this.cookieManager == null) {
            return;
        }
        // When clear is present the method returns after the loop, so a cookie entry in the same
        // map is not applied.
        if (map.get("clear") != null) {
            String url = (String)rj2.c().a(ap2.O0);
            String cookies = this.cookieManager.getCookie(url);
            if (cookies == null) return;
            List list = Splitter.on(';').splitToList(cookies);
            index = 0;
            do {
                if (!(index < list.size())) return;
                String entry = (String)list.get(index);
                // Keeps only the text before the first '='. For "a=1; b=2" the names are "a" and "
                // b", with the space kept because nothing trims.
                Iterator iterator = Splitter.on('=').split(entry).iterator();
                if (!iterator.hasNext()) throw new IndexOutOfBoundsException("position (0) must be less than the number of elements that remained (0)");
                entry = (String)iterator.next();
                String suffix = (String)rj2.c().a(ap2.y0);
                this.cookieManager.setCookie(url, entry + suffix);
                ++index;
            } while (true);
        }
        String cookie = (String)map.get("cookie");
        if (TextUtils.isEmpty(cookie)) return;
        this.cookieManager.setCookie((String)rj2.c().a(ap2.O0), cookie);
    }
}
