/*
 * Non-cancelable final-offer dialog on a transparent window, with an optional icon row, a themed
 * button text color and a countdown that starts at 24 hours. show starts a once-per-second timer
 * on the main looper that decrements remainingSeconds and writes it as hours, minutes and seconds.
 * onStop removes all pending callbacks, which ends the timer. BillingActivity wires the main
 * button and sets the title before calling show.
 */
package com.sdk.billinglibrary;

import airconditioner.acremote.control.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import java.util.concurrent.TimeUnit;

public final class BillingDialog extends Dialog {

    public final Resources resources;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Decremented before each display and not reset on a second show, so the first tick shows
     * 23:59:59.
     */
    public int remainingSeconds = 86400; // 24 hours

    public BillingDialog(@NonNull Activity activity) {
        super(activity);
        resources = activity.getResources();

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_offer_final);
        // Back and outside touches do not close it; the back view dismisses it and closes the
        // activity instead.
        setCancelable(false);
        Window window = getWindow();
        Drawable background = new ColorDrawable(Color.TRANSPARENT);
        window.setBackgroundDrawable(background);

        // The icon layout is looked up by name at runtime; when the app has no
        // dialog_billing_icons layout the id is 0 and no icon row is added.
        int iconsId = resources.getIdentifier( "dialog_billing_icons","layout", activity.getPackageName());
        if (iconsId != 0)
        {
            var icons = getLayoutInflater().inflate(iconsId, null);
            ((ViewGroup)findViewById(R.id.icons)).addView(icons);
        }

        TypedValue typedValue = new TypedValue();
        if (activity.getTheme().resolveAttribute(R.attr.billing_button_text_color, typedValue, true)) {
            int textColor = typedValue.data;
            var buttonText = (AppCompatButton)findViewById(R.id.billing_dialog_button);
            buttonText.setTextColor(textColor);
        }

        findViewById(R.id.billing_dialog_back).setOnClickListener(new app.ui.listeners.ActionClickListener(this, activity, 3));
    }

    @Override
    public void onStop() {
        handler.removeCallbacksAndMessages(null);
        super.onStop();

    }

    @Override
    public void show() {
        super.show();
        var timerText = (TextView)findViewById(R.id.billing_dialog_timer);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int remSec = --remainingSeconds;
                // Hours wrap modulo 24, so a full day never shows as 24.
                long hours = TimeUnit.SECONDS.toHours(remSec) % 24;
                long minutes = TimeUnit.SECONDS.toMinutes(remSec) % 60;
                long seconds = TimeUnit.SECONDS.toSeconds(remSec) % 60;
                String timeString = resources.getString(R.string.final_offer_timer_format, hours, minutes, seconds);
                timerText.setText(timeString);
                // Reposts itself every second; the loop ends only when onStop removes all
                // callbacks.
                handler.postDelayed(this, 1000);
            }
        }, 1000);
    }

}
