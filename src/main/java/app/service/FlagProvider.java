/*
 * Maps each constant's index to one configuration read and returns the current value as a boxed
 * Object. The thirty constants hold indexes 0 through 29, and getValue switches on that index to
 * read a boolean, long, int or string setting. Long and string settings are looked up by a key
 * name plus literal arguments. Boolean settings and cases 8 to 10 read fields of fixed holder
 * classes instead. getValue keeps no cache of its own, so each call performs the read again.
 */
package app.service;

import java.util.List;

public final class FlagProvider implements ValueSupplier {
    /**
     * Constants differ only in their index, and each index must match a case in getValue. Adding a
     * flag means adding both a constant and a case; otherwise the new index falls to the default
     * branch and returns the broadcast delay.
     */
    public static final FlagProvider TOGGLE_PRIMARY = new FlagProvider(0);
    public static final FlagProvider TOGGLE_SECONDARY = new FlagProvider(1);
    public static final FlagProvider TOGGLE_EXTRA = new FlagProvider(2);
    public static final FlagProvider TOGGLE_OPTIONAL = new FlagProvider(3);
    public static final FlagProvider TOGGLE_ADDITIONAL = new FlagProvider(4);
    public static final FlagProvider ADDITIONAL_AD_ID_CACHE_TIME = new FlagProvider(5);
    public static final FlagProvider CAMPAIGN_PARAMS_TRIGGERING_INFO_UPDATE = new FlagProvider(6);
    public static final FlagProvider EVENTS_CACHED_IN_NO_DATA_MODE = new FlagProvider(7);
    public static final FlagProvider STRING_SETTING_PRIMARY = new FlagProvider(8);
    public static final FlagProvider STRING_SETTING_SECONDARY = new FlagProvider(9);
    public static final FlagProvider STRING_SETTING_TERTIARY = new FlagProvider(10);
    public static final FlagProvider MAX_ERROR_EVENTS_PER_DAY = new FlagProvider(11);
    public static final FlagProvider MAX_PUBLIC_EVENTS_PER_DAY = new FlagProvider(12);
    public static final FlagProvider MAX_CONVERSIONS_PER_DAY = new FlagProvider(13);
    public static final FlagProvider MAX_REALTIME_EVENTS_PER_DAY = new FlagProvider(14);
    public static final FlagProvider MAX_STORED_EVENTS_PER_APP = new FlagProvider(15);
    public static final FlagProvider UPLOAD_URL = new FlagProvider(16);
    public static final FlagProvider GOOGLE_SIGNAL_URL = new FlagProvider(17);
    public static final FlagProvider SERVICE_UPLOAD_APPS_LIST = new FlagProvider(18);
    public static final FlagProvider BACKOFF_HTTP_CODES = new FlagProvider(19);
    public static final FlagProvider UPLOAD_RETRY_INTERVAL = new FlagProvider(20);
    public static final FlagProvider MONITORING_SAMPLE_PERIOD_MILLIS = new FlagProvider(21);
    public static final FlagProvider UPLOAD_RETRY_MAX_WAIT = new FlagProvider(22);
    public static final FlagProvider BATCH_RETRY_INTERVAL = new FlagProvider(23);
    public static final FlagProvider BATCH_RETRY_MAX_WAIT = new FlagProvider(24);
    public static final FlagProvider BATCH_RETRY_MAX_COUNT = new FlagProvider(25);
    public static final FlagProvider MAX_QUEUED_BATCHES = new FlagProvider(26);
    public static final FlagProvider BATCHES_RETRIEVAL_LIMIT = new FlagProvider(27);
    public static final FlagProvider MIN_DELAY_AFTER_STARTUP = new FlagProvider(28);
    /**
     * Index 29 has no case of its own and is served by the default branch.
     */
    public static final FlagProvider MIN_DELAY_AFTER_BROADCAST = new FlagProvider(29);
    /**
     * Set once at construction, it is the only input to getValue's switch.
     */
    public final int index;

    /**
     * Any int is accepted without a range check, so a value such as 30 or -1 behaves exactly like
     * MIN_DELAY_AFTER_BROADCAST.
     */
    public FlagProvider(int index) {
        this.index = index;
    }

