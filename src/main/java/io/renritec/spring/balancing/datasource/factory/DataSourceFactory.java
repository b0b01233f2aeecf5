package io.renritec.spring.balancing.datasource.factory;

import io.renritec.spring.balancing.datasource.property.ExtendedDataSourceProperties;

import javax.sql.DataSource;

/**
 * Return real data source like HikariDataSource or BasicDataSource
 */
public interface DataSourceFactory {

    /**
     * Return real data source by properties
     *
     * @param dataSourceProperties properties
     * @return data source for using
     */
    DataSource create(final ExtendedDataSourceProperties dataSourceProperties);
}
