/*
 * A Parcelable carrying a URI string, a source code and a timestamp. CREATOR and writeToParcel
 * must keep one field order, string then int then long, or reading back mixes up the values.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

/** A trigger URI with its source and creation time, as passed across the binder. */
public final class TriggerUri implements Parcelable {
    public static final Creator<TriggerUri> CREATOR = new Creator<TriggerUri>() {
        @Override
        public TriggerUri createFromParcel(Parcel in) {
            // The fields are read in the exact order writeToParcel writes them.
            return new TriggerUri(in.readString(), in.readInt(), in.readLong());
        }

        @Override
        public TriggerUri[] newArray(int size) {
            return new TriggerUri[size];
        }
    };
    public final String uri;
    public final int source;
    public final long timestamp;

    public TriggerUri(String uri, int source, long timestamp) {
        this.uri = uri;
        this.source = source;
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uri);
        out.writeInt(source);
        out.writeLong(timestamp);
    }
}
