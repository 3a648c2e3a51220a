/*
 * Defines the settings screen through the same overrides as the calculator screen: its own layout,
 * four image-button ids, and no animation.
 */
package app.velnoro.ui;

import net.peldator.tradecalculator.BaseButtonFragment;
import net.peldator.tradecalculator.R;

public class SettingsScreen extends BaseButtonFragment {
    public static SettingsScreen create(boolean skipAnimationEvent) {
        return (SettingsScreen) newInstance(new SettingsScreen(), skipAnimationEvent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_settings;
    }

    /**
     * getButtonIds is not overridden here, so this screen keeps whatever the base class returns.
     */
    @Override
    public int[] getImageButtonIds() {
        return new int[] {
                R.id.button_colored_tiles,
                R.id.button_history_record_limit,
                R.id.button_close_button_pos,
                R.id.button_paste_mode,
        };
    }

    @Override
    public boolean isAnimated() {
        return false;
    }
}
