/*
 * Runs a fling on a WheelView as a repeated timer task. Each run shifts the wheel's scroll offset
 * by a step derived from the velocity, moves the velocity 20 closer to zero, and posts a redraw
 * message to the wheel's handler. When the speed is 20 or below, it calls cancelFuture and posts a
 * settle message instead. On a non-looping wheel the fling is stopped at the first and last items.
 */
package com.common.commonlib.pickerview.timer;

import com.common.commonlib.pickerview.view.WheelView;

import java.util.TimerTask;

/**
 * time滑行
 */
public final class InertiaTimerTask extends TimerTask {
    private final float mFirstVelocityY;
    private final WheelView mWheelView;
    private float mCurrentVelocityY;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        super();
        this.mWheelView = wheelView;
        this.mFirstVelocityY = velocityY;
        // Integer.MAX_VALUE marks that the first run has not yet set the speed.
        mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {

            // Caps the starting speed at ±2000, so −3500 becomes −2000.
            if (Math.abs(mFirstVelocityY) > 2000F) {
                mCurrentVelocityY = mFirstVelocityY > 0 ? 2000F : -2000F;

            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }

        if (Math.abs(mCurrentVelocityY) >= 0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.cancelFuture();
            // 平滑滚动到选中位置
            mWheelView.getHandler().sendEmptyMessage(WheelView.MSG_SETTLE);

            return;
        }

        // The step is speed/100, truncated: 2000 gives 20. The offset moves against the velocity's
        // sign.
        int dy = (int) (mCurrentVelocityY / 100F);
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);

        if (! (mWheelView.isLoop())) {
            float itemHeight = mWheelView.getItemHeight();
            float top = (-mWheelView.getInitPosition()) * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            double threshold = itemHeight * 0.25;

            // Within a quarter item of an end, the limit becomes the offset before this step, so
            // that step is undone.
            if (mWheelView.getTotalScrollY() - threshold < top) {
                top = mWheelView.getTotalScrollY() + dy;

            } else if (mWheelView.getTotalScrollY() + threshold > bottom) {
                bottom = mWheelView.getTotalScrollY() + dy;
            }

            // Hitting a limit snaps the offset to it and sets the speed to ±40. The decay brings
            // that to ±20, so the next run settles.
            if (mWheelView.getTotalScrollY() <= top) {
                mCurrentVelocityY = 40F;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }

        if (mCurrentVelocityY < 0F) {
            mCurrentVelocityY += 20F;
        } else {
            mCurrentVelocityY -= 20F;
        }

        // 刷新滚轮
        mWheelView.getHandler().sendEmptyMessage(WheelView.MSG_INVALIDATE);

    }

}