    /**
     * The runtime type of the result depends on the index. Indexes 0 to 4 give a Boolean. Indexes
     * 5, 20 to 24, 28 and the default give a Long. Indexes 6 to 10 and 16 to 19 give a String.
     * Indexes 11 to 15 and 25 to 27 give an Integer. Callers must cast to the matching type.
     */
    @Override public final Object getValue() {
        switch (index) {
            case 0: {
                // The cast result is never read, but the cast still runs and throws
                // ClassCastException if the held object is not of that type.
                com.google.android.gms.internal.measurement.i3_2 group = (com.google.android.gms.internal.measurement.i3_2) com.google.android.gms.internal.measurement.h3_2.r.q.q;
                // The cast to Boolean is unboxed before Boolean.valueOf reboxes it, so a null
                // value throws NullPointerException here rather than returning null.
                return Boolean.valueOf((Boolean) com.google.android.gms.internal.measurement.k3_2.a.get());
            }
            case 1: {
                com.google.android.gms.internal.measurement.i3_2 group = (com.google.android.gms.internal.measurement.i3_2) com.google.android.gms.internal.measurement.h3_2.r.q.q;
                return Boolean.valueOf((Boolean) com.google.android.gms.internal.measurement.k3_2.b.get());
            }
            case 2: {
                // Cases 2 to 4 repeat the pattern of cases 0 and 1, each with its own holder class
                // and value field, so the cast type and the field must be changed together.
                com.google.android.gms.internal.measurement.m3_2 group = (com.google.android.gms.internal.measurement.m3_2) com.google.android.gms.internal.measurement.l3_2.r.q.q;
                return Boolean.valueOf((Boolean) com.google.android.gms.internal.measurement.n3_2.a.get());
            }
            case 3: {
                com.google.android.gms.internal.measurement.s3 group = (com.google.android.gms.internal.measurement.s3) com.google.android.gms.internal.measurement.r3_2.r.q.q;
                return Boolean.valueOf((Boolean) com.google.android.gms.internal.measurement.t3.a.get());
            }
            case 4: {
                com.google.android.gms.internal.measurement.b4_2 group = (com.google.android.gms.internal.measurement.b4_2) com.google.android.gms.internal.measurement.a4_2.r.q.q;
                return Boolean.valueOf((Boolean) com.google.android.gms.internal.measurement.c4_2.a.get());
            }
            case 5: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.b3_2.r.get();
                // Long settings are read through f with an int first, a long second and the key
                // name last. The (Long) cast throws ClassCastException if the read yields another
                // type.
                return (Long) com.google.android.gms.internal.measurement.d3_2.a.f(1, 3600000L, "measurement.app_uninstalled_additional_ad_id_cache_time").get();
            }
            case 6: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.b3_2.r.get();
                // String settings are read through h with the key name first. The three
                // comma-joined names come back as one String; getValue does not split them.
                return (String) com.google.android.gms.internal.measurement.d3_2.a.h("measurement.gbraid_campaign.campaign_params_triggering_info_update", 4, "gclid,gbraid,gad_campaignid").get();
            }
            case 7: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.b3_2.r.get();
                // Also returned as a single comma-joined String with three names.
                return (String) com.google.android.gms.internal.measurement.d3_2.a.h("measurement.edpb.events_cached_in_no_data_mode", 14, "_f,_v,_cmp").get();
            }
            case 8: {
                List registered = FlagRegistry.entries;
                // Cases 8, 9 and 10 share one holder and differ only in which of its fields (a, b
                // or c) is read.
                com.google.android.gms.internal.measurement.p3_2 group = (com.google.android.gms.internal.measurement.p3_2) com.google.android.gms.internal.measurement.o3_2.r.q.q;
                return (String) com.google.android.gms.internal.measurement.q3_2.a.get();
            }
            case 9: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.p3_2 group = (com.google.android.gms.internal.measurement.p3_2) com.google.android.gms.internal.measurement.o3_2.r.q.q;
                return (String) com.google.android.gms.internal.measurement.q3_2.b.get();
            }
            case 10: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.p3_2 group = (com.google.android.gms.internal.measurement.p3_2) com.google.android.gms.internal.measurement.o3_2.r.q.q;
                return (String) com.google.android.gms.internal.measurement.q3_2.c.get();
            }
            case 11: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.b3_2.r.get();
                // Casting the long to int keeps only the low 32 bits, so a value above
                // Integer.MAX_VALUE wraps around: 2147483648 becomes -2147483648. The literal 1000
                // here fits unchanged.
                return Integer.valueOf((int) ((Long) com.google.android.gms.internal.measurement.d3_2.a.f(69, 1000L, "measurement.upload.max_error_events_per_day").get()).longValue());
            }
            case 12: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.b3_2.r.get();
                // The literal 50000 fits in an int, so the narrowing leaves it unchanged.
                return Integer.valueOf((int) ((Long) com.google.android.gms.internal.measurement.d3_2.a.f(72, 50000L, "measurement.upload.max_public_events_per_day").get()).longValue());
            }
            case 13: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.b3_2.r.get();
                return Integer.valueOf((int) ((Long) com.google.android.gms.internal.measurement.d3_2.a.f(68, 10000L, "measurement.upload.max_conversions_per_day").get()).longValue());
            }
            case 14: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.b3_2.r.get();
                return Integer.valueOf((int) ((Long) com.google.android.gms.internal.measurement.d3_2.a.f(74, 10L, "measurement.upload.max_realtime_events_per_day").get()).longValue());
            }
            case 15: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.b3_2.r.get();
                return Integer.valueOf((int) ((Long) com.google.android.gms.internal.measurement.d3_2.a.f(20, 100000L, "measurement.store.max_stored_events_per_app").get()).longValue());
            }
            case 16: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.b3_2.r.get();
                // Returned as a plain String; getValue does not check that it is a well-formed
                // URL.
                return (String) com.google.android.gms.internal.measurement.d3_2.a.h("measurement.upload.url", 78, "https://app-measurement.com/a").get();
            }
            case 17: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.b3_2.r.get();
                return (String) com.google.android.gms.internal.measurement.d3_2.a.h("measurement.sgtm.google_signal.url", 16, "https://app-measurement.com/s/d").get();
            }
            case 18: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.b3_2.r.get();
                return (String) com.google.android.gms.internal.measurement.d3_2.a.h("measurement.sgtm.service_upload_apps_list", 44, "").get();
            }
            case 19: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.b3_2.r.get();
                // The four status codes come back as one comma-joined String; getValue does not
                // parse them into numbers.
                return (String) com.google.android.gms.internal.measurement.d3_2.a.h("measurement.sgtm.upload.backoff_http_codes", 45, "404,429,503,504").get();
            }
            case 20: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.b3_2.r.get();
                // The retry-max-wait literal in case 22 (21600000) is 36 times this interval
                // literal (600000).
                return (Long) com.google.android.gms.internal.measurement.d3_2.a.f(51, 600000L, "measurement.sgtm.upload.retry_interval").get();
            }
            case 21: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.b3_2.r.get();
                // The literal 86400000 equals 24 × 60 × 60 × 1000, which is one day in
                // milliseconds, matching the millis unit in the key.
                return (Long) com.google.android.gms.internal.measurement.d3_2.a.f(29, 86400000L, "measurement.monitoring.sample_period_millis").get();
            }
            case 22: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.b3_2.r.get();
                return (Long) com.google.android.gms.internal.measurement.d3_2.a.f(52, 21600000L, "measurement.sgtm.upload.retry_max_wait").get();
            }
            case 23: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.b3_2.r.get();
                return (Long) com.google.android.gms.internal.measurement.d3_2.a.f(41, 1800000L, "measurement.sgtm.batch.retry_interval").get();
            }
            case 24: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.b3_2.r.get();
                // The literal 21600000 is 12 times the batch retry interval literal 1800000 in
                // case 23.
                return (Long) com.google.android.gms.internal.measurement.d3_2.a.f(43, 21600000L, "measurement.sgtm.batch.retry_max_wait").get();
            }
            case 25: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.b3_2.r.get();
                // Goes through the same long-to-int narrowing as cases 11 to 15, so the literal 10
                // passes through unchanged.
                return Integer.valueOf((int) ((Long) com.google.android.gms.internal.measurement.d3_2.a.f(42, 10L, "measurement.sgtm.batch.retry_max_count").get()).longValue());
            }
            case 26: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.b3_2.r.get();
                return Integer.valueOf((int) ((Long) com.google.android.gms.internal.measurement.d3_2.a.f(47, 5000L, "measurement.sgtm.upload.max_queued_batches").get()).longValue());
            }
            case 27: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.b3_2.r.get();
                return Integer.valueOf((int) ((Long) com.google.android.gms.internal.measurement.d3_2.a.f(46, 5L, "measurement.sgtm.upload.batches_retrieval_limit").get()).longValue());
            }
            case 28: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.b3_2.r.get();
                // Cases 28 and default both return a Long and differ only in key name and
                // literals.
                return (Long) com.google.android.gms.internal.measurement.d3_2.a.f(50, 5000L, "measurement.sgtm.upload.min_delay_after_startup").get();
            }
            default: {
                List registered = FlagRegistry.entries;
                com.google.android.gms.internal.measurement.b3_2.r.get();
                // Reached by index 29 and by every index outside 0 to 28.
                return (Long) com.google.android.gms.internal.measurement.d3_2.a.f(49, 1000L, "measurement.sgtm.upload.min_delay_after_broadcast").get();
            }
        }
    }

}
