package app.service;

/** Gives one setting's current value. */
public interface ValueSupplier {
    Object getValue();
}
