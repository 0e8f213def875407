/*
 * Runs a one-shot delay or a repeating interval and passes each tick to an IRxNext callback on the
 * Android main thread. Each subscription records itself in mDisposable from onSubscribe, and that
 * is how a later start or cancel reaches it.
 */
package com.common.commonlib.utils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object RxTimer {
    /**
     * One handle is shared by timer and interval, so starting either disposes the running
     * subscription first, and cancel stops the latest one.
     */
    internal var mDisposable: Disposable? = null

    /**
     * milliseconds毫秒后执行next操作
     */
    fun timer(milliseconds: Long, next: IRxNext?) {
        // Like interval, this disposes a running subscription first. It emits 0 once and then
        // completes.
        cancel()
        // By default Observable.timer waits on RxJava's computation scheduler; observeOn moves
        // delivery to the main thread.
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        mDisposable = d
                    }

                    override fun onNext(aLong: Long) {
                        next?.doNext(aLong)
                    }

                    override fun onError(e: Throwable) {
                        // Both completion and error dispose through cancel, which acts on whatever
                        // mDisposable holds at that moment.
                        cancel()
                    }

                    override fun onComplete() {
                        cancel()
                    }
                })
    }

    /**
     * 每隔milliseconds毫秒后执行next操作
     * @param milliseconds 毫秒
     * @param next 事件
     */
    fun interval(milliseconds: Long, next: IRxNext?) {
        // The same disposal as cancel, written inline.
        if (null != mDisposable) {
            if (!mDisposable!!.isDisposed) {
                mDisposable!!.dispose()
            }
        }
        doInterval(milliseconds, next)
    }

    private fun doInterval(milliseconds: Long, next: IRxNext?) {
        // Emits 0, 1, 2 and so on, the first after one full period: interval(1000, next) calls
        // doNext(0) at about one second and doNext(1) at about two. It never completes on its own.
        Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        mDisposable = d
                    }

                    override fun onNext(aLong: Long) {
                        next?.doNext(aLong)
                    }

                    // Errors are ignored here, and unlike in timer the handle is not disposed.
                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
    }

    /**
     * 取消订阅
     */
    fun cancel() {
        if (mDisposable != null) {
            if (!mDisposable!!.isDisposed)
                mDisposable!!.dispose()
        }
    }

    /**
     * Receives the emission index, which is always 0 when the call comes from timer.
     */
    interface IRxNext {
        fun doNext(number: Long)
    }
}
