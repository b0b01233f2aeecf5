/*
 * Pairs a pool with its configured name and a running count of its failures that concurrent
 * requests can update.
 */
package io.renritec.spring.balancing.datasource.model;

import java.util.concurrent.atomic.AtomicInteger;

import javax.sql.DataSource;

/**
 * Real data source with its name and count of its fails
 */
public class NamedFailAwareDataSource {

    /**
     * Starts at zero and only ever grows; AtomicInteger keeps increments from concurrent failing
     * requests from being lost.
     */
    private final AtomicInteger failCount = new AtomicInteger();

    private final String name;

    private final DataSource dataSource;

    public NamedFailAwareDataSource(final String name, final DataSource dataSource) {
        this.name = name;
        this.dataSource = dataSource;
    }

    public String getName() {
        return name;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public int getFailCount() {
        return failCount.get();
    }

    public void setFailed() {
        failCount.incrementAndGet();
    }
}
