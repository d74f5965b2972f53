// Stand-in for the CAS threading helper: main-thread posts, one worker thread, delayed and repeating tasks.
package com.cleversolutions.basement

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.cleversolutions.internal.CASHandler
import java.util.Timer
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadHelper {
    private val main = Handler(Looper.getMainLooper())

    val handler: CASHandler by lazy {
        CASHandler(HandlerThread("CAS").apply { isDaemon = true; start() }.looper)
    }
    val executor: Executor = Executor { post(it) }
    val ioExecutor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor { Thread(it, "CAS-IO").apply { isDaemon = true } }
    }
    val timer: TaskTimer = TaskTimer()

    fun runOnMainThread(action: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else main.post(action)
    }
    fun runOnMain(action: Runnable) = runOnMainThread(action)
    fun postOnMainThread(action: Runnable) {
        main.post(action)
    }
    fun postOnMain(action: Runnable) = postOnMainThread(action)
    fun postDelayedOnMain(delay: Long, action: Runnable): CancellableTask =
        CancellableTask(main, action).also { main.postDelayed(it, delay) }

    fun post(action: Runnable) {
        handler.post(action)
    }
    fun runOnBackground(action: Runnable) = post(action)
    fun runInBackground(action: Runnable) = post(action)
    fun runOnWorker(action: Runnable) = post(action)
    fun postOnWorker(action: Runnable) = post(action)
    fun postAction(action: Runnable) = post(action)
    fun execute(action: Runnable) = post(action)
    fun runNow(action: Runnable) = action.run()

    fun postDelayed(delay: Long, action: Runnable): CancellableTask =
        CancellableTask(handler, action).also { handler.postDelayed(it, delay) }
    fun postDelayed(delay: Long, task: Task): CancellableTask =
        CancellableTask(handler, task.repeating(handler, delay)).also { handler.postDelayed(it, delay) }
    fun scheduleDelayed(delay: Long, action: Runnable): ScheduledTask = postDelayed(delay, action)

    class TaskTimer {
        fun schedule(delay: Long, action: Runnable): CancellableTask = postDelayed(delay, action)
    }
}

/** A posted action that can be cancelled before it runs. */
class CancellableTask(private val target: Handler, private val action: Runnable) : Runnable {
    @Volatile
    var isActive = true
        private set

    override fun run() {
        if (isActive) {
            isActive = false
            action.run()
        }
    }

    fun cancel() {
        isActive = false
        target.removeCallbacks(this)
    }
}

typealias TaskHandle = CancellableTask
typealias TimeoutTask = CancellableTask
typealias ScheduledTask = CancellableTask

/** Runs invoke() again after the same delay while it returns true. */
abstract class Task {
    abstract fun invoke(): Boolean

    internal fun repeating(handler: Handler, delay: Long): Runnable = object : Runnable {
        override fun run() {
            if (invoke()) handler.postDelayed(this, delay)
        }
    }
}
