package io.renritec.spring.balancing.datasource.ignore;

import io.renritec.spring.balancing.datasource.property.ExtendedDataSourceProperties;

/**
 * Decide, which configured data sources are not created
 */
public interface IgnoreDataSourceStrategy {

    /**
     * @param dataSourceProperties properties of data source
     * @return true, if data source is skipped
     */
    boolean ignore(final ExtendedDataSourceProperties dataSourceProperties);
}
