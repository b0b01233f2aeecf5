package io.renritec.spring.balancing.datasource.failed;

import io.renritec.spring.balancing.datasource.model.NamedFailAwareDataSource;

/**
 * For this strategy we always mark data source as failed
 */
public class AlwaysUpdateFailedDataSourceStrategy implements UpdateFailedDataSourceStrategy {

    @Override
    public void update(final NamedFailAwareDataSource failedDataSource) {
        // Marks the source on every reported error; no count or threshold is kept.
        failedDataSource.setFailed();
    }
}
