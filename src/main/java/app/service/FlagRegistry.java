package app.service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Every measurement flag made so far, in the order they were made. */
public final class FlagRegistry {
    public static final List entries = new CopyOnWriteArrayList();
}
