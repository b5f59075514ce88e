// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.core.asyncbatch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

/** Runs a body for every item at once and calls the done completion after each item is done. */
public class While<T> {
    private final List<T> items;
    private Do<T> body;

    public interface Do<T> {
        void accept(T item, WhileCompletion completion);
    }

    public While(Collection<T> items) {
        this.items = new ArrayList<>(items);
    }

    public While<T> each(Do<T> body) {
        this.body = body;
        return this;
    }

    public void run(WhileDoneCompletion done) {
        ErrorCodeList errors = new ErrorCodeList();
        if (items.isEmpty()) {
            done.done(errors);
            return;
        }
        AtomicInteger left = new AtomicInteger(items.size());
        for (T item : items) {
            body.accept(item, new WhileCompletion() {
                public void done() {
                    if (left.decrementAndGet() == 0) {
                        done.done(errors);
                    }
                }

                public void addError(ErrorCode error) {
                    synchronized (errors) {
                        errors.getCauses().add(error);
                    }
                }
            });
        }
    }
}
