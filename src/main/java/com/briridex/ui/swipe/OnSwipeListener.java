package com.briridex.ui.swipe;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns a fling into one of four directions. Subclasses override onSwipe to react to it.
 */
public class OnSwipeListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return onSwipe(getDirection(e1.getX(), e1.getY(), e2.getX(), e2.getY()));
    }

    public Direction getDirection(float x1, float y1, float x2, float y2) {
        double angle = getAngle(x1, y1, x2, y2);
        return Direction.get(angle);
    }

    public double getAngle(float x1, float y1, float x2, float y2) {

        // y is flipped (y1 - y2) so that up is positive, because screen y grows downward. Adding
        // PI here and 180 degrees below adds a full turn, so % 360 lands in [0, 360). Example: a
        // swipe 100 px right gives atan2 0, rad PI, and (180 + 180) % 360 = 0, which is right.
        double rad = Math.atan2(y1 - y2, x2 - x1) + Math.PI;
        return (rad * 180 / Math.PI + 180) % 360;
    }

    /**
     * Returning false leaves the fling unconsumed.
     */
    public boolean onSwipe(Direction direction) {
        return false;
    }

    public enum Direction {
        up,
        down,
        left,
        right;

        /**
         * Returns a direction given an angle.
         * Directions are defined as follows:
         * <p>
         * Up: [45, 135)
         * Right: [0, 45) and [315, 360)
         * Down: [225, 315)
         * Left: anything else
         *
         * @param angle an angle from 0 to 360
         * @return the direction of an angle
         */
        public static Direction get(double angle) {
            if (inRange(angle, 45, 135)) {
                return Direction.up;
            } else if (inRange(angle, 0, 45) || inRange(angle, 315, 360)) {
                return Direction.right;
            } else if (inRange(angle, 225, 315)) {
                return Direction.down;
            } else {
                return Direction.left;
            }

        }

        /**
         * @param angle an angle
         * @param init  the initial bound
         * @param end   the final bound
         * @return returns true if the given angle is in the interval [init, end).
         */
        private static boolean inRange(double angle, float init, float end) {
            return (angle >= init) && (angle < end);
        }
    }


}
