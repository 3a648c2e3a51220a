/*
 * Feeds MainActivity's own button handler five inputs, pressing each button before typing its
 * value into the shared display field as a user would, then triggers the calculation. Afterwards
 * it lays out and draws the whole window off-screen into a PNG.
 */
package net.peldator.tradecalculator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, works one calculation as a user would and writes the screen
 * to target/screens/main.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyEditText display = activity.findViewById(R.id.display);
        String[][] inputs = {{"button_capital", "10000"}, {"button_fees", "1.5"},
                {"button_stockp", "25.40"}, {"button_shares", "200"}, {"button_income", "27.15"}};
        for (String[] input : inputs) {
            activity.onButtonPressed(input[0]);
            display.setText(input[1]);
        }
        activity.onButtonPressed("button_calc");
        // Runs main-thread work still queued after the calculation, so the drawn screen shows any
        // posted updates.
        ShadowLooper.idleMainLooper();

        View root = activity.getWindow().getDecorView();
        // Measuring and laying out at a fixed 720 by 1280 gives every view a size before drawing;
        // the bitmap uses the same size so nothing is clipped.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/main.png");
        // Creates target/screens if absent; its result is ignored, so a failure surfaces as the
        // stream's exception.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getAbsolutePath());
    }
}
