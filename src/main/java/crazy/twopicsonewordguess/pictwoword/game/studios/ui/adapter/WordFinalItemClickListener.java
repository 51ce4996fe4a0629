/*
 * Handles a tap on an answer slot and, for a filled slot, returns its letter to the letter tiles.
 * A filled slot bounces. The MainActivity's latterAdapter gets a tile back: its used flag is
 * cleared and its index, the count of placed letters, is lowered. The select sound plays and the
 * slot is marked unfilled at once. Fifty milliseconds later a bloom overlay is laid over the
 * activity's content, the tapped view is drawn into a bitmap that is cut into a grid of coloured
 * particles, an animator is started for them, and the slot is refreshed. An empty slot only
 * shakes. WordLatterItemClickListener writes the same slot and tile state, so both must keep used
 * flags, filled flags and index in step.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;

import item.WordFinalItem;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import sound.SoundHelper;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class WordFinalItemClickListener implements View.OnClickListener {
    public final WordFinalAdapter adapter;
    /**
     * Fixed when the listener is built: it indexes adapter.items on every tap and is passed to
     * refreshItem, so it must stay within the list's size.
     */
    public final int position;
    public final WordFinalAdapter.ViewHolder holder;

    public WordFinalItemClickListener(WordFinalAdapter adapter, int position, WordFinalAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Slots whose latterIndex is -2 ignore clicks entirely: no shake, no sound and no state change.
        if (adapter.items.get(position).latterIndex != -2) {
            if (adapter.items.get(position).filled) {
                // The bounce lasts 50 ms, the same delay used for the posted work below.
                YoYo.with(Techniques.BounceIn).duration(50).delay(0).playOn(holder.itemView);

                MainActivity activity = (MainActivity) adapter.listener;
                WordFinalItem item = adapter.items.get(position);
                WordLatterAdapter latterAdapter = activity.latterAdapter;
                int letterIndex = item.latterIndex;
                if (letterIndex != -2) {
                    // latterIndex -1, or a tile that is no longer used, falls through to the loop below.
                    // With no used tile at all, nothing is returned and the tile counter is left
                    // unchanged.
                    if (letterIndex != -1 && latterAdapter.items.get(letterIndex).used) {
                        // Clearing used lets WordLatterItemClickListener place this tile again,
                        // and lowering index undoes the increment made when it was placed,
                        // reopening room under the word-length limit.
                        latterAdapter.items.get(letterIndex).used = false;
                        latterAdapter.index--;
                        latterAdapter.refreshItem(letterIndex);
                    } else {
                        // free the first used tile and give it this letter
                        for (int i = 0; i < latterAdapter.items.size(); i++) {
                            if (latterAdapter.items.get(i).used) {
                                latterAdapter.items.get(i).used = false;
                                // The freed tile takes the slot's letter: if the slot shows A and
                                // the first used tile is tile 3, tile 3 becomes an unused A.
                                latterAdapter.items.get(i).letter = item.letter;
                                latterAdapter.index--;
                                latterAdapter.refreshItem(i);
                                break;
                            }
                        }
                    }
                }

                SoundHelper.playSelectSound(activity);

                // Cleared right away, not in the delayed work, so a letter tapped within the next
                // 50 ms can already land here whenever this is the first unfilled slot.
                adapter.items.get(position).filled = false;

                // The no-argument Handler posts to the looper of the tapping thread; the runnable
                // keeps the clicked view so it can measure and draw it later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Activity mActivity = (Activity) adapter.context;
                        ViewGroup contentView = mActivity.findViewById(android.R.id.content);
                        y7.a_2 mBloomView = new y7.a_2(mActivity);
                        // The overlay fills the activity's content view; a new one is added on
                        // every tap of a filled slot.
                        contentView.addView(mBloomView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                        mBloomView.setParticleRadius(5.0f);

// change the shape of particle
                        mBloomView.setBloomShapeDistributor(new x7.c_2());
// change the effector
                        t7.a_2 mBloomEffector = new t7.a_2(null);
                        int accelerationDegrees = 90;
                        mBloomEffector.o = 600; // set duration
                        mBloomEffector.h = 0.02f;
                        mBloomEffector.i = 0.04f;
                        mBloomEffector.b = 0.1f;
                        mBloomEffector.c = 0.3f;
                        mBloomEffector.d = 0.00025f;
                        mBloomEffector.e = 0.00025f;
                        mBloomEffector.f = accelerationDegrees;
                        mBloomEffector.g = accelerationDegrees;

                        // The division is done on ints before widening, so a 75 px wide view gives
                        // 37.0; mCurrentY is the view's bottom edge in its own coordinates.
                        float mCurrentX = view.getWidth() / 2;
                        float mCurrentY = view.getHeight();
                        mBloomEffector.k = mCurrentX;
                        mBloomEffector.l = mCurrentY;
                        mBloomEffector.m = 50;
                        mBloomEffector.n = new AccelerateInterpolator();
                        mBloomView.setEffector(mBloomEffector);

                        // Every break bloom leaves only this block, so refreshItem at the end
                        // still runs when no particles are made.
                        bloom:
                        {
                            if (mBloomView.q) {
                                Log.e("BloomView", "This bloom obj has boomed, please use Bloom.with() to reboom it.");
                                break bloom;
                            }
                            // A hidden or fully transparent view gets no effect.
                            if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0) {
                                break bloom;
                            }

                            Bitmap viewBitmap = null;
                            // A view with zero width or height leaves the bitmap null, and the
                            // next check then leaves the block.
                            if (view.getWidth() != 0 && view.getHeight() != 0) {
                                viewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                                Canvas bitmabCanvas = new Canvas(viewBitmap);
                                view.draw(bitmabCanvas);
                            }
                            if (viewBitmap == null || !(mBloomView.getContext() instanceof Activity)) {
                                Log.w("BloomView", "Cannot create from view, please check if the view is attached to the window.");
                                break bloom;
                            }
                            // The parent is the content view the overlay was added to above;
                            // mBloomView.m is set to its full size.
                            ViewGroup _parent = (ViewGroup) mBloomView.getParent();
                            mBloomView.m.set(0, 0, _parent.getWidth(), _parent.getHeight());

                            RectF originRect = new RectF();
                            int[] originLoacationInWindow = new int[2];
                            // Screen coordinates are then lowered by the parent's top and, when
                            // not fullscreen, by the status bar height: a view at screen top 500
                            // with parent top 0 and a 63 px status bar ends at top 437.
                            view.getLocationOnScreen(originLoacationInWindow);

                            originRect.left = originLoacationInWindow[0];
                            originRect.top = originLoacationInWindow[1];
                            originRect.right = originRect.left + view.getMeasuredWidth();
                            originRect.bottom = originRect.top + view.getMeasuredHeight();

                            if (originRect.isEmpty()) {
                                Log.w("BloomView", "Cannot get the rect from view,");
                                break bloom;
                            }

                            Activity activity = (Activity) mBloomView.getContext();
                            originRect.top -= _parent.getTop();
                            originRect.bottom -= _parent.getTop();
                            // A window without FLAG_FULLSCREEN is treated as having a status bar,
                            // whose height is read from the system dimen status_bar_height.
                            boolean hasStatusBar = (activity.getWindow().getAttributes().flags &
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
                            if (hasStatusBar) {

                                originRect.top -= Resources.getSystem().getDimensionPixelSize(
                                        Resources.getSystem().getIdentifier("status_bar_height",
                                                "dimen", "android"));

                                originRect.bottom -= Resources.getSystem().getDimensionPixelSize(
                                        Resources.getSystem().getIdentifier("status_bar_height",
                                                "dimen", "android"));
                            }
                            mBloomView.l.set(originRect);

                            int bitmapWidth = viewBitmap.getWidth();
                            int bitmapHeight = viewBitmap.getHeight();

                            float particleRadius = mBloomView.f;

                            float particleDiameter = particleRadius * 2;
                            // Only whole particles fit: a 75 by 90 bitmap with radius 5 gives 7
                            // columns and 9 rows, 63 particles, and the last 5 px strip on the
                            // right is never sampled.
                            int maxWidthCount = (int) (bitmapWidth / particleDiameter);
                            int maxHeightCount;
                            maxHeightCount = (int) (bitmapHeight / particleDiameter);

                            // Falls back to an x7.a_2 distributor when none is stored in o.
                            if (mBloomView.o == null) {
                                mBloomView.o = new x7.a_2();
                            }
                            RectF originRect1 = mBloomView.l;
                            RectF bloomAreaRect = mBloomView.m;
                            x7.b_2 bloomShapeDistributor = mBloomView.o;
                            List<v7.a_2> mCurrentParticlesList = null;

                            // An empty bloom area leaves the list null, which ends in the
                            // Generating particles failed log below.
                            if (bloomAreaRect != null && !bloomAreaRect.isEmpty()) {

                                List<v7.a_2> result = new ArrayList<>();
                                for (int x = 0; x < maxWidthCount; x++) {
                                    for (int y = 0; y < maxHeightCount; y++) {
                                        v7.a_2 particle = new v7.a_2();

// the raw radius
                                        float radius = particleRadius;

// offset the particle
                                        particle.a = radius;
                                        // Centres sit at odd multiples of the radius, 5, 15, 25
                                        // for radius 5; the largest is at most the bitmap size
                                        // minus the radius, so getPixel stays in range.
                                        float centerX = (x * 2 + 1) * radius;
                                        particle.b = centerX;
                                        float centerY = (y * 2 + 1) * radius;
                                        particle.c = centerY;
                                        particle.d = centerX;
                                        particle.e = centerY;

                                        particle.n = originRect1;

                                        // Each particle takes the colour under its centre, and
                                        // that colour's alpha goes into both h and g.
                                        particle.f = viewBitmap.getPixel((int) particle.d,
                                                (int) particle.e);
// init alpha value
                                        particle.h = Color.alpha(particle.f);
                                        particle.g = particle.h;

                                        particle.l = e4.a_2.d(bloomAreaRect, particle);

                                        w7.b_2 bloomShape = bloomShapeDistributor.a(particle);

                                        // A null shape from the distributor falls back to a w7.a_2
                                        // built from the particle's centre and radius.
                                        if (bloomShape == null) {
// base shape
                                            bloomShape = new w7.a_2(particle.b, particle.c,
                                                    particle.a);
                                        }
                                        bloomShape.a(bloomShape.d);

                                        particle.m = bloomShape;

                                        result.add(particle);
                                    }
                                }
                                mCurrentParticlesList = result;
                            }
                            mBloomView.h = mCurrentParticlesList;

                            // Particles keep only the sampled colour ints, so the bitmap is
                            // recycled once the grid is built.
                            if (!viewBitmap.isRecycled()) {
                                viewBitmap.recycle();
                            }

                            List<v7.a_2> particles = mBloomView.h;
                            if (particles != null && !particles.isEmpty()) {
                                // Without an effector in n, a default one is made and centred on
                                // half the origin rect's width and height.
                                if (mBloomView.n == null) {
                                    mBloomView.n = new t7.a_2(null);
                                    mBloomView.n.k = originRect.width() / 2;
                                    mBloomView.n.l = originRect.height() / 2;

                                    mBloomView.n.b = 0.1f;
                                    mBloomView.n.c = 0.5f;
                                }
                                // The animator counts from 0 to n.o and also takes n.o as its
                                // duration in milliseconds, so a value of 600 runs 0 to 600 over
                                // 600 ms.
                                mBloomView.p = ValueAnimator.ofInt(0,
                                        (int) mBloomView.n.o);

                                mBloomView.p.setDuration(mBloomView.n.o);

                                mBloomView.p.setInterpolator(mBloomView.n.p);
                                mBloomView.p.addUpdateListener(mBloomView.r);
                                mBloomView.p.addListener(mBloomView.s);

                                // When g is set, its b() runs before the animator starts.
                                if (mBloomView.g != null) {
                                    mBloomView.g.b();
                                }
                                mBloomView.p.start();
                            } else {
                                Log.w("BloomView", "Generating particles failed.");
                            }
                        }
                        // Runs for every filled-slot tap, whether or not the bloom ran, so the
                        // slot redraws as empty 50 ms after the tap.
                        adapter.refreshItem(position);
                    }
                }, 50);
            } else {
                // An empty slot only shakes; no state changes.
                YoYo.with(Techniques.Shake).duration(50).delay(0).playOn(holder.itemView);
            }
        }
    }
}
