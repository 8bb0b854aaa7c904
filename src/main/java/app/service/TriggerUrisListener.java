package app.service;

import java.util.List;

/** Told the trigger URIs a request returned. */
public interface TriggerUrisListener {
    void onTriggerUris(List triggerUris);
}
