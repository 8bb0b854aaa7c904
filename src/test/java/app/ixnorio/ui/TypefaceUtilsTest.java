/*
 * Tests the static helpers gathered in TypefaceUtils, from window insets and text layout to font
 * file parsing, typeface creation, ad request codes and argument checks. It runs under Robolectric
 * with native graphics, so real Typeface and text layout code runs. Instance methods are reached
 * through an anonymous subclass that stubs each abstract hook to do nothing or return null or
 * false, so only the concrete logic runs.
 */
package app.ixnorio.ui;

import static app.ixnorio.ui.TypefaceUtils.*;
import static org.junit.Assert.*;

import adclient.*;
import android.app.Application;
import android.content.*;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.*;
import android.os.*;
import android.view.*;
import android.widget.TextView;
import com.google.android.gms.internal.ads.tp0;
import fontinfo.FontVariant;
import fontxml.FamilyResourceEntry;
import futures.*;
import java.io.*;
import java.nio.*;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.util.*;
import kotlin.jvm.internal.ClassReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import sorting.*;
import textcompat.SelectionModeCallback;
import view.WindowInsetsCompat;
import widget.CompatTextView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TypefaceUtilsTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Methods not overridden here, such as findClosestFont and createTypefaceFromStream, keep
     * their own behaviour.
     */
    TypefaceUtils utils = new TypefaceUtils(0) {
        public void awaitFontLoad(WaitNode f, Thread t) {}
        public void copyFontFile(WaitNode s, WaitNode t) {}
        public Typeface createFontFromProvider(Context c, FamilyResourceEntry e, Resources r, int i) { return null; }
        public Typeface createTypefaceFromFonts(Context c, FontVariant[] f, int s) { return null; }
        public boolean addFontFileEntry(PendingResult b, WaitNode e, WaitNode f) { return false; }
        public boolean addFontFamilyEntry(PendingResult b, Object l, Object r) { return false; }
        public boolean addFontFamilyPart(PendingResult b, CallbackNode f, CallbackNode g) { return false; }
    };

    /**
     * Maps the whole file read-only; the mapping stays usable after try-with-resources closes the
     * channel.
     */
    static MappedByteBuffer map(File f) throws IOException {
        try (FileChannel ch = new RandomAccessFile(f, "r").getChannel()) {
            return ch.map(FileChannel.MapMode.READ_ONLY, 0, ch.size());
        }
    }

    @Test
    public void insetsPadTheViewAndInsetTheLayer() {
        View v = new View(app);
        LayerDrawable layers = new LayerDrawable(new Drawable[] {new ColorDrawable()});
        WindowInsets insets = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), android.graphics.Insets.of(0, 20, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), android.graphics.Insets.of(1, 0, 3, 40)).build();
        // Padding is the base 5 on each side plus the combined bar insets: left 5+1, top 5+20,
        // right 5+3, bottom 5+40. The layer gets only the top and bottom insets.
        new InsetPaddingListener(0, layers, 5, 5, 5, 5).onApplyWindowInsets(v, new WindowInsetsCompat(insets));
        assertArrayEquals(new int[] {6, 25, 8, 45}, new int[] {v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom()});
        assertEquals(20, layers.getLayerInsetTop(0));
        assertEquals(40, layers.getLayerInsetBottom(0));
        // With zero base padding, the top becomes exactly the 20 inset, and this kind accepts a
        // null layer.
        new InsetPaddingListener(-1, null, 0, 0, 0, 0).onApplyWindowInsets(v, new WindowInsetsCompat(insets));
        assertEquals(20, v.getPaddingTop());
    }

    @Test
    public void textParamsFollowTheView() {
        CompatTextView tv = new CompatTextView(app);
        tv.setTextSize(31);
        tv.setBreakStrategy(2);
        // The params copy the text size of the view's paint and the view's break strategy.
        textparams.TextParams p = getTextDirectionHeuristic(tv);
        assertEquals(tv.getTextSize(), p.paint.getTextSize(), 0);
        assertEquals(2, p.breakStrategy);
    }

    @Test
    public void fontMetadataReaderFindsTheEmojiTableOrFails() throws Exception {
        ByteBuffer b = ByteBuffer.allocate(68);
        // The asserted results follow from the little-endian words written below: 56 + 8 gives
        // position 64, 64 - 4 gives vtableStart 60, and the short 6 stored at 60 is the vtable
        // size.
        b.putShort(4, (short) 1).putInt(12, 0x6D657461).putInt(20, 28);
        b.putInt(40, 1).putInt(44, 0x456D6A69).putInt(48, 28);
        b.order(ByteOrder.LITTLE_ENDIAN).putInt(56, 8).putInt(64, 4).putShort(60, (short) 6);
        File f = File.createTempFile("meta", ".otf");
        f.deleteOnExit();
        Files.write(f.toPath(), b.array());
        MappedByteBuffer m = map(f);
        emojimeta.MetadataTable t = readFontMetadata(m);
        assertEquals(64, t.position);
        assertEquals(60, t.vtableStart);
        assertEquals(6, t.vtableSize);
        // Reading must leave the position of the mapped buffer untouched.
        assertEquals(0, m.position());
        // Overwriting the header short makes the file unreadable; both it and the bundled font
        // asset must be rejected with IOException.
        b.putShort(4, (short) 0x6500);
        Files.write(f.toPath(), b.array());
        for (File bad : new File[] {f, new File("src/main/assets/OpusChordsStd.otf")}) {
            try { readFontMetadata(map(bad)); fail(); } catch (IOException e) { }
        }
    }

    @Test
    public void actionModeCallbacksWrapOnlyOn26And27() {
        TextView tv = new TextView(app);
        ActionMode.Callback plain = (ActionMode.Callback) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[] {ActionMode.Callback.class}, (p, m, a) -> null);
        SelectionModeCallback held = new SelectionModeCallback(plain, tv);
        // Unwrapping returns the inner callback of a SelectionModeCallback and returns any other
        // callback unchanged.
        assertSame(plain, unwrapActionModeCallback(held));
        assertSame(plain, unwrapActionModeCallback(plain));
        // At the runner's SDK, wrapping returns the callback itself; at SDK 27 a plain callback is
        // wrapped, an already-wrapped one comes back as is, and null stays null.
        assertSame(plain, wrapActionModeCallback(plain, tv));
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            assertSame(plain, ((SelectionModeCallback) wrapActionModeCallback(plain, tv)).wrapped);
            assertSame(held, wrapActionModeCallback(held, tv));
            assertNull(wrapActionModeCallback(null, tv));
        } finally {
            // Restoring SDK_INT in finally keeps later tests on the real value even when an
            // assertion fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void closestFontPrefersWeightThenSlantThenTheEarlier() {
        FontVariant[] f = {new FontVariant(400, false), new FontVariant(700, false), new FontVariant(600, true), new FontVariant(700, false)};
        // Query 3 returns f[1] (700 upright) over f[2] (600 slanted), so weight outranks slant,
        // and it picks f[1] over the identical f[3], so ties go to the earlier entry. Query 2 on g
        // picks the slanted 400, and an empty array gives null.
        assertSame(f[0], utils.findClosestFont(f, 0));
        assertSame(f[1], utils.findClosestFont(f, 1));
        assertSame(f[1], utils.findClosestFont(f, 3));
        FontVariant[] g = {new FontVariant(400, false), new FontVariant(400, true)};
        assertSame(g[1], utils.findClosestFont(g, 2));
        assertNull(utils.findClosestFont(new FontVariant[0], 0));
    }

    @Test
    public void typefacesGoThroughATempFileThatIsDeleted() throws Exception {
        // A real font file yields a typeface, while two stray bytes or a stream that fails on read
        // yield null without throwing.
        assertNotNull(utils.createTypefaceFromStream(app, new FileInputStream("src/main/assets/OpusChordsStd.otf")));
        assertNull(utils.createTypefaceFromStream(app, new ByteArrayInputStream(new byte[] {1, 2})));
        assertNull(utils.createTypefaceFromStream(app, new InputStream() { public int read() throws IOException { throw new IOException(); } }));
        assertNull(utils.createTypefaceFromResource(app, app.getResources(), 0, null, 0));
        // Each call goes through a cache-dir temp file whose name starts with .font, and none may
        // be left behind.
        assertEquals(0, app.getCacheDir().list((d, n) -> n.startsWith(".font")).length);
    }

    @Test
    public void wrapperClassAndPreferences() {
        // Primitive classes map to their boxed wrapper, void maps to Void, and reference types
        // come back unchanged.
        assertEquals(Integer.class, toWrapperClass(new ClassReference(int.class)));
        assertEquals(Void.class, toWrapperClass(new ClassReference(void.class)));
        assertEquals(Character.class, toWrapperClass(new ClassReference(char.class)));
        assertEquals(String.class, toWrapperClass(new ClassReference(String.class)));
        // A context whose application context is null still reaches the same preferences file,
        // under the name checked two lines down.
        getFirebaseMessagingPrefs(new ContextWrapper(app) {
            public Context getApplicationContext() { return null; } }).edit().putBoolean("k", true).commit();
        assertTrue(getFirebaseMessagingPrefs(app).getBoolean("k", false));
        assertTrue(app.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("k", false));
    }

    @Test
    public void adRequestHelpers() {
        Bundle q = new Bundle(), admob = new Bundle();
        q.putString("query_info_type", "requester_type_0");
        // A null request, or one with no extras bundle, gives unspecified; a bundle without the
        // key gives null.
        assertEquals("unspecified", getQueryInfoType(null));
        assertEquals("unspecified", getQueryInfoType(new AdRequestData(null, null, null)));
        assertNull(getQueryInfoType(new AdRequestData(admob, null, null)));
        assertEquals("requester_type_0", getQueryInfoType(new AdRequestData(q, null, null)));
        // requester_type_0 gives code 1, and a bundle without the key gives 2; once a nested AdMob
        // adapter bundle holding requester_type_8 is added, the nested value decides and the code
        // is 10.
        assertEquals(1, getRequesterTypeCode(q));
        assertEquals(2, getRequesterTypeCode(admob));
        admob.putString("query_info_type", "requester_type_8");
        q.putBundle("com.google.ads.mediation.admob.AdMobAdapter", admob);
        assertEquals(10, getRequesterTypeCode(q));
        // Strips the requester_type_ prefix, passes any other text through unchanged, and maps the
        // empty string to unspecified.
        assertEquals("unspecified", toRequesterTypeIndex(""));
        assertEquals("5", toRequesterTypeIndex("requester_type_5"));
        assertEquals("x", toRequesterTypeIndex("x"));
        AdTarget t = new AdTarget();
        // The result depends on the flag and on which of the target and the string are present: a
        // set flag gives 2; otherwise neither gives 1, target only 3, string only 4, and both 5.
        assertEquals(2, classifyAdRequest(new tp0(new AdRequestData(null, t, "i"), true)));
        assertEquals(1, classifyAdRequest(new tp0(new AdRequestData(null, null, null), false)));
        assertEquals(3, classifyAdRequest(new tp0(new AdRequestData(null, t, null), false)));
        assertEquals(4, classifyAdRequest(new tp0(new AdRequestData(null, null, "i"), false)));
        assertEquals(5, classifyAdRequest(new tp0(new AdRequestData(null, t, "i"), false)));
    }

    @Test
    public void baselinePaddings() {
        TextView tv = new TextView(app);
        int bottom = tv.getPaint().getFontMetricsInt().bottom;
        setLastBaselineBottomPadding(tv, 100);
        // Bottom padding is the requested distance minus the font metrics bottom; a later request
        // of 1 leaves the padding as it was.
        assertEquals(100 - bottom, tv.getPaddingBottom());
        setLastBaselineBottomPadding(tv, 1);
        assertEquals(100 - bottom, tv.getPaddingBottom());
        setFirstBaselineTopPadding(tv, 90);
        assertEquals(90, tv.getFirstBaselineToTopHeight());
        // Both setters reject a negative distance with IllegalArgumentException.
        for (int i = 0; i < 2; i++) {
            try {
                if (i == 0) setLastBaselineBottomPadding(tv, -1); else setFirstBaselineTopPadding(tv, -1);
                fail();
            } catch (IllegalArgumentException e) { }
        }
    }

    /**
     * Returns the message of any RuntimeException that r throws, or null when r completes
     * normally.
     */
    static String npe(Runnable r) {
        try { r.run(); return null; } catch (RuntimeException e) { return e.getMessage(); }
    }

    @Test
    public void nullAndNegativeChecks() {
        // The message names the null part and reports the key when both parts are null. The
        // negative check formats the name and value, and the element check reports the first null
        // index below the given length.
        assertEquals("null value in entry: k=null", npe(() -> requireNonNullEntry("k", null)));
        assertEquals("null key in entry: null=v", npe(() -> requireNonNullEntry(null, "v")));
        assertEquals("null key in entry: null=null", npe(() -> requireNonNullEntry(null, null)));
        assertNull(npe(() -> requireNonNullEntry("k", "v")));
        assertEquals("size cannot be negative but was: -3", npe(() -> requireNonNegative(-3, "size")));
        assertNull(npe(() -> requireNonNegative(0, "size")));
        Object[] a = {"a", null};
        assertNull(npe(() -> requireElementsNonNull(a, 1)));
        assertEquals("at index 1", npe(() -> requireElementsNonNull(a, 2)));
    }

    @Test
    public void comparatorCheck() {
        Comparator rev = Collections.reverseOrder();
        // A TreeSet built without a comparator matches natural order, a sorted set matches only
        // its own comparator, a plain list matches none, and a null comparator throws.
        assertTrue(hasSameComparator(NaturalComparator.INSTANCE, new TreeSet()));
        assertTrue(hasSameComparator(rev, new TreeSet(rev)));
        assertFalse(hasSameComparator(NaturalComparator.INSTANCE, new TreeSet(rev)));
        assertTrue(hasSameComparator(rev, new SortedElementSet(rev, List.of(1, 2))));
        assertFalse(hasSameComparator(rev, new ArrayList()));
        assertNotNull(npe(() -> hasSameComparator(null, new ArrayList())));
    }
}
