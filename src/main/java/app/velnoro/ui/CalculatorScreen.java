/*
 * Defines the calculator screen as a subclass of the base button fragment. It answers the base
 * class's overrides with its layout, separate id arrays for text buttons and image buttons, and an
 * animation flag of true.
 */
package app.velnoro.ui;

import net.peldator.tradecalculator.BaseButtonFragment;
import net.peldator.tradecalculator.R;

public class CalculatorScreen extends BaseButtonFragment {
    public static CalculatorScreen create(boolean skipAnimationEvent) {
        // The cast succeeds only if newInstance returns a CalculatorScreen, and the
        // skipAnimationEvent flag is passed through unchanged.
        return (CalculatorScreen) newInstance(new CalculatorScreen(), skipAnimationEvent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.screen_calculator;
    }

    @Override
    public int[] getButtonIds() {
        // Eleven text-button ids, and a new array is built on every call.
        return new int[] {
            R.id.button_capital,
            R.id.button_income,
            R.id.button_fees,
            R.id.button_stockp,
            R.id.button_profit,
            R.id.button_longl,
            R.id.button_short,
            R.id.button_leverage,
            R.id.button_margin,
            R.id.button_shares,
            R.id.button_calc,
        };
    }

    @Override
    public int[] getImageButtonIds() {
        // Five image-button ids, kept apart from the text buttons above.
        return new int[] {
            R.id.button_history,
            R.id.button_paste,
            R.id.button_clear_inputs,
            R.id.button_textentry,
            R.id.button_calcpos,
        };
    }

    @Override
    public boolean isAnimated() {
        return true;
    }
}
