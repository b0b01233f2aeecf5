package io.renritec.spring.balancing.datasource.failed;

import io.renritec.spring.balancing.datasource.model.NamedFailAwareDataSource;

/**
 * Responsible for update (mark as failed) data sources inside for correct filtering and ordering
 */
public interface UpdateFailedDataSourceStrategy {

    /**
     * Marked data source as failed if need
     *
     * @param failedDataSource data source which we use and get error
     */
    void update(final NamedFailAwareDataSource failedDataSource);
}
