// Stand-in for the ChartProgressBar library (com.hadiidbouk.charts, not served): a View that
// draws one bar per item of its data list, side by side, each as high as its value against the
// largest value in the list, with the item's title under it.
package com.hadiidbouk.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ChartProgressBar extends View {

    private List<BarData> dataList = new ArrayList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChartProgressBar(Context context) {
        this(context, null);
    }

    public ChartProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setColor(Color.rgb(0x55, 0x55, 0x55));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    public void setDataList(ArrayList<BarData> dataList) {
        this.dataList = dataList;
    }

    /** Draws the bars of the list last set. */
    public void build() {
        invalidate();
    }

    public List<BarData> getDataList() {
        return dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = dataList.size();
        if (count == 0) {
            return;
        }
        float max = 0;
        for (BarData data : dataList) {
            max = Math.max(max, data.getBarValue());
        }
        float slot = (float) getWidth() / count;
        float textHeight = textPaint.getTextSize() * 1.5f;
        float barBottom = getHeight() - textHeight;
        for (int i = 0; i < count; i++) {
            BarData data = dataList.get(i);
            float centre = slot * i + slot / 2;
            if (max > 0 && data.getBarValue() > 0) {
                float top = barBottom - barBottom * data.getBarValue() / max;
                canvas.drawRect(centre - slot * 0.3f, top, centre + slot * 0.3f, barBottom, barPaint);
            }
            if (data.getBarTitle() != null) {
                canvas.drawText(data.getBarTitle(), centre, getHeight() - textHeight / 4, textPaint);
            }
        }
    }
}
