/*
 * Paints the text through a gradient shader and slides that shader sideways about every 50 ms.
 * onSizeChanged builds the shader the first time a nonzero width is measured. onDraw moves it by a
 * tenth of that width per frame and schedules the next redraw, so the sweep starts only after the
 * view has been laid out.
 */
package com.garsarix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Custom TextView with animated shimmer / light-sweep text effect.
 * A gradient light band moves across the text continuously.
 */
public class ShimmerTextView extends TextView {

    private Paint textPaint;
    private LinearGradient shimmerGradient;
    private Matrix shaderMatrix;
    private int viewWidth = 0;
    private int shimmerOffset = 0;
    private boolean animating = true;

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animating && shaderMatrix != null) {
            // This is integer division. At width 200 each frame moves 20 px, and past 400 the
            // offset jumps back to -200, so the band restarts fully left of the text. Widths below
            // 10 give a step of 0, and the band stays still.
            shimmerOffset += viewWidth / 10;
            if (shimmerOffset > viewWidth * 2) {
                shimmerOffset = -viewWidth;
            }
            shaderMatrix.setTranslate(shimmerOffset, 0);
            shimmerGradient.setLocalMatrix(shaderMatrix);
            postInvalidateDelayed(50);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first nonzero width builds the shader. Later size changes keep the old width
        // and gradient.
        if (viewWidth == 0) {
            viewWidth = getMeasuredWidth();
            if (viewWidth > 0) {
                textPaint = getPaint();
                // The gradient spans -width to 0, with matching end colors and white in the
                // middle. The band therefore starts just left of the view, and the translation in
                // onDraw slides it across. CLAMP repeats the end colors outside that span.
                shimmerGradient = new LinearGradient(-viewWidth, 0, 0, 0,
                        new int[]{0xFE000001, 0xFFFFFFFF, 0xFE000001},
                        new float[]{0f, 0.5f, 1f},
                        Shader.TileMode.CLAMP);
                textPaint.setShader(shimmerGradient);
                shaderMatrix = new Matrix();
            }
        }
    }
}
