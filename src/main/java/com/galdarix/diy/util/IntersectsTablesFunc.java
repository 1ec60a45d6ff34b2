/*
 * Serves as the filter predicate in RxQueryHelper: given the set of changed table names, it
 * returns TRUE as soon as any watched table appears in it, and FALSE otherwise, including when
 * either set is empty.
 */
package com.galdarix.diy.util;

import java.util.Set;

import rx.functions.Func1;

/**
 * 检测变更的table集合是否包含了指定的集合中的任意元素
 */
final class IntersectsTablesFunc implements Func1 {

    private final Set tables;

    private IntersectsTablesFunc(Set tables) {
        this.tables = tables;
    }

    public static Func1 forTables(Set tables) {
        return new IntersectsTablesFunc(tables);
    }

    public Object call(Object tables) {
        Boolean intersects = Boolean.FALSE;
        for (String table : (Set<String>) this.tables) {
            if (((Set<String>) tables).contains(table)) {
                intersects = Boolean.TRUE;
                break;
            }
        }

        return intersects;
    }
}
