/*
 * Groups fixed int arrays of attribute ids as shared constants. Only notationItemAttrs is built
 * from a named resource.
 */
package app.ixnorio.ui;

import com.wellanor.ixnorio.R;

public abstract class StyleAttrs {
    public static final int[] attrsFirst = new int[]{2130968817, 2130968818};
    public static final int[] attrsSecond = new int[]{2130968631, 2130968632, 2130968633, 2130968634, 2130968635, 2130968636};
    public static final int[] attrsThird = new int[]{2130968715, 2130968798};
    public static final int[] notationItemAttrs = new int[]{R.attr.title};
}
