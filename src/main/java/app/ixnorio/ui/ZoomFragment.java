package app.ixnorio.ui;

import android.app.Fragment;
import android.graphics.RenderEffect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellanor.ixnorio.R;
import com.google.android.gms.internal.ads.fu1;

/**
 * Zoomed view of a card: its image, its title and a play button for the notes passed in the
 * arguments. On API 31+ the sibling views of the container are blurred while it is shown.
 */
public class ZoomFragment extends Fragment {

    public static final int NONE = 0;

    // Kept across onCreateView / onViewCreated so we can clean up the blur on teardown.
    public ViewGroup container;

    public ImageView zoomImage;
    public TextView titleView;

    public ZoomFragment() {
        // Required by the framework.
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container.
        View view = inflater.inflate(R.layout.zoom_fragment, container, false);
        this.container = container;
        zoomImage = view.findViewById(R.id.image_iv);
        titleView = view.findViewById(R.id.title_tv);
        titleView.setTypeface(TypefaceUtils.getChordTypeface(getActivity()));
        return view;
    }

    /** Blurs (or un-blurs) every sibling of {@link #container}; does nothing below API 31. */
    public final void setBlurEnabled(boolean enabled) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || container == null) {
            return;
        }
        // Siblings are reached through the container's parent; without a ViewGroup parent nothing
        // is blurred.
        if (!(container.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup host = (ViewGroup) container.getParent();
        // The radius scales with density: 12 dp is 36 px at density 3.
        float radius = 12f * getResources().getDisplayMetrics().density;
        // A null effect clears any blur set earlier.
        RenderEffect blur = enabled
            ? fu1.f(radius, radius)
            : null;
        for (int i = 0; i < host.getChildCount(); i++) {
            View sibling = host.getChildAt(i);
            if (sibling != container) {
                sibling.setRenderEffect(blur);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        // Must run before container is cleared, because setBlurEnabled needs it to find the
        // siblings.
        setBlurEnabled(false);
        container = null;
        zoomImage = null;
        titleView = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the image and title stay unset and the play button is disabled.
        int[] notes = bundle != null ? bundle.getIntArray("Notes") : null;
        if (bundle != null) {
            int resId = bundle.getInt("ImageResource");
            zoomImage.setImageResource(resId);
            String text = bundle.getString("Text");
            titleView.setText(text);
            // The image gets a content description only when the text is non-empty.
            if (text != null && !text.isEmpty() && zoomImage != null) {
                zoomImage.setContentDescription(text);
            }
        }
        final View playButton = view.findViewById(R.id.zoom_play);
        playButton.setEnabled(notes != null);
        // Attached even when disabled; the listener also returns early when notes is null.
        playButton.setOnClickListener(new ZoomPlayClickListener(this, notes));

        // API 31+: blur everything behind this card.
        setBlurEnabled(true);
    }

    public ZoomFragment(int unused) {}
}
