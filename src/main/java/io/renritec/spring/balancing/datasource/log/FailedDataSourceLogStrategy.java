package io.renritec.spring.balancing.datasource.log;

import io.renritec.spring.balancing.datasource.model.NamedFailAwareDataSource;

/**
 * Log fail data source and some statistics for clear view of data sources and errors
 */
public interface FailedDataSourceLogStrategy {

    /**
     * log some parameters of data sources
     *
     * @param dataSource failed data source
     * @param e          exception for failed connection
     */
    void log(final NamedFailAwareDataSource dataSource, final Exception e);
}
