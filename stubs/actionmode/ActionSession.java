// Stand-in for AppCompat's ActionMode: a contextual mode its owner ends with finish().
package actionmode;

public abstract class ActionSession {
    public abstract void finish();
}
