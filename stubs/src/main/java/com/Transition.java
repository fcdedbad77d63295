// Stand-in for the transition library's Transition: settings, targets, listeners, start and end notifications; a plain transition starts, then ends after its delay and duration.
package com;

import android.animation.TimeInterpolator;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class Transition implements Cloneable {
    /** A straight line from the start to the end. */
    public static final PathMotion DEFAULT_PATH_MOTION = new PathMotion() {
        @Override
        public Path getPath(float startX, float startY, float endX, float endY) {
            Path path = new Path();
            path.moveTo(startX, startY);
            path.lineTo(endX, endY);
            return path;
        }
    };

    /** A negative duration or start delay means none was set. */
    public long mDuration = -1;
    public long mStartDelay = -1;
    public TimeInterpolator mInterpolator;
    public PathMotion mPathMotion = DEFAULT_PATH_MOTION;
    public EpicenterCallback mEpicenterCallback;
    public TransitionPropagation mPropagation;
    public ArrayList<View> mTargets = new ArrayList<>();
    public ArrayList<TransitionListener> mListeners = new ArrayList<>();
    public TransitionSet parent;

    public Transition setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    public Transition setStartDelay(long startDelay) {
        mStartDelay = startDelay;
        return this;
    }

    public Transition setInterpolator(TimeInterpolator interpolator) {
        mInterpolator = interpolator;
        return this;
    }

    public void setPropagation(TransitionPropagation propagation) {
        mPropagation = propagation;
    }

    public void setPathMotion(PathMotion pathMotion) {
        mPathMotion = pathMotion == null ? DEFAULT_PATH_MOTION : pathMotion;
    }

    public void setEpicenterCallback(EpicenterCallback epicenterCallback) {
        mEpicenterCallback = epicenterCallback;
    }

    public Transition addTarget(View target) {
        mTargets.add(target);
        return this;
    }

    public Transition removeTarget(View target) {
        mTargets.remove(target);
        return this;
    }

    /** With no targets every view is a target. */
    public boolean isValidTarget(View view) {
        // Only the view list is checked here; the library also matches target ids, names and types
        // and applies exclusions.
        return mTargets.isEmpty() || mTargets.contains(view);
    }

    /**
     * This and captureEndValues are empty here, so nothing is recorded; the library declares both
     * abstract, so each subclass must supply them.
     */
    public void captureStartValues(TransitionValues transitionValues) {
    }

    public void captureEndValues(TransitionValues transitionValues) {
    }

    public void captureValues(TransitionValues transitionValues) {
    }

    /**
     * Empty here, so no animators are built, unlike the library.
     */
    public void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValues, TransitionValuesMaps endValues,
            ArrayList<TransitionValues> startValuesList, ArrayList<TransitionValues> endValuesList) {
    }

    public Transition addListener(TransitionListener listener) {
        mListeners.add(listener);
        return this;
    }

    public Transition removeListener(TransitionListener listener) {
        mListeners.remove(listener);
        return this;
    }

    /** Tells the listeners that this transition starts. */
    public void start() {
        for (TransitionListener listener : new ArrayList<>(mListeners)) {
            listener.onTransitionStart(this);
        }
    }

    /** Tells the listeners that this transition has ended. */
    public void end() {
        for (TransitionListener listener : new ArrayList<>(mListeners)) {
            listener.onTransitionEnd(this);
        }
    }

    public void pause(View sceneRoot) {
        for (TransitionListener listener : new ArrayList<>(mListeners)) {
            listener.onTransitionPause(this);
        }
    }

    public void resume(View sceneRoot) {
        for (TransitionListener listener : new ArrayList<>(mListeners)) {
            listener.onTransitionResume(this);
        }
    }

    /** Starts now and ends on the main looper after the start delay and the duration. */
    public void runAnimators() {
        // No animators run here; listeners hear the end after delay plus duration, with negatives
        // as zero, so delay -1 and duration 300 ends after 300 ms.
        start();
        new Handler(Looper.getMainLooper()).postDelayed(this::end, Math.max(0, mStartDelay) + Math.max(0, mDuration));
    }

    public String toString(String indent) {
        String result = indent + getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()) + ": ";
        if (mDuration != -1) {
            result += "dur(" + mDuration + ") ";
        }
        if (mStartDelay != -1) {
            result += "dly(" + mStartDelay + ") ";
        }
        if (mInterpolator != null) {
            result += "interp(" + mInterpolator + ") ";
        }
        if (!mTargets.isEmpty()) {
            result += "tgts(" + mTargets.size() + ")";
        }
        return result;
    }

    @Override
    public String toString() {
        return toString("");
    }

    /** A copy with its own targets and no listeners. */
    @Override
    public Transition clone() {
        try {
            Transition clone = (Transition) super.clone();
            clone.mTargets = new ArrayList<>(mTargets);
            clone.mListeners = new ArrayList<>();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
