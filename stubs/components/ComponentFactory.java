// Stand-in for Firebase's ComponentFactory.
package components;

import com.google.android.gms.internal.measurement.ff;

public interface ComponentFactory {
    Object create(ff values);
}
