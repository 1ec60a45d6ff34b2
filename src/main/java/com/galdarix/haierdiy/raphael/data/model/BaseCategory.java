package com.galdarix.haierdiy.raphael.data.model;

import com.galdarix.diy.base.NotProguard;

/**
 * A first-level category of works, originalities or designers (the list screens' filters).
 */
public class BaseCategory implements NotProguard {

    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * A second-level category under a {@link BaseCategory}.
     */
    public static class ChildCategory implements NotProguard {

        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
