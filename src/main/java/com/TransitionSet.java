package com;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A parent Transition that holds a set of child Transition objects and runs them
 * in an order defined by {@link #ORDERING_TOGETHER} or {@link
 * #ORDERING_SEQUENTIAL}.
 */
public class TransitionSet extends Transition {


    /**
     * A flag used to indicate that the child transitions of this set
     * should all start at the same time.
     */
    public static final int ORDERING_TOGETHER = 0;

    /**
     * A flag used to indicate that the child transitions of this set
     * should play in sequence; when one child transition ends, the next
     * child transition begins.
     */
    public static final int ORDERING_SEQUENTIAL = 1;

    // Bits of changeFlags, telling which settings are passed on to children added later.
    private static final int FLAG_SET_INTERPOLATOR = 0x1;
    private static final int FLAG_SET_PROPAGATION = 0x2;
    private static final int FLAG_SET_PATH_MOTION = 0x4;
    private static final int FLAG_SET_EPICENTER_CALLBACK = 0x8;

    /**
     * A list of child transitions.
     */
    public ArrayList<Transition> children = new ArrayList<>();

    /**
     * Sequence flag. If true, the child transitions of this set run
     * all together. Otherwise, they run sequentially.
     */
    public boolean playTogether = true;

    /**
     * The number of child transitions that have not ended yet. It is used to
     * determine when this transition set is finished.
     */
    public int pendingCount;

    /**
     * This boolean flag ensures that the start of this set is only reported
     * once.
     */
    public boolean started = false;

    /**
     * Settings made on this set that are also applied to children added later.
     */
    public int changeFlags = 0;

    /**
     * Constructs an empty transition set.
     */
    public TransitionSet() {
    }

    /**
     * Sets the ordering of this TransitionSet. By default, TransitionSet
     * plays its child transitions with {@link #ORDERING_TOGETHER}.
     *
     * @param ordering {@link #ORDERING_TOGETHER} or {@link #ORDERING_SEQUENTIAL}.
     * @return This transition set, so that other method calls can be chained like a builder.
     */
    public TransitionSet setOrdering(int ordering) {
        // Only the two ordering constants are accepted. Any other value throws and leaves
        // playTogether unchanged.
        switch (ordering) {
            case ORDERING_SEQUENTIAL:
                playTogether = false;
                break;
            case ORDERING_TOGETHER:
                playTogether = true;
                break;
            default:
                throw new AndroidRuntimeException("Invalid parameter for TransitionSet "
                        + "ordering: " + ordering);
        }
        return this;
    }

    /**
     * Adds child transition to this set. The order in which this child transition
     * is added relative to all other Transitions that are added determines the
     * order in which they are started: a Transition added at position 0 will
     * be started before one added at position 1, etc. The ordering is
     * irrelevant when the TransitionSet is playing all of its child
     * Transitions simultaneously, but becomes significant when the child
     * Transitions are played {@link #ORDERING_SEQUENTIAL sequentially}.
     * @see #ORDERING_TOGETHER
     * @see #ORDERING_SEQUENTIAL
     * @param transition A non-null child transition to add to the set.
     * @return This transitionSet object.
     */
    public TransitionSet addTransition(Transition transition) {
        children.add(transition);
        // The child records this set as its parent. clone() reparents cloned children to the
        // cloned set.
        transition.parent = this;
        // A negative duration means none was set, so the child keeps its own duration.
        if (mDuration >= 0) {
            transition.setDuration(mDuration);
        }
        // Settings recorded in changeFlags are replayed on children added later. For example, a
        // child added after setInterpolator gets the same interpolator as the earlier children.
        if ((changeFlags & FLAG_SET_INTERPOLATOR) != 0) {
            transition.setInterpolator(mInterpolator);
        }
        if ((changeFlags & FLAG_SET_PROPAGATION) != 0) {
            transition.setPropagation(mPropagation);
        }
        if ((changeFlags & FLAG_SET_PATH_MOTION) != 0) {
            transition.setPathMotion(mPathMotion);
        }
        if ((changeFlags & FLAG_SET_EPICENTER_CALLBACK) != 0) {
            transition.setEpicenterCallback(mEpicenterCallback);
        }
        return this;
    }


    /**
     * Returns the child Transition at the specified position in the TransitionSet.
     *
     * @param index The position of the Transition to retrieve.
     * @return The Transition at the specified position, or null if there is none.
     */
    public Transition getTransitionAt(int index) {
        // An out-of-range index returns null instead of throwing.
        if (index < 0 || index >= children.size()) {
            return null;
        }
        return children.get(index);
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        // A child captures a view only if both this set and that child accept it. Every child that
        // captures is recorded in targetedTransitions.
        if (isValidTarget(transitionValues.view)) {
            for (Transition child : children) {
                if (child.isValidTarget(transitionValues.view)) {
                    child.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(child);
                }
            }
        }
    }

    @Override
    public void captureValues(TransitionValues transitionValues) {
        // Unlike the start and end captures, this forwards to every child without checking
        // targets.
        for (int i = 0; i < children.size(); ++i) {
            Transition child = children.get(i);
            child.captureValues(transitionValues);
        }
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        if (isValidTarget(transitionValues.view)) {
            for (Transition child : children) {
                if (child.isValidTarget(transitionValues.view)) {
                    child.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(child);
                }
            }
        }
    }

    @Override
    public void pause(View sceneRoot) {
        // The set pauses first, then its children in the order they were added.
        super.pause(sceneRoot);
        final int numTransitions = children.size();
        for (int i = 0; i < numTransitions; ++i) {
            children.get(i).pause(sceneRoot);
        }
    }

    @Override
    public void resume(View sceneRoot) {
        super.resume(sceneRoot);
        final int numTransitions = children.size();
        for (int i = 0; i < numTransitions; ++i) {
            children.get(i).resume(sceneRoot);
        }
    }

    @Override
    public void runAnimators() {
        // An empty set ends at once. No child would ever report an end, so no SetListener would
        // call end().
        if (children.isEmpty()) {
            start();
            end();
            return;
        }
        // One shared listener counts the ends of all children.
        SetListener listener = new SetListener(this);
        for (Transition child : children) {
            child.addListener(listener);
        }
        // The count is set before any child runs, so the set ends at the last child's end. With
        // three children, it ends on the third onTransitionEnd.
        pendingCount = children.size();
        if (!playTogether) {
            // Setup sequence with listeners
            for (int i = 1; i < children.size(); ++i) {
                // Each child starts the next one when it ends. The listener removes itself after
                // firing, so the chain triggers only once per run.
                Transition previous = children.get(i - 1);
                final Transition next = children.get(i);
                previous.addListener(new TransitionListenerAdapter() {
                    @Override
                    public void onTransitionEnd(Transition transition) {
                        next.runAnimators();
                        transition.removeListener(this);
                    }
                });
            }
            Transition firstTransition = children.get(0);
            if (firstTransition != null) {
                // Only the first child starts here; the rest start through the chain above.
                firstTransition.runAnimators();
            }
        } else {
            // When playing together, all children start in this same call, in the order they were
            // added.
            for (Transition child : children) {
                child.runAnimators();
            }
        }
    }

    /**
     * Creates the animators of all child transitions. The start delay of this set is
     * added to the start delay of every child when playing together, and of the first
     * child only when playing sequentially.
     */
    @Override
    public void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValues,
            TransitionValuesMaps endValues, ArrayList<TransitionValues> startValuesList,
            ArrayList<TransitionValues> endValuesList) {
        long startDelay = mStartDelay;
        final int numChildren = children.size();
        for (int i = 0; i < numChildren; ++i) {
            Transition child = children.get(i);
            // The set's delay is added, not substituted. A set delay of 100 with a child delay of
            // 50 gives 150, and with a child delay of 0 gives 100. In sequential order only child
            // 0 gets it. A set delay of zero or less leaves children untouched.
            if (startDelay > 0 && (playTogether || i == 0)) {
                long childStartDelay = child.mStartDelay;
                if (childStartDelay > 0) {
                    child.setStartDelay(childStartDelay + startDelay);
                } else {
                    child.setStartDelay(startDelay);
                }
            }
            child.createAnimators(sceneRoot, startValues, endValues, startValuesList,
                    endValuesList);
        }
    }

    /**
     * Sets the callback used to find the epicenter, on this set and on all its children.
     */
    @Override
    public void setEpicenterCallback(EpicenterCallback epicenterCallback) {
        mEpicenterCallback = epicenterCallback;
        // The flag makes children added later receive this callback too.
        changeFlags |= FLAG_SET_EPICENTER_CALLBACK;
        final int numTransitions = children.size();
        for (int i = 0; i < numTransitions; ++i) {
            children.get(i).setEpicenterCallback(epicenterCallback);
        }
    }

    @Override
    public void setPathMotion(PathMotion pathMotion) {
        // Null becomes DEFAULT_PATH_MOTION on this set, but children receive the argument as
        // given.
        mPathMotion = pathMotion == null ? DEFAULT_PATH_MOTION : pathMotion;
        changeFlags |= FLAG_SET_PATH_MOTION;
        if (children != null) {
            for (int i = 0; i < children.size(); ++i) {
                children.get(i).setPathMotion(pathMotion);
            }
        }
    }


    /**
     * Sets the propagation of all children of this TransitionSet.
     *
     * @param transitionPropagation The propagation for the children of this TransitionSet.
     */
    @Override
    public void setPropagation(TransitionPropagation transitionPropagation) {
        // The set keeps the propagation too, for children added later.
        super.setPropagation(transitionPropagation);
        changeFlags |= FLAG_SET_PROPAGATION;
        final int numTransitions = children.size();
        for (int i = 0; i < numTransitions; ++i) {
            children.get(i).setPropagation(transitionPropagation);
        }
    }

    @Override
    public String toString(String indent) {
        String result = super.toString(indent);
        for (int i = 0; i < children.size(); ++i) {
            // Each child is printed on its own line, indented two spaces deeper than this set.
            result += "\n" + children.get(i).toString(indent + "  ");
        }
        return result;
    }

    @Override
    public Transition setStartDelay(long startDelay) {
        // The delay is stored only on the set. createAnimators adds it to the children's delays.
        mStartDelay = startDelay;
        return this;
    }

    /**
     * Sets the duration of this transition.
     * If the duration is not negative, all child transitions have their
     * duration set to this value as well.
     *
     * @param duration The length of the animation, in milliseconds.
     * @return This transition object.
     */
    @Override
    public Transition setDuration(long duration) {
        mDuration = duration;
        // A negative duration is stored on the set but not pushed down, so children keep theirs.
        if (duration >= 0) {
            if (children != null) {
                final int numTransitions = children.size();
                for (int i = 0; i < numTransitions; ++i) {
                    children.get(i).setDuration(duration);
                }
            }
        }
        return this;
    }

    @Override
    public Transition setInterpolator(TimeInterpolator interpolator) {
        changeFlags |= FLAG_SET_INTERPOLATOR;
        if (children != null) {
            final int numTransitions = children.size();
            for (int i = 0; i < numTransitions; ++i) {
                children.get(i).setInterpolator(interpolator);
            }
        }
        // The stored interpolator is what addTransition gives to children added later.
        mInterpolator = interpolator;
        return this;
    }

    @Override
    public Transition addListener(TransitionListener listener) {
        super.addListener(listener);
        return this;
    }

    @Override
    public Transition addTarget(View target) {
        // The target is added to every child as well as to this set.
        for (int i = 0; i < children.size(); ++i) {
            children.get(i).addTarget(target);
        }
        mTargets.add(target);
        return this;
    }

    @Override
    public Transition removeListener(TransitionListener listener) {
        super.removeListener(listener);
        return this;
    }

    @Override
    public Transition removeTarget(View target) {
        for (int i = 0; i < children.size(); ++i) {
            children.get(i).removeTarget(target);
        }
        mTargets.remove(target);
        return this;
    }

    @Override
    public Transition clone() {
        final TransitionSet clone = (TransitionSet) super.clone();
        // A fresh list keeps the clone from sharing children with the original. Each child is
        // cloned and reparented.
        clone.children = new ArrayList<>();
        final int numTransitions = children.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition childClone = children.get(i).clone();
            clone.children.add(childClone);
            childClone.parent = clone;
        }
        return clone;
    }

    /**
     * This listener is used to detect when all child transitions are done, at which point this
     * transition set is also done.
     */
    public static class SetListener extends TransitionListenerAdapter {
        public TransitionSet transitionSet;

        public SetListener(TransitionSet transitionSet) {
            this.transitionSet = transitionSet;
        }

        @Override
        public void onTransitionStart(Transition transition) {
            // The set's start is reported once, on the first child start. started is reset when
            // all children end, so the set can run again.
            if (!transitionSet.started) {
                transitionSet.start();
                transitionSet.started = true;
            }
        }

        @Override
        public void onTransitionEnd(Transition transition) {
            // The set ends when the count reaches zero. The listener removes itself from each
            // child that ends.
            --transitionSet.pendingCount;
            if (transitionSet.pendingCount == 0) {
                transitionSet.started = false;
                transitionSet.end();
            }
            transition.removeListener(this);
        }
    }
}
