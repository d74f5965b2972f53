/*
 * Text view that draws a red line, 1 dp thick, across its full width at its vertical middle, on
 * top of the normal text.
 */
package com.sdk.billinglibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CrossedTextView extends AppCompatTextView {

    public Paint strikePaint;

    public CrossedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CrossedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void initPaint() {
        strikePaint = new Paint();
        strikePaint.setColor(Color.RED);
        // On a screen with density 3.0 this sets a 3 px stroke.
        strikePaint.setStrokeWidth(1 * getResources().getDisplayMetrics().density); // 1dp
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawn after super.onDraw so the line covers the text; with integer division a view 41 px
        // tall gets the line at y 20.
        super.onDraw(canvas);
        // Draw the strike-through line across the middle of the text
        canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, strikePaint);
    }


}
