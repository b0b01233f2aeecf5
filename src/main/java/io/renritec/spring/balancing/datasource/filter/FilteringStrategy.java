package io.renritec.spring.balancing.datasource.filter;

import io.renritec.spring.balancing.datasource.model.NamedFailAwareDataSource;

import java.util.List;

/**
 * Strategy responsible for filtering out data sources and choosing how we balance traffic to database
 */
public interface FilteringStrategy {

    /**
     * Filter (Arranges) data sources according to the specified strategy
     *
     * @param dataSources set of all available data sources
     * @return filtered by strategy collection
     */
    List<NamedFailAwareDataSource> filter(final List<NamedFailAwareDataSource> dataSources);
}
