/*
 * Turns greenDAO queries into Observables that rerun whenever their tables are reported changed.
 * notifyTablesChanged pushes a set of table names into a PublishSubject. observeQuery filters
 * those sets by the watched tables, maps each hit to the same QueryBuilder, starts with one
 * immediate emission so subscribers get an initial result, and moves work to the scheduler.
 * QueryObservable then flatMaps each QueryBuilder into a fresh result: the full list, the first
 * row, or the first row with a default. Reruns happen only through notifyTableChanged or
 * notifyTablesChanged, so code that writes the tables must call one of them.
 */
package com.galdarix.diy.util;

import android.support.annotation.NonNull;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 表变更时通过notify通知所有监听对应表的查询重新执行.
 */
public class RxQueryHelper {
    /**
     * Queries run on this scheduler because the flatMap in QueryObservable sits after observeOn.
     */
    private Scheduler scheduler = Schedulers.io();

    /**
     * A PublishSubject keeps no history, so a subscriber sees only changes notified after it
     * subscribes; the startWith emission covers the initial load.
     */
    private final rx.subjects.PublishSubject<Set<String>> tableChanges = rx.subjects.PublishSubject.create();

    public RxQueryHelper() {
    }

    public RxQueryHelper(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * 该Observable的每个元素都是查询结果List.
     */
    private <T> Observable<List<T>> buildListObservable(Func1<Set<String>, Boolean> matcher,
                                                        QueryBuilder<T> queryBuilder) {
        // The query stream is wrapped in a QueryObservable so its flatMap variants can be applied.
        Observable<QueryBuilder<T>> observable = observeQuery(matcher, queryBuilder);
        Observable.OnSubscribe onSubscribe = ListOnSubscribe.wrap(observable);
        return new QueryObservable(onSubscribe).asListObservable();
    }

    /**
     * 该Observable发送的消息一定是一个对象.
     */
    private <T> Observable<T> buildSingleObservable(Func1<Set<String>, Boolean> matcher,
                                                    QueryBuilder<T> queryBuilder,
                                                    T defaultValue) {
        Observable<QueryBuilder<T>> observable = observeQuery(matcher, queryBuilder);
        Observable.OnSubscribe onSubscribe = DefaultValueOnSubscribe.wrap(observable);
        return new QueryObservable(onSubscribe).asDefaultObservable(defaultValue);
    }

    private <T> Observable<T> buildFirstObservable(Func1<Set<String>, Boolean> matcher,
                                                   QueryBuilder<T> queryBuilder) {
        Observable<QueryBuilder<T>> observable = observeQuery(matcher, queryBuilder);
        Observable.OnSubscribe onSubscribe = FirstOnSubscribe.wrap(observable);
        return new QueryObservable(onSubscribe).asFirstObservable();
    }

    /**
     * The returned predicate is an IntersectsTablesFunc built from the watched tables.
     */
    private Func1<Set<String>, Boolean> matchesTables(Set<String> tables) {
        return IntersectsTablesFunc.forTables(tables);
    }

    /**
     * 返回一个在相关表变更时发送查询对象的Observable.
     */
    private <T> Observable<QueryBuilder<T>>
    observeQuery(Func1<Set<String>, Boolean> matcher, QueryBuilder<T> queryBuilder) {
        // filter and map run on the thread that calls notifyTablesChanged. The two
        // onBackpressureLatest steps keep only the newest pending QueryBuilder, so a burst of
        // notifications while a query runs collapses into one rerun instead of queueing.
        return tableChanges
                .filter(matcher)
                .map(QueryBuilderFunc.forBuilder(queryBuilder))
                .onBackpressureLatest()
                .startWith(queryBuilder)
                .observeOn(scheduler)
                .onBackpressureLatest();
    }

    /**
     * 执行sql并且返回对应的Observable.
     * 返回类型为List<T>
     */
    public <T> Observable<List<T>> observeList(@NonNull String table, @NonNull QueryBuilder<T> queryBuilder) {
        return observeListForTables(Collections.singleton(table), queryBuilder);
    }

    /**
     * 执行sql并且返回对应的Observable.
     * 返回类型为T
     */
    public <T> Observable<T> observeWithDefault(@NonNull String table, @NonNull QueryBuilder<T> queryBuilder, T defaultValue) {
        return observeWithDefaultForTables(Collections.singleton(table), queryBuilder, defaultValue);
    }

    /**
     * 执行sql并且返回对应的Observable.
     * 返回类型为List<T>
     */
    public <T> Observable<List<T>> observeListForTables(@NonNull Set<String> tables, @NonNull QueryBuilder<T> queryBuilder) {
        return buildListObservable(matchesTables(tables), queryBuilder);
    }

    /**
     * 执行sql并且返回对应的Observable.
     * 返回类型为T
     */
    public <T> Observable<T> observeWithDefaultForTables(@NonNull Set<String> tables, @NonNull QueryBuilder<T> queryBuilder, T defaultValue) {
        return buildSingleObservable(matchesTables(tables), queryBuilder, defaultValue);
    }

    public void notifyTableChanged(@NonNull String table) {
        notifyTablesChanged(Collections.singleton(table));
    }

    /**
     * Every live query whose tables intersect this set reruns on the scheduler.
     */
    public void notifyTablesChanged(@NonNull Set<String> tables) {
        tableChanges.onNext(tables);
    }

    /**
     * A raw Observable of QueryBuilder whose instances only supply the flatMap variants below; the
     * T in those methods is unchecked.
     */
    static class QueryObservable extends Observable<QueryBuilder> {

        protected QueryObservable(OnSubscribe<QueryBuilder> onSubscribe) {
            super(onSubscribe);
        }

        /**
         * A row and the default are indistinguishable to callers once returned, and no row at all
         * yields defaultValue.
         */
        private <T> T getOrDefault(QueryBuilder<T> query, T defaultValue) {
            T entity = executeFirst(query);
            return entity != null ? entity : defaultValue;
        }

        // 供DefaultValueFunc使用
        static Observable justOrDefault(QueryObservable owner, Object defaultValue, QueryBuilder query) {
            // Wraps the result in a one-item Observable for flatMap.
            return Observable.just(owner.getOrDefault(query, defaultValue));
        }

        // 供FirstValueFunc使用
        static Observable justFirst(QueryObservable owner, QueryBuilder query) {
            // Emits null when the query has no rows; RxJava 1 allows null items.
            return Observable.just(owner.executeFirst(query));
        }

        private <T> T executeFirst(QueryBuilder<T> query) {
            // Loads every matching row and keeps only the first.
            List<T> rows = query.build().list();
            return rows.isEmpty() ? null : rows.get(0);
        }

        public <T> Observable<List<T>> asListObservable() {
            // Each emitted QueryBuilder is rebuilt and rerun synchronously on the scheduler
            // thread, producing one List per change.
            return flatMap(ToListFunc.<T>getInstance());
        }

        public <T> Observable<T> asDefaultObservable(T defaultValue) {
            return flatMap(
                    DefaultValueFunc.forOwner(this, defaultValue)
            );
        }

        public <T> Observable<T> asFirstObservable() {
            return flatMap(
                    FirstValueFunc.<T>forOwner(this)
            );
        }
    }


    /**
     * Single-table form of observeFirstForTables.
     */
    public <T> Observable<T> observeFirst(@NonNull String tableName, @NonNull QueryBuilder<T> queryBuilder) {
        return observeFirstForTables(Collections.singleton(tableName), queryBuilder);
    }

    public <T> Observable<T> observeFirstForTables(@NonNull Set<String> tables, @NonNull QueryBuilder<T> queryBuilder) {
        return buildFirstObservable(matchesTables(tables), queryBuilder);
    }
}
