package drawer;

import android.view.View;

/** One drawer of the notation settings: a class header whose two columns of rows and divider open and close. */
public final class ClassDrawer {
    public final View column1;
    public final View column2;
    public final View div;
    public final View classView;

    public ClassDrawer(View column1, View column2, View div, View classView) {
        this.column1 = column1;
        this.column2 = column2;
        this.div = div;
        this.classView = classView;
    }

    public void expand() {
        show(View.VISIBLE);
    }

    public void collapse() {
        show(View.GONE);
    }

    private void show(int visibility) {
        column1.setVisibility(visibility);
        column2.setVisibility(visibility);
        div.setVisibility(visibility);
        classView.setSelected(visibility == View.VISIBLE);
    }
}
