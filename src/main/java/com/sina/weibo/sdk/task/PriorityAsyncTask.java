/*
 * Builds three linked parts at construction. mWorker sets the thread priority and runs
 * doInBackground. mFuture wraps mWorker and, once the work completes, sends the result to mHandler
 * in message 1. mHandler calls onPostExecute on the main thread and then marks the task FINISHED.
 * The work runs on whatever thread runs mFuture, and futures compare by the priority copied from
 * their worker.
 */
package com.sina.weibo.sdk.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Work runs through mWorker on another thread, and the result is delivered through mHandler on the
 * main thread.
 */
public abstract class PriorityAsyncTask<Params, Progress, Result> {
    /**
     * Int constants for mStatus, used in place of an enum.
     */
    public static final class Status {
        public static final int PENDING = 1;
        public static final int RUNNING = 2;
        public static final int FINISHED = 3;
        private static final int[] ALL;
        /**
         * Returns a copy so callers cannot change the shared ALL array.
         */
        public static int[] values() {
            return ALL.clone();
        }
        protected Status() {
        }
        static {
            ALL = new int[] {PENDING, RUNNING, FINISHED};
        }
    }
    
    /**
     * Carries the task and its result through Message.obj, so the handler reaches both from the
     * message alone.
     */
    static final class AsyncTaskResult<Data> {
        final Data[] mData;
        final PriorityAsyncTask mTask;
        AsyncTaskResult(PriorityAsyncTask task, Data... data) {
            super();
            this.mTask = task;
            this.mData = data;
        }
    }
    
    abstract class PriorityFutureTask extends FutureTask<Result> implements Comparable<Object> {
        int priority;
        public PriorityFutureTask(WorkerCallable<Params, Result> callable) {
            super(callable);
            this.priority = callable.priority;
        }
    }
    
    abstract static class WorkerCallable<Params, Result> implements Callable<Result> {
        Params[] mParams;
        int priority;
        private WorkerCallable() {
            super();
            // Default of 10; PriorityFutureTask copies this value once, in its constructor.
            priority = 10;
        }
    }
    
    /**
     * The future that PriorityAsyncTask runs its worker in: when the work is done it hands the result
     * to the task's main-thread handler (message 1), which calls onPostExecute. Tasks order by priority.
     */
    static final class ResultPostingFutureTask<Params, Progress, Result> extends PriorityAsyncTask<Params, Progress, Result>.PriorityFutureTask {
        private final PriorityAsyncTask<Params, Progress, Result> task;

        ResultPostingFutureTask(PriorityAsyncTask<Params, Progress, Result> task, PriorityAsyncTask.WorkerCallable<Params, Result> worker) {
            // PriorityFutureTask is an inner class, so this qualified super call binds it to the
            // given task as its enclosing instance.
            task.super(worker);
            this.task = task;
        }

        @Override
        protected void done() {
            try {
                // done runs after the work ends, so get() returns the result at once or throws.
                task.mHandler.obtainMessage(1, new PriorityAsyncTask.AsyncTaskResult<Result>(task, get())).sendToTarget();
            } catch (Exception ignored) {
                // A cancelled or failed task delivers nothing.
            }
        }

        @Override
        public int compareTo(Object other) {
            // Lower priority values order first, e.g. 3 before 10; the other object must be a
            // PriorityFutureTask, or the cast throws ClassCastException.
            return Integer.compare(priority, ((PriorityAsyncTask<?, ?, ?>.PriorityFutureTask) other).priority);
        }
    }
    
    /**
     * volatile, so a status written on the main thread is seen by reads on other threads.
     */
    volatile int mStatus;
    Handler mHandler;
    int mPriority;
    final FutureTask<Result> mFuture;
    /**
     * The worker's own priority field stays 10 and orders the future; mPriority is separate and
     * only sets the thread priority.
     */
    final WorkerCallable<Params, Result> mWorker;
    Params[] mParams;
    protected abstract Result doInBackground();
    
    protected void onPostExecute(Result result) {
    }
    
    public PriorityAsyncTask() {
        super();
        // Starts as PENDING and becomes FINISHED only after onPostExecute has run.
        mStatus = Status.PENDING;
        // Passed as is to Process.setThreadPriority in the worker.
        mPriority = 5;
        // Bound to the main looper, so onPostExecute runs on the main thread whichever thread
        // builds the task.
        mHandler = new Handler(Looper.getMainLooper()) {
            public final void handleMessage(Message message) {
                // The message object is cast before the switch, so every message to this handler
                // must carry an AsyncTaskResult or null.
                com.sina.weibo.sdk.task.PriorityAsyncTask.AsyncTaskResult result = ((com.sina.weibo.sdk.task.PriorityAsyncTask.AsyncTaskResult) message.obj);
                switch(message.what) {
                    case 1: {
                        // Only the first element is delivered, so mData must hold at least one
                        // value. Any message other than 1 is ignored.
                        result.mTask.onPostExecute(result.mData[0]);
                        result.mTask.mStatus = Status.FINISHED;
                        // Drops the result reference once it has been delivered.
                        message.obj = null;
                        break;
                    }
                }
            }
        };
        mWorker = new WorkerCallable<Params, Result>() {
            public final Result call() {
                // Applies mPriority (default 5) to the worker thread itself before doInBackground
                // runs.
                android.os.Process.setThreadPriority(PriorityAsyncTask.this.mPriority);
                return PriorityAsyncTask.this.doInBackground();
            }
        };
        // Built after mWorker because the future's constructor reads the worker's priority.
        mFuture = new ResultPostingFutureTask(this, mWorker);
    }
}
