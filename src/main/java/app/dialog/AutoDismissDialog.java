/*
 * Shows an empty dialog whose window background is made transparent and which dismisses itself
 * about 100 ms after each resume. show attaches an empty argument bundle and adds the fragment
 * with no tag. onResume clears the background and then posts the delayed dismissal on the main
 * looper.
 */
package app.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class AutoDismissDialog extends DialogFragment {
    public static void show(FragmentManager fm) {
        AutoDismissDialog dialog = new AutoDismissDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        dialog.show(fm, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        makeWindowTransparent();
        // closes itself shortly after becoming visible; once paused it waits for the next onResume
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isResumed())
                    dismiss();
            }
        }, 100);
    }

    private void makeWindowTransparent() {
        // getDialog is read in onResume, after the dialog has been created and shown, so its
        // window exists here.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
