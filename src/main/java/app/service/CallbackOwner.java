package app.service;

/** The side that asked for a binder callback. */
public interface CallbackOwner {
}
