// Stand-in for the BadgeView library's QBadgeView: draws a count over the bound target view, nothing at 0.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class QBadgeView extends View {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mGravity = Gravity.RIGHT | Gravity.TOP;
    private int mNumber;

    public QBadgeView(Context context) {
        super(context);
        mPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Lies in the overlay of the target's parent and follows the target's bounds.
     */
    public void bindTarget(View target) {
        ((ViewGroup) target.getParent()).getOverlay().add(this);
        target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> layout(l, t, r, b));
        layout(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
    }

    public void setBadgeGravity(int gravity) {
        mGravity = gravity;
        invalidate();
    }

    /**
     * Any nonzero number, negative or over 99, is drawn as its digits here; the library's
     * QBadgeView draws a dot for negative numbers and 99+ above 99 unless exact mode is set.
     */
    public void setBadgeNumber(int number) {
        mNumber = number;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mNumber == 0) return;
        String text = String.valueOf(mNumber);
        float h = mPaint.getTextSize() * 1.6f;
        Rect r = new Rect();
        Gravity.apply(mGravity, (int) Math.max(h, mPaint.measureText(text) + h / 2), (int) h,
                new Rect(0, 0, getWidth(), getHeight()), r);
        mPaint.setColor(Color.RED);
        canvas.drawRoundRect(new RectF(r), h / 2, h / 2, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawText(text, r.exactCenterX(), r.exactCenterY() - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
