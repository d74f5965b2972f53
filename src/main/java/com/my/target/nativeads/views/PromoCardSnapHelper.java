/*
 * Snaps a horizontally scrolling RecyclerView so that it settles on the card whose center is
 * nearest the container center. The first and last cards are measured with a shift of half of
 * itemOffset. RecyclerView's snapping machinery calls findSnapView when scrolling settles and
 * findTargetSnapPosition on a fling, then calculateDistanceToFinalSnap to get the pixel scroll for
 * the chosen view; the last two measure with distanceFromCenter. All of them share one cached
 * OrientationHelper from getHorizontalHelper. findSnapView reads snapToFirst and snapToLast after
 * casting the host to PromoCardRecyclerView, so the host passed in must be of that type.
 */
package com.my.target.nativeads.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public final class PromoCardSnapHelper extends SnapHelper {

    /**
     * The host type declares no methods; its snap flags are read only through the
     * PromoCardRecyclerView cast.
     */
    public interface SnapHost {
    }

    /**
     * Half of this value is subtracted from the first item's distance and added to the last item's
     * in distanceFromCenter; integer division drops the odd pixel, so 25 gives 12.
     */
    public final int itemOffset;

    @NonNull
    public final SnapHost host;

    /**
     * Null until first use; getHorizontalHelper replaces it whenever it was made for a different
     * layout manager.
     */
    @Nullable
    public OrientationHelper horizontalHelper;

    public PromoCardSnapHelper(int itemOffset,
                               @NonNull SnapHost host) {
        this.itemOffset = itemOffset;
        this.host = host;
    }

    /**
     * Returns the child to settle on. When the host's snapToFirst flag is set it returns the first
     * attached child, and this wins even if snapToLast is also set; snapToLast alone returns the
     * last one. Otherwise it returns the attached child whose center is closest to the container
     * center. Returns null when no children are attached.
     */
    @Nullable
    @Override
    public View findSnapView(@NonNull RecyclerView.LayoutManager layoutManager) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        if (((PromoCardRecyclerView)host).snapToFirst) {
            return layoutManager.getChildAt(0);
        }

        if (((PromoCardRecyclerView)host).snapToLast) {
            return layoutManager.getChildAt(childCount-1);
        }
        int distanceToCenter = Integer.MAX_VALUE;
        View closestView = null;
        OrientationHelper orientationHelper = getHorizontalHelper(layoutManager);
        int start = orientationHelper.getStartAfterPadding();
        // For a start of 0 and 1000 px of space this gives 501, one pixel past the middle that
        // distanceFromCenter uses.
        int center = start + orientationHelper.getTotalSpace() / 2 + 1;

        for (int i = 0; i < childCount; i++) {
            View viewItem = layoutManager.getChildAt(i);
            int childStart = orientationHelper.getDecoratedStart(viewItem);
            int childCenter = childStart + orientationHelper.getDecoratedMeasurement(viewItem) / 2;
            int distance = Math.abs(childCenter - center);
            // The strict comparison keeps the earlier child in layout order when two are equally
            // close.
            if (distance < distanceToCenter) {
                distanceToCenter = distance;
                closestView = viewItem;
            }
        }
        return closestView;
    }

    /**
     * On a fling, picks an adapter position from the attached children: going forward, the nearest
     * child at or past the center; going backward, the nearest at or before it. If no child lies
     * on that side, it takes the nearest child on the other side and steps one position in the
     * fling direction. It returns NO_POSITION when that step leaves the range 0 to itemCount-1 or
     * when nothing is attached.
     */
    @Override
    public int findTargetSnapPosition(@NonNull RecyclerView.LayoutManager layoutManager, int velocityX,
                                      int velocityY) {
        // This is the adapter item count, used for the empty check and as the upper bound at the
        // end; the loop below walks only the attached children.
        int childCount = layoutManager.getItemCount();
        if (childCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        OrientationHelper orientationHelper = getHorizontalHelper(layoutManager);
        int minSmallDistance  = Integer.MAX_VALUE;
        int minBigDistance = Integer.MIN_VALUE;
        View closerPosSmall = null;
        View closerPosBig = null;
        int visibleChildCount = layoutManager.getChildCount();
        for (int i = 0; i < visibleChildCount; i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) {
                continue;
            }
            int distance = distanceFromCenter(layoutManager,child, orientationHelper);
            // Distances of 0 or less are at or before the center, and the one closest to zero is
            // kept; a child exactly on the center is recorded on both sides.
            if (distance <= 0 && distance > minBigDistance) {
                minBigDistance = distance;
                closerPosBig = child;
            }
            if (distance >= 0 && distance < minSmallDistance) {
                minSmallDistance = distance;
                closerPosSmall = child;
            }
        }

        boolean forwardDirection;
        // Velocity along the layout's scroll axis decides the direction, and a velocity of zero
        // counts as backward.
        if (layoutManager.canScrollHorizontally()) {
            forwardDirection = velocityX > 0;
        } else {
            forwardDirection = velocityY > 0;
        }

        if(forwardDirection && closerPosSmall != null) {
            return layoutManager.getPosition(closerPosSmall);
        } else if(!forwardDirection && closerPosBig != null) {
            return layoutManager.getPosition(closerPosBig);
        }
        // Reached only when no child lies on the requested side. For example, flinging forward
        // when every child is before the center takes the closest one, say position 4, and returns
        // 5.
        View resultView = forwardDirection ? closerPosBig : closerPosSmall;

        if (resultView == null) {
            return RecyclerView.NO_POSITION;
        }

        int result = layoutManager.getPosition(resultView);
        if (forwardDirection) {
            result += 1;
        } else {
            result -= 1;
        }
        return ((result < 0) || (result >= childCount)) ? RecyclerView.NO_POSITION : result;

    }

    // Distance from the view's center to the container's center; the first and last items are shifted by half the item offset.
    public int distanceFromCenter(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView, @NonNull OrientationHelper helper) {
        int childStart = helper.getDecoratedStart(targetView);
        int viewCenter = childStart + (helper.getDecoratedMeasurement(targetView) / 2);
        int containerStart = helper.getStartAfterPadding();
        int containerCenter = containerStart + (helper.getTotalSpace() / 2);
        // A positive value means the view's center is past the container center, which is the sign
        // the snap scroll needs to move it back. Unlike findSnapView, this container center has no
        // extra pixel.
        int distanceFromCenter = viewCenter - containerCenter;
        int currentPosition = layoutManager.getPosition(targetView);
        // Position 0 is checked first, so a single-item list gets only the first-item shift. With
        // itemOffset 40, a raw distance of -20 becomes -40.
        if(currentPosition == 0){
            distanceFromCenter -= itemOffset/2;
        }else if(layoutManager.getItemCount()-1 == layoutManager.getPosition(targetView)){
            distanceFromCenter += itemOffset/2;
        }
        return distanceFromCenter;
    }

    @NonNull
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        // Index 0 holds the horizontal scroll and index 1 the vertical. Index 1 always stays 0,
        // and so does index 0 when the layout cannot scroll horizontally, so then no snap scroll
        // happens.
        int[] snapMatrix = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            snapMatrix[0] = distanceFromCenter(layoutManager, targetView, getHorizontalHelper(layoutManager));
        }
        return snapMatrix;
    }

    @NonNull
    public OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        // Comparing the layout manager keeps the helper measuring against the caller's layout
        // manager after it is swapped.
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
