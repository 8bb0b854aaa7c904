/*
 * Collects static helpers for text layout, fonts and ad requests, and declares abstract hooks that
 * subclasses implement for loading fonts and adding entries to builders. The concrete instance
 * methods use the temp-file helpers to turn a resource or a stream into a Typeface, and pick the
 * closest font variant for a style. Most helpers are independent and keep no state; the only
 * shared state is the lazily created chord typeface, which is guarded by double-checked locking.
 * The rest covers text-direction parameters, parsing emoji metadata from a mapped font file,
 * selection callback wrapping, ad request classification and precondition checks that throw on bad
 * input.
 */
package app.ixnorio.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Pair;
import android.view.ActionMode;
import android.widget.TextView;

import com.google.android.gms.internal.ads.jk;
import com.google.android.gms.internal.ads.ll;
import com.google.android.gms.internal.ads.mw;
import com.google.android.gms.internal.ads.nd0;
import com.google.android.gms.internal.ads.ok;
import com.google.android.gms.internal.ads.tp0;
import com.google.android.gms.internal.ads.vw;
import com.google.android.gms.internal.ads.ww;
import com.google.common.util.concurrent.ListenableFuture;

import adclient.AdRequestData;
import adclient.AdTarget;
import adclient.ClientSettings;
import adlogging.AdLogger;
import adlogging.DebugLogSettings;
import emojimeta.MetadataTable;
import fontfiles.FontFileUtils;
import fontinfo.FontVariant;
import fontxml.FamilyResourceEntry;
import futures.CallbackNode;
import futures.PendingResult;
import futures.WaitNode;
import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KClass;
import sorting.NaturalComparator;
import sorting.SortedElementSet;
import sorting.SortedSource;
import strings.StringConcat;
import tasks.TaskRunnable;
import textcompat.SelectionModeCallback;
import textcompat.TextViewApi16;
import textcompat.TextViewApi17;
import textcompat.TextViewApi23;
import textcompat.TextViewApi24;
import textcompat.TextViewApi28;
import textparams.TextParams;
import app.service.IndexedAction;
import widget.CompatTextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;

public abstract class TypefaceUtils {

    /**
     * Volatile so that the double-checked locking in getChordTypeface never shows a half-published
     * value to another thread.
     */
    public static volatile Typeface cachedTypeface;

    public TypefaceUtils() {
        new ConcurrentHashMap<>();
    }

    public TypefaceUtils(int unused) {}

    public abstract void awaitFontLoad(WaitNode file, Thread thread);

    public abstract void copyFontFile(WaitNode source, WaitNode target);

    public abstract Typeface createFontFromProvider(Context context, FamilyResourceEntry entry, Resources resources, int id);

    public abstract Typeface createTypefaceFromFonts(Context context, FontVariant[] fonts, int style);

    public abstract boolean addFontFileEntry(PendingResult builder, WaitNode entry, WaitNode entry2);

    public abstract boolean addFontFamilyEntry(PendingResult builder, Object left, Object right);

    public abstract boolean addFontFamilyPart(PendingResult builder, CallbackNode family, CallbackNode family2);

    public static void updateAdDebugLogging(Context context) {
        // Runs only when the remote flag is on. It then reads the global developer-options setting
        // and, if that is on while debug logging is still off, starts the asynchronous update.
        if (((Boolean) ll.a.r()).booleanValue()) {
            int developmentSettings;
            try {
                developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
            } catch (Exception e) {
                // When the setting cannot be read, the method logs and gives up instead of
                // guessing.
                AdLogger.warn("Fail to determine debug setting.", e);
                return;
            }
            if (developmentSettings != 0) {
                boolean enabled;
                // The enabled flag is read under the same lock that guards its writes.
                synchronized (DebugLogSettings.lock) {
                    enabled = DebugLogSettings.enabled;
                }
                if (!enabled) {
                    ListenableFuture future = new mw(context).u();
                    AdLogger.debug("Updating ad debug logging enablement.");
                    ww.l(future, "AdDebugLogUpdater.updateEnablement");
                }
            }
        }
    }

