package app.service;

/** An action named by its index. */
public final class IndexedAction {
    public IndexedAction(int index) {
    }
}
