/*
 * Tests value types and thin adapters under Robolectric: equality and hashing of ClientKey and
 * SchemaEntry, the success rule of ResultWrapper, the builder and dispatch methods reached through
 * l1 and ConfigBuilder, and pass-through classes for a Parcel creator, the interstitial config
 * calls and JavaScript evaluation on a WebView. Several checks read fields directly or by
 * reflection to see exactly what a call wrote.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Parcel;
import android.webkit.WebView;
import com.facebook.ads.*;
import com.facebook.ads.internal.api.InterstitialAdApi;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.measurement.m;
import com.google.android.gms.internal.measurement.v;
import com.iab.omid.library.applovin.utils.i;
import java.lang.reflect.Field;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValuesTest {
    @Test
    public void clientKeyNeedsNameAndValue() {
        ClientKey key = new ClientKey("a", 1);
        assertEquals(key, new ClientKey("a", 1));
        // Both the name and the value take part in equality, and null or a different type is never
        // equal.
        assertNotEquals(key, new ClientKey("b", 1));
        assertNotEquals(key, new ClientKey("a", 2));
        assertFalse(key.equals(null));
        assertFalse(key.equals("a"));
    }

    @Test
    public void schemaEntryValueSemantics() {
        AnnotationSet notes = new AnnotationSet();
        List<Integer> entries = List.of(1, 2);
        SchemaEntry entry = new SchemaEntry(notes, entries, 5, null);
        SchemaEntry same = new SchemaEntry(notes, new ArrayList<>(entries), 5, new EntryMarker());
        SchemaEntry otherKey = new SchemaEntry(notes, entries, 6, null);
        // Differs only in the list instance and the marker yet is still equal, so the list is
        // compared by content and the marker is left out.
        assertEquals(entry, same);
        assertEquals(entry.hashCode(), same.hashCode());
        assertNotEquals(entry, otherKey);
        // Key 6 changes equality but not the hash, so primaryKeyId is left out of hashCode.
        assertEquals(entry.hashCode(), otherKey.hashCode());
        assertNotEquals(entry, new SchemaEntry(new AnnotationSet(), entries, 5, null));
        assertNotEquals(entry, "x");
        // The annotations, entries and primaryKeyId are listed, but the marker is not.
        assertEquals("(annotations=" + notes + ", entries=[1, 2], primaryKeyId=5)", entry.toString());
    }

    @Test
    public void resultWrapperSuccessIsAbsenceOfFailure() {
        ResultWrapper failed = ResultWrapper.ofFailure(new ResultFailure());
        assertFalse(failed.isSuccess());
        assertNull(failed.value);
        Object value = new Object();
        ResultWrapper ok = ResultWrapper.ofValue(value, new ResultMeta());
        assertTrue(ok.isSuccess());
        assertSame(value, ok.value);
        // A null failure counts as success, since success means that no failure is held.
        assertTrue(ResultWrapper.ofFailure(null).isSuccess());
    }

    @Test
    public void l1MessageBuildersAndMethods() throws Exception {
        l1 def = l1.o0();
        k1 builder = l1.n0();
        // The builder from n0 points back at the default from o0, while its own instance is a
        // separate object.
        assertSame(def, builder.defaultInstance);
        l1 msg = builder.instance;
        assertNotSame(def, msg);
        // Reads the private zzf field by reflection to check which bits each setter sets.
        Field bits = l1.class.getDeclaredField("zzf");
        bits.setAccessible(true);
        l1.p0(msg, n1.LEVEL_TWO);
        assertEquals(1, bits.getInt(msg));
        l1.i0(msg, new q1());
        l1.j0(msg, new s1());
        // p0, i0 and j0 set bits 1, 2 and 4, so the total is 1 | 2 | 4 = 7.
        assertEquals(1 | 2 | 4, bits.getInt(msg));
        assertThrows(NullPointerException.class, () -> l1.i0(msg, null));
        assertThrows(NullPointerException.class, () -> l1.j0(msg, null));
        // Writes made to the builder's instance leave the default's bits at 0.
        assertEquals(0, bits.getInt(def));

        Object[] r = new Object[7];
        // Calls e0 once for each mi7 value and stores each result at that value's ordinal.
        for (mi7 method : mi7.values()) {
            r[method.ordinal()] = def.e0(method, null, null);
        }
        assertEquals((byte) 1, r[0]);
        assertNull(r[1]);
        assertSame(def, ((u5.MessageInfo) r[2]).defaultInstance);
        assertTrue(r[3] instanceof l1);
        assertNotSame(def, r[3]);
        assertTrue(r[4] instanceof k1);
        assertSame(def, r[5]);
        // GET_PARSER returns the same object on repeated calls.
        assertSame(r[6], def.e0(mi7.GET_PARSER, null, null));
        assertSame(def, ((ji7<?>) r[6]).defaultInstance);
    }

    @Test
    public void configBuilderCopiesBeforeWriting() {
        m def = m.C();
        v config = new v();
        v[] nested = {new v()};
        v built = nested[0];
        ConfigBuilder builder = new ConfigBuilder().setEnabled(true).setVersion(3).setConfig(config);
        m msg = (m) builder.message;
        assertTrue(msg.enabled);
        assertEquals(3, msg.version);
        assertSame(config, msg.config);
        // The supplier is read at once, so replacing nested[0] afterwards leaves built in the
        // message.
        builder.setConfigBuilder(() -> nested[0]);
        nested[0] = new v();
        assertSame(built, msg.config);
        // A builder made with the ConstructorMarker writes to its own copy, so the default from
        // C() keeps enabled false, version 0 and config null.
        new ConfigBuilder(new ConstructorMarker()).setVersion(4).setConfigBuilder(() -> config);
        assertFalse(def.enabled);
        assertEquals(0, def.version);
        assertNull(def.config);
    }

    @Test
    public void adapterClassesHandOn() {
        Parcel parcel = Parcel.obtain();
        parcel.writeString("id");
        parcel.writeInt(7);
        parcel.setDataPosition(0);
        // The fields are read back in the order they were written: the string, then the int.
        zzahi info = (zzahi) new AdInfoParcelCreator().createFromParcel(parcel);
        parcel.recycle();
        assertEquals("id", info.a);
        assertEquals(7, info.b);
        // newArray gives an array of the requested size filled with nulls.
        assertArrayEquals(new zzahi[3], new AdInfoParcelCreator().newArray(3));

        Ad.LoadConfigBuilder load = new Ad.LoadConfigBuilder() { };
        FullScreenAd.ShowConfigBuilder show = new FullScreenAd.ShowConfigBuilder() { };
        InterstitialAdApi api = new InterstitialAdApi() {
            public Ad.LoadConfigBuilder buildLoadAdConfig_2() { return load; }
            public FullScreenAd.ShowConfigBuilder buildShowAdConfig_2() { return show; }
        };
        // Both calls return exactly what the api's _2 methods give.
        assertSame(load, InterstitialAdConfigs.getLoadConfigBuilder(api));
        assertSame(show, InterstitialAdConfigs.getShowConfigBuilder(api));

        WebView web = new WebView(RuntimeEnvironment.getApplication());
        new i().a(web, "first()");
        assertEquals("first()", shadowOf(web).getLastEvaluatedJavascript());
        // With the extra set and ut0.a arguments, the script still reaches the WebView as given.
        new i().a(web, "second()", Set.of(".*"), new ut0.a() { });
        assertEquals("second()", shadowOf(web).getLastEvaluatedJavascript());
    }
}
