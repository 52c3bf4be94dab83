/*
 * Completes once, by set, setException, cancel or setFuture, then runs the queued listeners
 * outside the lock; unlike the library's generic SettableFuture, made by create(), this is a plain
 * class over Object.
 */
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for WorkManager's SettableFuture: a listenable future completed by set, setException,
 * cancel, or setFuture(future), which takes on another future's result when that one completes.
 */
public class SettableFuture implements ListenableFuture<Object> {

    public boolean done;
    public boolean cancelled;
    public Object value;
    public Throwable failure;
    public final List<Runnable> listeners = new ArrayList<>();

    public boolean set(Object result) {
        return complete(result, null, false);
    }

    public boolean setException(Throwable throwable) {
        return complete(null, throwable, false);
    }

    /** Takes on future's result once it completes; false if this future is already done. */
    public boolean setFuture(final ListenableFuture<?> future) {
        // Unlike the library, a pending setFuture leaves this future open to set, setException and
        // cancel, and cancelling this one does not cancel future.
        if (isDone()) {
            return false;
        }
        future.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    set(future.get());
                } catch (ExecutionException e) {
                    setException(e.getCause());
                } catch (CancellationException e) {
                    cancel(false);
                } catch (InterruptedException e) {
                    setException(e);
                }
            }
        }, Runnable::run);
        return true;
    }

    public boolean complete(Object result, Throwable throwable, boolean cancel) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            cancelled = cancel;
            value = result;
            failure = throwable;
            notifyAll();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(final Runnable listener, final Executor executor) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                executor.execute(listener);
            }
        };
        synchronized (this) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // mayInterruptIfRunning is ignored here, whereas the library records it for
        // wasInterrupted.
        return complete(null, null, true);
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    public Object result() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException();
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
