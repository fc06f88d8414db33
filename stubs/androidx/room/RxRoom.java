// Stand-in for Room 2.4's room-rxjava2 (androidx.room.RxRoom), which the registry does not serve at
// that version; written from the code that Room's processor generates for this project's DAOs.
package androidx.room;

import androidx.annotation.NonNull;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class RxRoom {

    /**
     * Emits the query's result on subscription and again each time one of the tables changes;
     * the invalidation observer is removed when the subscriber disposes.
     */
    public static <T> Observable<T> createObservable(final RoomDatabase database,
            final boolean inTransaction, final String[] tableNames, final Callable<T> callable) {
        Observable<Object> changes = Observable.create(emitter -> {
            final InvalidationTracker.Observer observer =
                    new InvalidationTracker.Observer(tableNames) {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            emitter.onNext(tables);
                        }
                    };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(tableNames);
        });
        return changes.observeOn(Schedulers.io()).map(change -> {
            if (!inTransaction) {
                return callable.call();
            }
            database.beginTransaction();
            try {
                T result = callable.call();
                database.setTransactionSuccessful();
                return result;
            } finally {
                database.endTransaction();
            }
        });
    }
}
