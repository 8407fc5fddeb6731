/*
 * Shows a bare ProgressBar, built in code with no layout file, as the whole dialog content.
 * Callers show and dismiss it through the usual DialogFragment calls.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A spinning progress indicator shown as a dialog while something loads.
 */
public class CustomProgressDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getContext() is not null here, because onCreateView runs only while the fragment is
        // attached.
        return new ProgressBar(getContext());
    }
}
