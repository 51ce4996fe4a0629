// Stand-in for the particle-burst library's bloom view: an overlay that draws and animates particles.
package y7;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class a_2 extends View {
    public interface Listener {
        void b(); // the burst is starting
    }

    public boolean q;                        // has bloomed
    public float f;                          // particle radius
    public Listener g;
    public List<v7.a_2> h;                   // particles
    public final RectF l = new RectF();      // origin rect
    public final RectF m = new RectF();      // bloom area
    public t7.a_2 n;                         // effector
    public x7.b_2 o;                         // shape distributor
    public ValueAnimator p;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final ValueAnimator.AnimatorUpdateListener r = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float t = (Integer) animation.getAnimatedValue();
            for (v7.a_2 pt : h) n.apply(pt, t);
            invalidate();
        }
    };

    public final Animator.AnimatorListener s = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            q = true;
            for (v7.a_2 pt : h) n.init(pt);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (getParent() != null) ((ViewGroup) getParent()).removeView(a_2.this);
        }
    };

    public a_2(Context context) {
        super(context);
    }

    public void setParticleRadius(float radius) {
        f = radius;
    }

    public void setBloomShapeDistributor(x7.b_2 distributor) {
        o = distributor;
    }

    public void setEffector(t7.a_2 effector) {
        n = effector;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (h == null) return;
        for (v7.a_2 pt : h) {
            if (pt.g <= 0) continue;
            paint.setColor(pt.f);
            paint.setAlpha(pt.g);
            canvas.save();
            canvas.translate(pt.n.left + pt.d - pt.b, pt.n.top + pt.e - pt.c);
            canvas.rotate(pt.q, pt.b, pt.c);
            canvas.drawPath(pt.m.d, paint);
            canvas.restore();
        }
    }
}
