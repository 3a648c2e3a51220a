/*
 * Counts launches in the activity's private preferences and, after enough launches and enough
 * time, shows a prompt to rate the app. maybeShow updates LAUNCHES and LAST_PROMPT and decides
 * whether to show the dialog. The dialog's Rate now and No thanks buttons write DISABLED, after
 * which maybeShow no longer counts launches or prompts.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import net.peldator.tradecalculator.R;

public class RatePromptDialog extends DialogFragment {

    /**
     * context must be an Activity. getPreferences is private to that activity class, so each
     * activity keeps its own counters.
     */
    private static SharedPreferences getPrefs(Context context) {
        // A context that is not an Activity fails this cast with a ClassCastException.
        return ((Activity) context).getPreferences(Context.MODE_PRIVATE);
    }

    public static void maybeShow(Context context, FragmentManager fm) {
        SharedPreferences sp = getPrefs(context);
        SharedPreferences.Editor spe = sp.edit();
        long now = System.currentTimeMillis();
        // 0 means no prompt has been recorded yet. The first call stores the current time, so the
        // three-day wait starts from the first launch.
        long lastPrompt = sp.getLong("LAST_PROMPT", 0);

        if (lastPrompt == 0) {
            lastPrompt = now;
            spe.putLong("LAST_PROMPT", lastPrompt);
        }

        if (!sp.getBoolean("DISABLED", false)) {
            // The count includes this launch.
            int prompts = sp.getInt("LAUNCHES", 0) + 1;
            // prompt after more than 5 launches and more than 3 days since the last prompt
            boolean shouldPrompt = prompts > 5 && now > lastPrompt + 259200000;

            // Example: a stored LAUNCHES of 5 gives prompts 6, which passes, and LAST_PROMPT must
            // also be more than 259200000 ms (3 × 86400000) before now. This saves the new count
            // for the path without a prompt.
            spe.putInt("LAUNCHES", prompts);

            if (shouldPrompt) {
                // Showing resets the count to 0 and restarts the wait from now. The 0 overwrites
                // the count put just above.
                spe.putInt("LAUNCHES", 0).putLong("LAST_PROMPT", System.currentTimeMillis()).apply();
                new RatePromptDialog().show(fm, null);
                return;
            }
        }

        // Reached when disabled or not yet due. commit writes synchronously and stores the new
        // count and any first-run timestamp. When DISABLED is set, only that timestamp can change.
        spe.commit();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Neutral is Rate now, negative is No thanks, and positive is Later.
        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());

        adb.setNeutralButton(R.string.rate_prompt_rate_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // With nothing to handle market: links the store page is skipped; DISABLED is
                // still written.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
                } catch (ActivityNotFoundException e) {
                }
                getPrefs(getActivity()).edit().putBoolean("DISABLED", true).apply();
                dismiss();
            }
        });
        adb.setNegativeButton(R.string.rate_prompt_no_thanks, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Once DISABLED is set, maybeShow stops counting and prompting for this activity.
                getPrefs(getActivity()).edit().putBoolean("DISABLED", true).apply();
                dismiss();
            }
        });
        adb.setPositiveButton(R.string.rate_prompt_later, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Writes nothing, because maybeShow already reset the count and the time when it
                // showed the dialog, so the next prompt needs more than five further launches and
                // three further days.
                dismiss();

            }
        });

        // Reuses the shared message layout with a fixed rate-prompt string.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_message, null);
        adb.setView(view);
        ((TextView) view.findViewById(R.id.dialog_message)).setText(R.string.rate_prompt_message);
        return adb.create();
    }
}