    /**
     * On API 28+ the view already reports its own metrics parameters. Otherwise the parameters are
     * built from a copy of the paint, the break strategy, the hyphenation frequency and a
     * direction heuristic chosen below.
     */
    public static TextParams getTextDirectionHeuristic(CompatTextView textView) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 28) {
            return new TextParams(TextViewApi28.getTextMetricsParams(textView));
        }
        TextPaint paint = new TextPaint(textView.getPaint());
        TextDirectionHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = TextViewApi23.getBreakStrategy(textView);
        int hyphenationFrequency = TextViewApi23.getHyphenationFrequency(textView);
        // Password fields are always laid out left to right, whatever the text direction setting.
        if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            heuristic = TextDirectionHeuristics.LTR;
        } else if (sdk >= 28 && (textView.getInputType() & 15) == 3) {
            byte directionality = Character.getDirectionality(
                    TextViewApi28.getDigitStrings(
                            TextViewApi24.getDecimalFormatSymbols(TextViewApi17.getTextLocale(textView)))[0].codePointAt(0));
            heuristic = directionality != 1 && directionality != 2 ? TextDirectionHeuristics.LTR
                    : TextDirectionHeuristics.RTL;
        } else {
            // A layout direction value of 1 means right-to-left; it only matters in the default
            // case, where it switches first-strong detection to fall back to RTL.
            boolean rtlLayout = TextViewApi17.getLayoutDirection(textView) == 1;
            switch (TextViewApi17.getTextDirection(textView)) {
                case 2:
                    heuristic = TextDirectionHeuristics.ANYRTL_LTR;
                    break;
                case 3:
                    heuristic = TextDirectionHeuristics.LTR;
                    break;
                case 4:
                    heuristic = TextDirectionHeuristics.RTL;
                    break;
                case 5:
                    heuristic = TextDirectionHeuristics.LOCALE;
                    break;
                // Value 6 keeps the FIRSTSTRONG_LTR default.
                case 6:
                    break;
                case 7:
                    heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
                default:
                    if (rtlLayout) {
                        heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    }
                    break;
            }
        }
        return new TextParams(paint, heuristic, breakStrategy, hyphenationFrequency);
    }

    /**
     * Walks the font's table directory to find the 'meta' table, then its data maps to find the
     * emoji entry, and returns a table view positioned at that entry's root. It throws IOException
     * if there is no meta table or no matching entry.
     */
    public static MetadataTable readFontMetadata(MappedByteBuffer mappedBuffer) throws IOException {
        // The duplicate has its own position and byte order, so moving through it leaves the
        // caller's buffer position unchanged.
        ByteBuffer buffer = mappedBuffer.duplicate();
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(buffer.position() + 4);
        // The table count is an unsigned 16-bit value. Files claiming more than 100 tables are
        // rejected before the loop runs.
        int tableCount = buffer.getShort() & 0xffff;
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        ((Buffer) buffer).position(buffer.position() + 6);
        long metaOffset = -1L;
        // Each directory record is 16 bytes: a tag, 4 skipped bytes, the table offset, then 4 more
        // skipped bytes.
        for (int i = 0; i < tableCount; i++) {
            int tag = buffer.getInt();
            ((Buffer) buffer).position(buffer.position() + 4);
            long offset = buffer.getInt() & 0xffffffffL;
            ((Buffer) buffer).position(buffer.position() + 4);
            // 'meta' table tag
            if (1835365473 == tag) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset != -1L) {
            // The table offset is absolute, so the move is taken relative to where the directory
            // scan stopped.
            int skip = (int) (metaOffset - buffer.position());
            ((Buffer) buffer).position(buffer.position() + skip);
            ((Buffer) buffer).position(buffer.position() + 12);
            // The 12 skipped bytes are the header fields before the data map count. Each map is 12
            // bytes: a tag, an offset relative to the meta table's start, and a length that is
            // read and discarded.
            long entryCount = buffer.getInt() & 0xffffffffL;
            for (int i = 0; i < entryCount; i++) {
                int tag = buffer.getInt();
                long dataOffset = buffer.getInt() & 0xffffffffL;
                buffer.getInt();
                // 'Emji' or 'emji' entry tag
                if (1164798569 != tag && 1701669481 != tag) {
                    continue;
                }
                ((Buffer) buffer).position((int) (dataOffset + metaOffset));
                MetadataTable table = new MetadataTable();
                // Data inside the entry is little-endian, unlike the big-endian font tables. The
                // returned table keeps this duplicate buffer in that order.
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                // The root position is the entry start plus the int stored there. The vtable start
                // is the root minus the signed int stored at the root, and its first short gives
                // the vtable size.
                int rootOffset = buffer.getInt(buffer.position());
                int rootPosition = buffer.position() + rootOffset;
                table.buffer = buffer;
                table.position = rootPosition;
                int vtableStart = table.vtableStart = rootPosition - buffer.getInt(rootPosition);
                table.vtableSize = table.buffer.getShort(vtableStart);
                return table;
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    public static ActionMode.Callback unwrapActionModeCallback(ActionMode.Callback callback) {
        // Undoes wrapActionModeCallback: on API 26+ it hands back the callback held inside the
        // selection wrapper, and otherwise returns the argument unchanged.
        return (!(callback instanceof SelectionModeCallback) || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) ? callback : ((SelectionModeCallback) callback).wrapped;
    }

    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback, TextView textView) {
        // Wrapping happens only on API 26 and 27. Null callbacks and callbacks that are already
        // wrapped pass through, so repeated calls never nest wrappers.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 || (callback instanceof SelectionModeCallback) || callback == null) {
            return callback;
        }
        return new SelectionModeCallback(callback, textView);
    }

    public static Typeface getChordTypeface(Context context) {
        // Double-checked locking: the unsynchronized check keeps later calls lock-free. The second
        // check stops two threads from both loading the asset.
        if (cachedTypeface == null) {
            synchronized (TypefaceUtils.class) {
                if (cachedTypeface == null) {
                    try {
                        // The application context's assets are used, so the cached typeface never
                        // depends on the caller's context.
                        cachedTypeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "OpusChordsStd.otf");
                    } catch (Exception e) {
                        // Any load failure caches the default typeface, so later calls return it
                        // without retrying the asset.
                        cachedTypeface = Typeface.DEFAULT;
                    }
                }
            }
        }
        return cachedTypeface;
    }

    public FontVariant findClosestFont(FontVariant[] fonts, int style) {
        new IndexedAction(26);
        // Bit 1 of the style selects bold (700) over regular (400), and bit 2 selects italic.
        int weight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        FontVariant best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontVariant font : fonts) {
            // A weight difference costs twice its size and an italic mismatch costs 1. For style 3
            // (700 italic), a 600 italic font scores 200 and a 700 upright font scores 1, so the
            // upright one wins. On ties the earlier font stays because the comparison is strict.
            // An empty array returns null.
            int score = (Math.abs(font.weight - weight) * 2) + (font.italic == italic ? 0 : 1);
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * Copies the font resource to a temp file because the typeface is created from a file path.
     * Any copy or load failure, including a RuntimeException, yields null.
     */
    public Typeface createTypefaceFromResource(Context context, Resources resources, int id, String path, int style) {
        File file = FontFileUtils.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!FontFileUtils.copyResourceToFile(file, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The finally block deletes the temp file on every path after it was obtained,
            // including success, once the typeface has been created from it.
            file.delete();
        }
    }

    /**
     * Works the same way as the resource variant, but copies from the stream. The stream is not
     * closed here.
     */
    public Typeface createTypefaceFromStream(Context context, InputStream stream) {
        File file = FontFileUtils.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (!FontFileUtils.copyStreamToFile(file, stream)) {
                return null;
            }
            return Typeface.createFromFile(file.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    public static final Class toWrapperClass(KClass primitiveOrWrapperClass) {
        Class cls = ((ClassReference) primitiveOrWrapperClass).getJClass();
        // Non-primitive classes are already wrapper or reference types and are returned as they
        // are.
        if (!cls.isPrimitive()) {
            return cls;
        }
        String name = cls.getName();
        // The switch matches on the string hash, and each case checks equals as well, so a hash
        // collision cannot return the wrong wrapper.
        switch (name.hashCode()) {
            case -1325958191:
                if (name.equals("double")) {
                    return Double.class;
                }
                break;
            case 104431:
                if (name.equals("int")) {
                    return Integer.class;
                }
                break;
            case 3039496:
                if (name.equals("byte")) {
                    return Byte.class;
                }
                break;
            case 3052374:
                if (name.equals("char")) {
                    return Character.class;
                }
                break;
            case 3327612:
                if (name.equals("long")) {
                    return Long.class;
                }
                break;
            case 3625364:
                if (name.equals("void")) {
                    return Void.class;
                }
                break;
            case 64711720:
                if (name.equals("boolean")) {
                    return Boolean.class;
                }
                break;
            case 97526364:
                if (name.equals("float")) {
                    return Float.class;
                }
                break;
            case 109413500:
                if (name.equals("short")) {
                    return Short.class;
                }
                break;
        }
        return cls;
    }

    public static SharedPreferences getFirebaseMessagingPrefs(Context context) {
        // Falls back to the given context when getApplicationContext returns null.
        Context prefsContext = context.getApplicationContext();
        if (prefsContext == null) {
            prefsContext = context;
        }
        return prefsContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }

    public static void postLogEvent(nd0 eventSink, String event, Pair... pairs) {
        jk flag = ok.D7;
        // The event is dropped unless the client flag is on. When it runs, it goes through the
        // shared executor rather than on the calling thread.
        if (((Boolean) ClientSettings.instance.flags.get(flag)).booleanValue()) {
            vw.a.execute(new TaskRunnable(eventSink, event, pairs, 11));
        }
    }

    public static String getQueryInfoType(AdRequestData request) {
        Bundle bundle;
        // A missing request or extras bundle gives "unspecified". A bundle without the key gives
        // null, not "unspecified".
        return (request == null || (bundle = request.extras) == null) ? "unspecified" : bundle.getString("query_info_type");
    }

    public static int getRequesterTypeCode(Bundle bundle) {
        // A nested AdMob adapter bundle, if present, is read instead of the top-level bundle.
        Bundle adMobExtras = bundle.getBundle("com.google.ads.mediation.admob.AdMobAdapter");
        String requesterType = (adMobExtras != null ? adMobExtras : bundle).getString("query_info_type");
        if (!TextUtils.isEmpty(requesterType)) {
            switch (requesterType) {
                case "requester_type_0":
                    return 1;
                case "requester_type_1":
                    return 3;
                case "requester_type_2":
                    return 4;
                case "requester_type_3":
                    return 5;
                case "requester_type_4":
                    return 6;
                case "requester_type_5":
                    return 7;
                case "requester_type_6":
                    return 8;
                case "requester_type_7":
                    return 9;
                case "requester_type_8":
                    return 10;
                default:
                    break;
            }
        }
        // Empty and unrecognized values give 2. None of the listed types maps to 2, so it always
        // means none of them.
        return 2;
    }

    public static void setLastBaselineBottomPadding(TextView textView, int padding) {
        if (padding < 0) {
            throw new IllegalArgumentException();
        }
        Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        // With font padding included, the bottom metric is used; otherwise the descent. Both are
        // positive below the baseline.
        int bottom = TextViewApi16.getIncludeFontPadding(textView) ? fontMetricsInt.bottom : fontMetricsInt.descent;
        // Bottom padding is set to padding minus bottom, so the last baseline ends up padding
        // pixels above the view's bottom. For example, padding 20 and descent 5 give a bottom
        // padding of 15. When padding does not exceed the metric, nothing changes.
        if (padding > Math.abs(bottom)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), padding - bottom);
        }
    }

    public static boolean isUtf8LeadByte(byte value) {
        // Signed bytes -128..-65 are the 0x80–0xBF continuation range and return false. ASCII
        // (0..127) and -64..-1 return true.
        return value > -65;
    }

    public static int classifyAdRequest(tp0 adRequest) {
        // The flag on the request takes precedence over any target. Otherwise the result is 1 for
        // neither target nor id, 3 for target only, 4 for id only, and 5 for both.
        if (adRequest.s) {
            return 2;
        }
        AdTarget target = adRequest.d.target;
        String targetId = adRequest.d.targetId;
        if (target == null && targetId == null) {
            return 1;
        }
        if (target != null && targetId != null) {
            return 5;
        }
        return target != null ? 3 : 4;
    }

    public static void requireNonNullEntry(Object key, Object value) {
        // A null key is reported even when the value is null too. The error for a null value names
        // the key.
        if (key != null) {
            if (value == null) {
                String keyText = String.valueOf(key);
                throw new NullPointerException(StringConcat.concat("null value in entry: ", keyText.length() + 26, keyText, "=null"));
            }
            return;
        }
        String valueText = String.valueOf(value);
        StringBuilder sb = new StringBuilder(valueText.length() + 24);
        sb.append("null key in entry: null=");
        sb.append(valueText);
        throw new NullPointerException(sb.toString());
    }

    public static void requireNonNegative(int size, String name) {
        if (size < 0) {
            StringBuilder sb = new StringBuilder(name.length() + 40);
            sb.append(name);
            sb.append(" cannot be negative but was: ");
            sb.append(size);
            throw new IllegalArgumentException(sb.toString());
        }
    }

    public static void setFirstBaselineTopPadding(TextView textView, int padding) {
        if (padding < 0) {
            throw new IllegalArgumentException();
        }
        // API 28+ has native support for this. Older versions set the top padding from the font
        // metrics instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TextViewApi28.setFirstBaselineToTopHeight(textView, padding);
            return;
        }
        Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        // Top and ascent are negative above the baseline, so padding + top gives the remaining
        // padding. For example, padding 30 and ascent -22 give a top padding of 8. When padding
        // does not exceed the metric's size, nothing changes.
        int top = TextViewApi16.getIncludeFontPadding(textView) ? fontMetricsInt.top : fontMetricsInt.ascent;
        if (padding > Math.abs(top)) {
            textView.setPadding(textView.getPaddingLeft(), padding + top, textView.getPaddingRight(), textView.getPaddingBottom());
        }
    }

    public static String toRequesterTypeIndex(String str) {
        // Null and empty inputs give "unspecified". Known requester types become their trailing
        // index, and any other value is returned unchanged.
        if (TextUtils.isEmpty(str)) {
            return "unspecified";
        }
        switch (str) {
            case "requester_type_0":
                return "0";
            case "requester_type_1":
                return "1";
            case "requester_type_2":
                return "2";
            case "requester_type_3":
                return "3";
            case "requester_type_4":
                return "4";
            case "requester_type_5":
                return "5";
            case "requester_type_6":
                return "6";
            case "requester_type_7":
                return "7";
            case "requester_type_8":
                return "8";
            default:
                return str;
        }
    }

    public static void requireElementsNonNull(Object[] objects, int size) {
        // Only the first size elements are checked. The exception names the first null index
        // found.
        for (int i = 0; i < size; i++) {
            if (objects[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }

    public static List singletonListOf(Object element) {
        return Collections.singletonList(element);
    }

    public static boolean hasSameComparator(Comparator comparator, Collection collection) {
        // The getClass calls serve as null checks: a null argument throws NullPointerException
        // before any comparison.
        comparator.getClass();
        collection.getClass();
        Comparator setComparator;
        if (collection instanceof SortedSet) {
            setComparator = ((SortedSet) collection).comparator();
            // A sorted set with no comparator uses natural ordering, so the natural-order
            // comparator stands in for it.
            if (setComparator == null) {
                setComparator = NaturalComparator.INSTANCE;
            }
        } else {
            if (!(collection instanceof SortedSource)) {
                // Collections that carry no ordering never count as having the same comparator.
                return false;
            }
            setComparator = ((SortedElementSet) collection).comparator;
        }
        return comparator.equals(setComparator);
    }
}
