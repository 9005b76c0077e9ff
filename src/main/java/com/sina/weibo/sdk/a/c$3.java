package com.sina.weibo.sdk.a;

/**
 * The future that c runs its worker in: when the work is done it hands the result to c's
 * main-thread handler (message 1), which calls onPostExecute. Tasks order by priority.
 */
final class c$3<Params, Progress, Result> extends c<Params, Progress, Result>.PriorityFutureTask {
    private final c<Params, Progress, Result> task;

    c$3(c<Params, Progress, Result> task, c.WorkerCallable<Params, Result> worker) {
        task.super(worker);
        this.task = task;
    }

    @Override
    protected void done() {
        try {
            task.mHandler.obtainMessage(1, new c.AsyncTaskResult<Result>(task, get())).sendToTarget();
        } catch (Exception ignored) {
            // A cancelled or failed task delivers nothing.
        }
    }

    @Override
    public int compareTo(Object other) {
        return Integer.compare(priority, ((c<?, ?, ?>.PriorityFutureTask) other).priority);
    }
}
