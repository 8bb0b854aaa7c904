/*
 * Receives a list of TriggerUri objects from a Parcel-based call and passes it to other threads
 * through a shared AtomicReference. Any thread waiting on that reference's monitor is woken.
 */
package app.service;

import android.os.Parcel;

import com.google.android.gms.internal.measurement.g6_2;
import com.google.android.gms.internal.measurement.h6_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisStub extends g6_2 implements TriggerUrisListener {

    public final AtomicReference reference;

    public TriggerUrisStub(CallbackOwner owner, AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
        this.reference = atomicReference;
    }

    @Override
    public final boolean V(int code, Parcel parcel, Parcel reply) {
        // Only code 2 is handled; returning false leaves every other code unhandled by this
        // method.
        if (code != 2) {
            return false;
        }
        List<TriggerUri> triggerUris = parcel.createTypedArrayList(TriggerUri.CREATOR);
        h6_2.d(parcel);
        onTriggerUris(triggerUris);
        return true;
    }

    @Override
    public final void onTriggerUris(List triggerUris) {
        AtomicReference atomicReference = this.reference;
        // The set and notifyAll happen while holding the reference's own monitor, which notifyAll
        // requires. A thread waiting on the same object sees the list once it wakes.
        synchronized (atomicReference) {
            atomicReference.set(triggerUris);
            atomicReference.notifyAll();
        }
    }
}
