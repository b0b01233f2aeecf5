package io.renritec.spring.balancing.datasource.property;

import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;

/**
 * Properties of one of balanced data sources
 */
public class ExtendedDataSourceProperties extends DataSourceProperties {
}
