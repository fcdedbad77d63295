/*
 * Runs small library pieces under Robolectric with a controllable main looper: transition sets in
 * sequence and together, how a set passes duration, propagation and start delay to its children,
 * clone reparenting, a popup that fades in or appears at once, a behavior's offset across layouts,
 * and log session id copying.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.MediaFormat;
import android.media.metrics.LogSessionId;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alpha.rainyphotovideomaker.ui.MyCreationActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    final List<String> log = new ArrayList<>();

    /**
     * Logs "name+" when the child starts and "name-" when it ends.
     */
    Transition child(String name, long duration) {
        Transition child = new Transition().setDuration(duration);
        child.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionStart(Transition t) { log.add(name + "+"); }

            @Override
            public void onTransitionEnd(Transition t) { log.add(name + "-"); }
        });
        return child;
    }

    TransitionSet set(int ordering) {
        TransitionSet set = new TransitionSet().setOrdering(ordering);
        // Three 100 ms children, so a sequence takes 300 ms and a together set 100 ms.
        set.addTransition(child("a", 100)).addTransition(child("b", 100)).addTransition(child("c", 100));
        set.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionStart(Transition t) { log.add("set+"); }

            @Override
            public void onTransitionEnd(Transition t) { log.add("set-"); }
        });
        return set;
    }

    @Test
    public void setsRunTheirChildrenInSequenceOrTogether() {
        set(TransitionSet.ORDERING_SEQUENTIAL).runAnimators();
        // A sequence starts only its first child, whose start is logged before the set's own.
        assertEquals(List.of("a+", "set+"), log);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // At 200 ms a has run from 0 to 100, b from 100 to 200, and c has just started.
        assertEquals(List.of("a+", "set+", "a-", "b+", "b-", "c+"), log);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // c ends at 300 ms and the set ends after its last child.
        assertEquals("set-", log.get(log.size() - 1));

        log.clear();
        set(TransitionSet.ORDERING_TOGETHER).runAnimators();
        // Together, every child starts at once.
        assertEquals(List.of("a+", "set+", "b+", "c+"), log);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(List.of("a+", "set+", "b+", "c+", "a-", "b-", "c-", "set-"), log);
        // Any ordering other than the two constants throws.
        assertThrows(RuntimeException.class, () -> new TransitionSet().setOrdering(2));
    }

    @Test
    public void delayDurationPropagationRulesAndCloneReparenting() {
        TransitionSet together = set(TransitionSet.ORDERING_TOGETHER);
        // Setting the set's duration sets each child's at that moment, and a child added later
        // gets it too.
        together.setDuration(200);
        together.addTransition(new Transition());
        // A negative duration isn't passed down: every child keeps 200.
        together.setDuration(-1);
        for (Transition child : together.children) {
            assertEquals(200, child.mDuration);
        }
        TransitionPropagation propagation = new TransitionPropagation() {
            public long getStartDelay(ViewGroup root, Transition t, TransitionValues start, TransitionValues end) { return 0; }
        };
        together.setPropagation(propagation);
        // A propagation reaches the children already there and those added later.
        together.addTransition(new Transition());
        for (Transition child : together.children) {
            assertSame(propagation, child.mPropagation);
        }
        together.getTransitionAt(0).setStartDelay(50);
        together.setStartDelay(100);
        together.createAnimators(null, null, null, null, null);
        assertEquals(150, together.getTransitionAt(0).mStartDelay);
        // Together, the set's 100 ms delay is added to a child's own, 50 + 100 = 150, and a child
        // with none takes 100.
        assertEquals(100, together.getTransitionAt(1).mStartDelay);

        TransitionSet sequence = set(TransitionSet.ORDERING_SEQUENTIAL);
        sequence.setStartDelay(100);
        sequence.createAnimators(null, null, null, null, null);
        assertEquals(100, sequence.getTransitionAt(0).mStartDelay);
        // In a sequence only the first child gets the set's delay; the second keeps -1.
        assertEquals(-1, sequence.getTransitionAt(1).mStartDelay);
        // An index past the last child gives null, not an exception.
        assertNull(sequence.getTransitionAt(3));

        // The clone holds copies of the children whose parent is the clone, while the originals
        // still point at sequence.
        TransitionSet clone = (TransitionSet) sequence.clone();
        assertEquals(3, clone.children.size());
        for (int i = 0; i < 3; i++) {
            assertSame(clone, clone.children.get(i).parent);
            assertSame(sequence, sequence.children.get(i).parent);
            assertNotSame(sequence.children.get(i), clone.children.get(i));
        }
    }

    @Test
    public void popupShowsFadedInOrAtOnce() {
        // setup() takes the activity through create, start and resume, so it has a window and
        // decor view.
        Activity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        for (boolean animate : new boolean[]{true, false}) {
            CompatDelegate delegate = new CompatDelegate();
            delegate.actionModeView = new View(activity);
            delegate.actionModeView.setVisibility(View.INVISIBLE);
            delegate.actionModePopup = new PopupWindow(delegate.actionModeView, 100, 40);
            // A sub-decor selects the fade-in path; without one the popup shows at full alpha.
            delegate.subDecor = animate ? activity.getWindow().getDecorView() : null;
            new ShowPopupRunnable(delegate).run();
            assertTrue(delegate.actionModePopup.isShowing());
            assertEquals(animate ? 0f : 1f, delegate.actionModeView.getAlpha(), 0f);
            // After the fade both cases end visible at alpha 1 with the fade animation cleared.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(1f, delegate.actionModeView.getAlpha(), 0f);
            assertEquals(View.VISIBLE, delegate.actionModeView.getVisibility());
            assertNull(delegate.fadeAnimation);
        }
    }

    @Test
    public void offsetIsKeptAcrossLayouts() {
        Activity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        View child = new View(activity);
        BottomSheetBehaviorBase<View> behavior = new BottomSheetBehaviorBase<>();
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(100, 100);
        params.setBehavior(behavior);
        parent.addView(child, params);
        activity.setContentView(parent, new FrameLayout.LayoutParams(-1, -1));
        // Before the first layout the offset is stored and false returned; layout then puts the
        // child's top at 30.
        assertFalse(behavior.setOffset(30));
        ShadowLooper.idleMainLooper();
        assertEquals(30, child.getTop());
        assertTrue(behavior.setOffset(50));
        // true only when the value changes: setting 50 twice returns true then false.
        assertFalse(behavior.setOffset(50));
        parent.requestLayout();
        ShadowLooper.idleMainLooper();
        // A later layout keeps the offset.
        assertEquals(50, child.getTop());
        assertEquals(50, behavior.getOffset());
    }

    @Test
    public void sessionIdIsCopiedUnlessNone() {
        MediaFormat format = new MediaFormat();
        // LOG_SESSION_ID_NONE is not copied; any other id lands under "log-session-id".
        LogSessionCopier.copySessionId(new ExtrasBuilder(format), new SessionWrapper(new SessionInfo(LogSessionId.LOG_SESSION_ID_NONE)));
        assertFalse(format.containsKey("log-session-id"));
        LogSessionCopier.copySessionId(new ExtrasBuilder(format), new SessionWrapper(new SessionInfo(new LogSessionId("abc"))));
        assertEquals("abc", format.getString("log-session-id"));
        // getDurationUs throws NullPointerException here.
        assertThrows(NullPointerException.class, () -> new ThrowingTimeline().getDurationUs());
    }
}
